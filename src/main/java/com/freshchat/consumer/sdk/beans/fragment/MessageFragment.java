/*
 * Common base for message parts, so one list can hold cards and templates together.
 */
package com.freshchat.consumer.sdk.beans.fragment;

public class MessageFragment {
}
