/*
 * Load states of a list, consumed by DefaultCategoryDelegate's status row.
 */
package com.freshchat.consumer.sdk.service;

/**
 * How loading a list went. Every state other than SUCCESS is shown in a status row.
 */
public enum Status {
    SUCCESS,
    LOADING,
    FAILED
}
