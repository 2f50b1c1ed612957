package signature

import android.content.pm.PackageManager
import com.evvatec.android.jarvis.MainApplication
import java.security.MessageDigest

/** The signing certificates of an installed package, each with its digest. */
object SignatureUtils {
    @Suppress("DEPRECATION")
    fun getSignatures(type: SignatureInfo.SignatureType, packageName: String): List<SignatureInfo> {
        val info = MainApplication.getApplicationContext().packageManager
            .getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
        return info.signatures.orEmpty().map {
            val bytes = it.toByteArray()
            SignatureInfo(type, MessageDigest.getInstance(type.algorithm).digest(bytes).toHex(), bytes.toHex())
        }
    }

    private fun ByteArray.toHex() = joinToString("") { "%02x".format(it) }
}
