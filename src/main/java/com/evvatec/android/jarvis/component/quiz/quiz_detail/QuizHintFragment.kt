package com.evvatec.android.jarvis.component.quiz.quiz_detail

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evvatec.android.jarvis.R
import app.quiz.ui.QuizHintFragmentArgs
import app.ui.WebViewFragment
import webview.BackKeyListener
import java.net.URISyntaxException

class QuizHintFragment : WebViewFragment() {

    private val hintArgs: QuizHintFragmentArgs by navArgs()
    /**
     * Lazy because getString needs an attached fragment, and field initializers run before
     * attachment.
     */
    private val title = lazy { getString(R.string.quiz_detail_question_hint_title) }

    override val headerTitle: String
        get() = title.value

    override val webViewClient: UrlOverrideClient
        get() = urlHandler

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.loadUrl(hintArgs.hintUrl)
        binding.webView.setOnKeyListener(BackKeyListener(this))
    }

    private val urlHandler = object : UrlOverrideClient() {
        override fun shouldHandleUrl(url: String): Boolean {
            if (url.startsWith("intent://")) {
                var intent: Intent? = null
                try {
                    // With component and selector cleared and BROWSABLE required, the intent
                    // resolves only to activities that accept browsable links.
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.component = null
                    intent.selector = null
                    startActivity(intent)
                } catch (ex: URISyntaxException) {
                    val instance = FirebaseCrashlytics.getInstance()
                    instance.recordException(ex)
                } catch (e: ActivityNotFoundException) {
                    val packageName = intent?.`package`
                    if (!packageName.isNullOrEmpty()) {
                        openExternalUrl(requireContext(), "market://details?id=" + intent!!.`package`)
                    }
                }
                return true
            } else if (url.startsWith("https://play.google.com/store/apps/details?id=")
                || url.startsWith("market://details?id=")
            ) {
                openExternalUrl(requireContext(), url)
                return true
            }
            return false
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
