/*
 * Pairs a package id with SHA-1 and SHA-256 signature strings; issuer is nullable.
 */
package com.evvatec.android.jarvis.model.check_in

data class WhiteAppInfo(
    val packageId: String,
    val signatureSha1: String,
    val signatureSha256: String,
    val signatureIssuer: String?
)
