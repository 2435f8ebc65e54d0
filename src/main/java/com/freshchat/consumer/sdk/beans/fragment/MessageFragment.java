package com.freshchat.consumer.sdk.beans.fragment;

/**
 * Base class of the parts that a message is made of.
 */
public class MessageFragment {
}
