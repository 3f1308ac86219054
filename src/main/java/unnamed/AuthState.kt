/*
 * A closed set of two singleton states: not signed in and signed in.
 */
package unnamed

sealed class AuthState : AuthStateBase(){
    object Unauthenticated :
        AuthState()

    object Authenticated :
        AuthState()
}
