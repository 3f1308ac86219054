/*
 * Keeps a one-way handled flag beside the content, so the first consumer that asks wins.
 */
package com.cynovia.loyaltyapp.mauritius.model;

/**
 * Wraps a value posted through LiveData so that it is acted on once: the first
 * getContentIfNotHandled() returns it, later calls return null. getContent() always returns it.
 */
public class Event<T> {

    private final T content;

    private boolean handled = false;

    public Event(T content) {
        this.content = content;
    }

    /**
     * A null content cannot be told apart from an already handled event, since both return null.
     */
    public T getContentIfNotHandled() {
        if (handled) {
            return null;
        }
        handled = true;
        return content;
    }

    public T getContent() {
        return content;
    }
}
