/*
 * Pushes a retrieved auth code into the shared authenticator flow.
 */
package rallelor

suspend fun onAuthCodeRetrieved(authCode: String) {
    NiceinfoAuthenticator.authCodeFlow.emit(authCode)
}
