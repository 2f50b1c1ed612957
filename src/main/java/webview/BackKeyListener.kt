package webview

import android.view.KeyEvent
import android.view.View
import app.ui.WebViewFragment

/** The back key on a web view screen goes back in the page history while there is one. */
class BackKeyListener(private val fragment: WebViewFragment) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        val webView = fragment.binding.webView
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }
}
