/*
 * A plain enum without fields; each of Resource's factories picks exactly one state.
 */
package com.cynovia.loyaltyapp.mauritius.model;

/**
 * State of a {@link Resource}: a call still running, one that ended with data, or one that failed.
 */
public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
