/*
 * Enumerates four session states covering authentication and active status.
 */
package app.session

enum class AuthStatus {
    Authenticated,
    NotAuthenticated,
    Active,
    InActive,
}
