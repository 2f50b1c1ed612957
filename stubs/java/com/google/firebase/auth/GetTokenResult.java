/* Stand-in for Firebase Auth's id-token result (see FirebaseAuth in this folder). */
package com.google.firebase.auth;

public class GetTokenResult {
    private final String token;

    GetTokenResult(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
