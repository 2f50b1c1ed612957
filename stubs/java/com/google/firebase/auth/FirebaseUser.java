/* Stand-in for Firebase Auth's signed-in user (see FirebaseAuth in this folder). */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseUser {
    private final String token;

    FirebaseUser(String token) {
        this.token = token;
    }

    public String getUid() {
        return token;
    }

    /** getUid under the shrunk name that PointUpFragment calls. */
    public String O() {
        return getUid();
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        return Tasks.forResult(new GetTokenResult(token));
    }
}
