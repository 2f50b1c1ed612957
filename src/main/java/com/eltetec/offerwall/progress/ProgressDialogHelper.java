/*
 * Shows and hides one translucent progress dialog without a title. Its layout is looked up by name
 * at run time. The dialog covers the full screen only when the singleton's user info config asks
 * for it.
 */
package com.eltetec.offerwall.progress;

import android.app.Dialog;
import android.content.Context;

import com.eltetec.offerwall.EltetecOfferwall;

public class ProgressDialogHelper
{
	private Dialog dialog;
	private final Context context;

	public ProgressDialogHelper(Context context)
	{
		this.context = context;
	}

	/**
	 * cancelable = false
	 **/
	public void showProgress()
	{
		showProgress(false);
	}

	public void showProgress(boolean cancelable)
	{
		// A call while the dialog is already showing is ignored, so a single hideProgress closes
		// it.
		if(dialog != null && dialog.isShowing())
			return;

		// Every link in the chain is null-checked, so a missing singleton, user info or config
		// falls back to the non-fullscreen style.
		if(EltetecOfferwall.getInstance() != null
				&& EltetecOfferwall.getInstance().getUserInfo() != null
				&& EltetecOfferwall.getInstance().getUserInfo().getConfig() != null
				&& EltetecOfferwall.getInstance().getUserInfo().getConfig().isFullscreen()
		)
		{
			dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
		}
		else
		{
			dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar);
		}

		dialog.setTitle("");
		// getIdentifier returns 0 when no layout with this name is packaged.
		int resId = context.getResources().getIdentifier("layout_eltetec_progress", "layout", context.getPackageName());
		dialog.setContentView(resId);
		dialog.setCancelable(cancelable);
		dialog.show();
	}

	public void hideProgress()
	{
		if(dialog == null)
			return;

		dialog.dismiss();
		// Clearing the reference lets the next show build a new dialog and makes repeated hides do
		// nothing.
		dialog = null;
	}
}
