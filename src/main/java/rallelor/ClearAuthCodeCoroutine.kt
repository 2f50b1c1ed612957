/*
 * Clears the replayed auth code by emitting null into the flow.
 */
package rallelor

suspend fun clearStoredAuthCode() {
    NiceinfoAuthenticator.authCodeFlow.emit(null)
}
