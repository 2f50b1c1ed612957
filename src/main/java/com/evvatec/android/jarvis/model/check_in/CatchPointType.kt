/*
 * Enumerates the two kinds of point award, SELF_AUTH and SIGN_UP.
 */
package com.evvatec.android.jarvis.model.check_in

enum class CatchPointType {
    SELF_AUTH, SIGN_UP,
}
