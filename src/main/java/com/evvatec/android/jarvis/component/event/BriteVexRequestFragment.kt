/*
 * Shows a web view that loads a prefilled form. The stored user nickname is URL-encoded into the
 * query string. Its web view client is a NavigationFilter whose shouldHandleUrl returns false for
 * every URL, and key events on the web view go to a BackKeyListener bound to this fragment.
 */
package com.evvatec.android.jarvis.component.event

import android.net.Uri
import android.os.Bundle
import android.view.View
import app.ui.WebViewFragment
import app.util.PreferenceStore
import webview.BackKeyListener
import com.evvatec.android.jarvis.R

class BriteVexRequestFragment : WebViewFragment() {
    companion object {
        const val defaultState = 0
    }

    private val listener = NavigationFilter()
    /**
     * Resolved lazily because getString needs the fragment attached to a context, which is not yet
     * true when fields are initialised.
     */
    private val formUrl = lazy { getString(R.string.catch_care_history_google_form) }

    override val headerTitle get() = formUrl.value

    override val webViewClient get() = listener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webView.loadUrl(
            "https://docs.google.com/forms/d/e/FORM_ID/viewform?usp=pp_url&entry.556514533=${Uri.encode(PreferenceStore.prefs.getString("user_nickname", null) ?: "")}"
        )

        binding.webView.setOnKeyListener(BackKeyListener(this))
    }

    class NavigationFilter : WebViewFragment.UrlOverrideClient() {
        override fun shouldHandleUrl(url: String) = false
    }
}
