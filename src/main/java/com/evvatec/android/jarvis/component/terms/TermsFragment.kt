/*
 * Shows one of five terms documents in a web view, chosen by the navigation argument's type. The
 * type picks both the header title and the page URL, while the URL client keeps browsing inside
 * the terms pages and hands other links off. Example: TERMS_PRIVACY gives the terms_privacy title
 * and loads terms_privacy.html.
 */
package com.evvatec.android.jarvis.component.terms

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.navigation.fragment.navArgs
import com.evvatec.android.jarvis.R
import app.ui.WebViewFragment

class TermsFragment : WebViewFragment() {
  private val args by navArgs<TermsFragmentArgs>()
  private val urlHandler = object : UrlOverrideClient() {
    // Returns true after handing off any URL outside the terms prefix, and false for URLs under
    // it.
    override fun shouldHandleUrl(url: String): Boolean {
      // Links that leave the terms pages are opened outside the app
      if (!url.startsWith("https://www.docs-portal.example/terms/")) {
        openExternalUrl(requireContext(), url)
        return true
      }
      return false
    }
  }
  /**
   * Lazy so getString runs on the first read of headerTitle, not at construction, when no context
   * is attached yet.
   */
  private val titleLazy by lazy {
    when (args.type) {
      Type.TERMS_USE -> getString(R.string.terms_use)
      Type.TERMS_UTILIZE -> getString(R.string.terms_utilize)
      Type.TERMS_PRIVACY -> getString(R.string.terms_privacy)
      Type.TERMS_COLLECT_PRIVACY -> getString(R.string.terms_collect_privacy)
      Type.TERMS_THIRD_PARTY -> getString(R.string.terms_third_party)
    }
  }
  override val headerTitle: String
    get() = titleLazy
  override val webViewClient: UrlOverrideClient
    get() = urlHandler

  override fun onStart() {
    super.onStart()
    // Runs only when shown as a dialog; otherwise dialog is null and nothing changes.
    dialog?.window?.setWindowAnimations(R.style.StaticDialogHorizontalAnimation)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val webView = binding.webView
    // This when is exhaustive, so a new Type needs a branch here and in titleLazy or the code
    // won't compile.
    val url = when (args.type) {
      Type.TERMS_USE -> "https://www.docs-portal.example/terms/terms_use.html"
      Type.TERMS_UTILIZE -> "https://www.docs-portal.example/terms/terms_conditions.html"
      Type.TERMS_PRIVACY -> "https://www.docs-portal.example/terms/terms_privacy.html"
      Type.TERMS_COLLECT_PRIVACY ->
        "https://www.docs-portal.example/terms/terms_privacy_agreement.html"
      Type.TERMS_THIRD_PARTY ->
        "https://www.docs-portal.example/terms/terms_privacy_third_party.html"
    }
    webView.loadUrl(url)
  }

  @Keep
  enum class Type {
    TERMS_USE,
    TERMS_UTILIZE,
    TERMS_PRIVACY,
    TERMS_COLLECT_PRIVACY,
    TERMS_THIRD_PARTY
  }
}
