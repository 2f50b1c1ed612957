/*
 * Holds the list of string items carried by the response.
 */
package com.evvatec.android.sdk.base.model.remote_app

data class RemoteAppResponse(
    val items: List<String>,
)
