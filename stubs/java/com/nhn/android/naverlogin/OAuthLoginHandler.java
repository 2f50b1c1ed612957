/*
 * Stand-in for the Naver Login SDK 4.x OAuthLoginHandler (not served by any registry): the callback that
 * OAuthLogin runs with the outcome of a sign-in.
 */
package com.nhn.android.naverlogin;

public abstract class OAuthLoginHandler {
    public abstract void run(boolean success);
}
