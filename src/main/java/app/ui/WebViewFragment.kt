package app.ui

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.viewLifecycle
import app.databinding.WebLayoutHolder as FragmentWebViewBinding

// WebView 호스팅용 베이스 다이얼로그 프래그먼트
abstract class WebViewFragment : DialogFragment() {
    // UrlOverrideClient: WebViewClient를 URL 검사용 shouldHandleUrl 한 개로 추상화 (true = WebView 로딩 중단 후 직접 처리, false = WebView가 그대로 로드)
    abstract class UrlOverrideClient : WebViewClient() {
        // 외부 앱(브라우저)으로 URL 열기
        fun openExternalUrl(context: Context, url: String) {
            try {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            } catch (e: ActivityNotFoundException) {
                // URL을 처리할 앱이 없으면 무시
            }
        }

        abstract fun shouldHandleUrl(url: String): Boolean

        // 두 오버로드 모두 파생 클래스의 shouldHandleUrl 구현으로 통일
        final override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest,
        ): Boolean {
            return shouldHandleUrl(request.url.toString())
        }

        final override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return shouldHandleUrl(url)
        }
    }

    // 파생 클래스에서 지정 - 헤더 제목 (타이틀 헤더 바인딩에 사용)
    abstract val headerTitle: String?

    // 파생 클래스에서 필요시 지정 - null이면 WebViewClient를 설정하지 않음
    open val webViewClient: UrlOverrideClient? get() = null

    var binding: FragmentWebViewBinding by viewLifecycle()

    override fun getTheme(): Int = R.style.StaticDialogTheme

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentWebViewBinding.inflate(inflater, container, false)
        return binding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.includedBinding.iconView.setOnClickListener(UsageStatsAccessClickListener(this))
        binding.includedBinding.setTitle(headerTitle)
        webViewClient?.let { binding.webView.webViewClient = it }
        with(binding.webView.settings) {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadWithOverviewMode = true
            javaScriptCanOpenWindowsAutomatically = true
            defaultTextEncodingName = "utf-8"
        }
    }
}
