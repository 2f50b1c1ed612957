/*
 * Shows one web page whose title and URL come from the launching intent or the saved state, along
 * with a UserInfo used for the header's theme colour. If any of the three is missing, the activity
 * shows a message and finishes. The page loads in a WebView with JavaScript enabled.
 * TicketWebClient shows a loading indicator during each page load and sends every navigation
 * through handleResultUrl. That method finishes the activity with RESULT_OK when the page
 * navigates to the consent scheme.
 */
package com.eltetec.offerwall.ui.ticket;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.eltetec.offerwall.info.UserInfo;
import com.eltetec.offerwall.ui.EltetecStandardActivity;
import com.eltetec.offerwall.common.log.Logger;

public class EltetecOfferwallTicketWebview extends EltetecStandardActivity {
	private static final String TAG = EltetecOfferwallTicketWebview.class.getSimpleName();
	private String title;
	private String url;
	private UserInfo userInfo;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		title = null;
		url = null;
		if (savedInstanceState != null) {
			title = savedInstanceState.getString("title");
			url = savedInstanceState.getString("url");
			userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
		} else {
			Intent intent = getIntent();
			if (intent != null) {
				title = intent.getStringExtra("title");
				url = intent.getStringExtra("url");
				userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
			}
		}

		// TextUtils.isEmpty treats null and "" alike, so an empty title or url also aborts before
		// any layout is set.
		if (TextUtils.isEmpty(title) || TextUtils.isEmpty(url) || userInfo == null) {
			showMessageRes(getResources().getIdentifier("eltetec_user_info_null", "string", getPackageName()), Toast.LENGTH_SHORT);
			finish();
			return;
		}

		setContentView(getResources().getIdentifier("activity_eltetec_ticket_webview", "layout", getPackageName()));
		initWebView();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Title and url are saved so that a recreated activity reloads the same page under the
		// same header.
		outState.putString("title", title);
		outState.putString("url", url);
		if(userInfo != null) {
			outState.putSerializable("userInfo", userInfo);
		}
	}

	private void initWebView() {
		// The header must be set up after setContentView, because it uses views from this layout.
		setupTicketHeader(userInfo.getDesignInfo().getThemeColor(), title);
		WebView webView = (WebView) findViewById(getResources().getIdentifier("webview", "id", getPackageName()));
		webView.setHorizontalScrollBarEnabled(false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new TicketWebClient());
		webView.loadUrl(url);
	}

	/**
	 * showLoading on page start and hideLoading on page finish pair up for every load, including
	 * redirects.
	 */
	public class TicketWebClient extends WebViewClient {
		private TicketWebClient() {}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			dismissProgressDialog();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			showProgressDialog();
		}

		/**
		 * This overload takes a WebResourceRequest and is used on newer Android versions; the
		 * String overload below serves older ones. Both give the same answer through
		 * handleResultUrl.
		 */
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			Logger.info(TAG, "shouldOverrideUrlLoading(N) : " + request.getUrl().toString());
			return handleResultUrl(request.getUrl().toString());
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			Logger.info(TAG, "shouldOverrideUrlLoading(N>) : " + url);
			return handleResultUrl(url);
		}
	}

	// The page signals consent by navigating to this scheme.
	private boolean handleResultUrl(String url) {
		// Only an exact match counts, so a URL with extra path, query or different case loads
		// normally. Returning true stops the WebView from loading the URL, and returning false
		// lets it proceed.
		if (!TextUtils.isEmpty(url) && url.equals("privacyokay://")) {
			setResult(Activity.RESULT_OK);
			finish();
			return true;
		}
		return false;
	}
}
