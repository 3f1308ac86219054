/*
 * An immutable triple built only through the three factories, each of which fixes the status; only
 * error sets a message, so success and loading always carry a null message.
 */
package com.cynovia.loyaltyapp.mauritius.model;

/**
 * Result of a call as the screens observe it: its status, the data it carries (the reply on
 * success, an error body with title and description on failure) and a message.
 */
public class Resource<T> {

    public final Status status;

    public final T data;

    public final String message;

    /**
     * Private, so status and message cannot be combined freely; data may be null in any state.
     */
    private Resource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(Status.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(String msg, T data) {
        return new Resource<>(Status.ERROR, data, msg);
    }

    public static <T> Resource<T> loading(T data) {
        return new Resource<>(Status.LOADING, data, null);
    }
}
