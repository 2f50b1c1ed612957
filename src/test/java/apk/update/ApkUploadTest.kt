package apk.update

import android.os.Looper
import app.network.SecurityApiClient
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.RegionUtils
import com.evvatec.android.sdk.base.model.NoDataResponse
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.aws.AwsServer
import stubs.server.SecurityApiServer
import java.io.File
import java.io.RandomAccessFile
import java.nio.file.Files
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory
import kotlin.random.Random

/** The upload chain as a caller joins it: upload → report the status to the security server. */
@RunWith(RobolectricTestRunner::class)
class ApkUploadTest {
    companion object {
        private const val SITE = "site-1"
        private const val BUCKET = "fakeapp-apk-repository"

        // One AWS stand-in per JVM: the SDK reads its regions file once.
        private val aws by lazy {
            AwsServer(Files.createTempDirectory("s3").toFile()).also {
                it.createBucket(BUCKET)
                System.setProperty("com.amazonaws.regions.RegionUtils.fileOverride", it.regionsFile().path)
                RegionUtils.init() // regions read before this (another test's) are replaced
            }
        }
    }

    private lateinit var security: SecurityApiServer
    private lateinit var previousTls: SSLSocketFactory
    private val dir = Files.createTempDirectory("apk").toFile()

    @Before
    fun setUp() {
        previousTls = aws.trustInThisJvm()
        security = SecurityApiServer()
        System.setProperty("security.api.url", security.url())
        val context = RuntimeEnvironment.getApplication()
        TransferNetworkLossHandler.getInstance(context)
        S3Clients.appContext = context
    }

    @After
    fun tearDown() {
        HttpsURLConnection.setDefaultSSLSocketFactory(previousTls)
        security.stop()
    }

    /** Uploads [apk] under the package's key and returns the status that the server recorded for it. */
    private fun upload(utility: TransferUtility, packageKey: String, apk: File): String? {
        S3Clients.disposables.add(
            ApkUploadObservable(utility, "$packageKey/base.apk", apk)
                .flatMap(StatusToResponseMapper<S3Clients.TransferStatus, NoDataResponse>(
                    "1.1.5", packageKey, SecurityApiClient(), "licence-key", "1.1.5", SITE))
                .subscribe(ResponseLogger, ErrorLogger))
        val deadline = System.currentTimeMillis() + 30_000
        while (System.currentTimeMillis() < deadline) {
            synchronized(security) { security.site(SITE).packageStatus[packageKey] }?.let { return it }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return null
    }

    @Test
    fun apkUnderTheLimitIsUploadedAndCompleteReported() {
        val apk = File(dir, "base.apk").apply { writeBytes(Random.nextBytes(200_000)) }

        assertEquals("COMPLETE", upload(S3Clients.fakeAppRepositoryUtility, "pk-upload", apk))
        assertArrayEquals(apk.readBytes(), aws.stored(BUCKET, "pk-upload/base.apk")!!.readBytes())
    }

    @Test
    fun missingOrOversizedFilesAreReportedWithoutUpload() {
        val oversized = File(dir, "big.apk")
        RandomAccessFile(oversized, "rw").use { it.setLength(50_000_001) }

        assertEquals("FILE_NOT_EXISTS", upload(S3Clients.fakeAppRepositoryUtility, "pk-missing", File(dir, "none.apk")))
        assertEquals("TOO_LARGE_SIZE", upload(S3Clients.fakeAppRepositoryUtility, "pk-big", oversized))
        assertNull(aws.stored(BUCKET, "pk-big/base.apk"))
    }

    @Test
    fun failedTransferReportsError() {
        // The stand-in holds no bucket "user-download-apk": S3 answers NoSuchBucket and the transfer fails.
        val apk = File(dir, "base.apk").apply { writeBytes(Random.nextBytes(1_000)) }

        assertEquals("ERROR", upload(S3Clients.userDownloadUtility, "pk-failed", apk))
    }
}
