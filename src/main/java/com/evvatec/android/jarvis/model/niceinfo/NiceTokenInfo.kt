/*
 * Groups an access token with client, product and store codes.
 */
package com.evvatec.android.jarvis.model.niceinfo

data class NiceTokenInfo(val accessToken: String,
                         val clientId: String,
                         val productId: String,
                         val storeCd: String)
