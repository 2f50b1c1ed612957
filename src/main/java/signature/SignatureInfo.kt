package signature

/** One signing certificate of a package: its digest ([signature], hex) and the certificate itself ([packageSignature], hex). */
data class SignatureInfo(
    val type: SignatureType,
    val signature: String,
    val packageSignature: String,
) {
    enum class SignatureType(val algorithm: String) {
        SHA1("SHA-1"), SHA256("SHA-256")
    }
}
