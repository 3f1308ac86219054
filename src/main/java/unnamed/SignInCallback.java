/*
 * Reports only whether a session restore succeeded or failed, with no data.
 */
package unnamed;

/**
 * Outcome of restoring a user's Cognito session (UserViewModel.signInWithCallback).
 */
public interface SignInCallback {
    void onSuccess();

    void onFailure();
}
