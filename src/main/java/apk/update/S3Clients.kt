/*
 * Holds process-wide S3 access: Cognito credentials and S3 clients in AP_NORTHEAST_2, each built
 * lazily on first use. The two TransferUtility instances differ only in default bucket, and each
 * creates its own AmazonS3Client.
 */
package apk.update

import android.content.Context
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client

object S3Clients {
    /**
     * Must be assigned before any lazy member is first read, or that read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appContext: Context

    val disposables = io.reactivex.disposables.CompositeDisposable()

    val cognitoCredentials by lazy {
        CognitoCachingCredentialsProvider(appContext, "IDENTITY_POOL_ID", Regions.AP_NORTHEAST_2)
    }

    val s3Client by lazy {
        AmazonS3Client(cognitoCredentials, Region.getRegion(Regions.AP_NORTHEAST_2))
    }

    val fakeAppRepositoryUtility by lazy {
        TransferUtility.builder().context(appContext).s3Client(AmazonS3Client(cognitoCredentials, Region.getRegion(Regions.AP_NORTHEAST_2))).defaultBucket("fakeapp-apk-repository").build()
    }

    val userDownloadUtility by lazy {
        TransferUtility.builder().context(appContext).s3Client(AmazonS3Client(cognitoCredentials, Region.getRegion(Regions.AP_NORTHEAST_2))).defaultBucket("user-download-apk").build()
    }

    /**
     * FILE_NOT_EXISTS and TOO_LARGE_SIZE come from checks made before uploading; ERROR and
     * COMPLETE come from the transfer itself.
     */
    enum class TransferStatus {
        FILE_NOT_EXISTS,
        TOO_LARGE_SIZE,
        ERROR,
        COMPLETE,
    }
}
