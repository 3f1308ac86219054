/*
 * Lists the failure kinds that callers read from ErrorResponse so they can branch on them.
 */
package unnamed;

/**
 * Why a sign-in or user lookup failed, as the login and forgot-password screens tell the cases
 * apart.
 */
public enum ErrorCode {
    ERROR_USER_NOT_FOUND,
    ERROR_PARTIALLY_REGISTERED,
    ERROR_FB_USER_NOT_FOUND
}
