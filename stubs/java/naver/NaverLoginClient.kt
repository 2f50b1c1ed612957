/* The Naver Login SDK 4.x client as the app names it: the OAuthLogin stand-in. */
package naver

typealias NaverLoginClient = com.nhn.android.naverlogin.OAuthLogin
