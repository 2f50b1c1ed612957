/*
 * Records where a file came from; id and uri are JVM-transient fields, so serializers that honour
 * transient skip them.
 */
package com.evvatec.android.jarvis.model.origin

import android.net.Uri

data class FileOriginData (
    @Transient var id: Long? = null,
    @Transient var uri: Uri? = null,
    var fileHash: String? = null,
    var displayName: String? = null,
    var referrerUri: String? = null,
    var downloadUri: String? = null
) {
    /**
     * True only when uri, displayName and referrerUri are all set; fileHash and downloadUri are
     * not checked.
     */
    fun existPath(): Boolean {
        return uri != null && displayName != null && referrerUri != null
    }
}
