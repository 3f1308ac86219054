/*
 * Holds a title and a description as plain mutable strings; subclasses such as LogoutResponse fill
 * both through the two-argument constructor.
 */
package com.cynovia.loyaltyapp.mauritius.model;

/**
 * Base of the replies the screens show: a title and a description, filled in from an error
 * (network failure, refused request) or left empty on success.
 */
public class BaseResponse {

    private String title;

    private String description;

    /**
     * Both fields stay null until a setter runs, so callers reading a success reply should expect
     * null.
     */
    public BaseResponse() {
    }

    public BaseResponse(String title, String description) {
        this.title = title;
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
