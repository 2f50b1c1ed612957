/*
 * Hosts two tabs: an offer list and a charge page. Both are built for the user info taken from
 * saved state or from the starting intent, and the activity finishes at once if that info is
 * missing. The config on the user info sets full screen and orientation before the content view is
 * set. Both pages are created in onCreate and kept for the activity's life; switching tabs only
 * changes which container is visible. On every resume after the first, only the visible page is
 * refreshed. Layouts, view IDs, strings and colors are all looked up by name at run time.
 */
package com.eltetec.offerwall.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.EltetecOfferwallReqCloseListener;
import com.eltetec.offerwall.common.ClickListener;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.common.pref.PrefStore;
import com.eltetec.offerwall.info.UserInfo;
import com.eltetec.offerwall.ui.list.OfferwallListController;
import com.eltetec.offerwall.ui.charge.ChargePage;

public class EltetecOfferwallActivity extends EltetecStandardActivity
{
	private final static String TAG = EltetecOfferwallActivity.class.getSimpleName();

	private UserInfo userInfo;

	/**
	 * Starting page index for the offer list. It defaults to 1 when the intent carries no extra,
	 * and it is saved and restored across recreation.
	 */
	private int category;
	private OfferwallListController offerwallView;
	private ChargePage chargeView;
	private LinearLayout offerwallContainer;
	private LinearLayout chargeContainer;
	private TextView tab1View;
	private TextView tab2View;
	/**
	 * True while the first tab is shown. It decides which page is refreshed on resume and which
	 * tab is painted as selected. It is not saved, so a recreated activity starts on the first
	 * tab.
	 */
	private boolean isOfferwallTab;
	/**
	 * Stays false until the first onResume, so the resume right after onCreate does not refresh
	 * pages that were just built.
	 */
	private boolean requiredRefresh;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		Logger.debug(TAG, "onCreate");

		requiredRefresh = false;
		isOfferwallTab = true;
		category = 1;

		overridePendingTransition(0, 0);

		// Saved state takes precedence over the intent, so a recreated activity keeps the user
		// info and category it last saved.
		if(savedInstanceState != null)
		{
			userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
			category = savedInstanceState.getInt("category");
		}
		else
		{
			Intent intent = getIntent();
			if(intent != null)
			{
				try
				{
					userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
					// Example: an intent without a category extra gives category 1.
					category = intent.getIntExtra("category", 1);
				}
				catch(Exception e)
				{
					// An extra that cannot be read or cast is treated the same as missing user
					// info.
					e.printStackTrace();
					userInfo = null;
				}
			}
		}

		String offerwallPrefKey = "offerwall_popup_date";
		// Writes 0 under this preference key every time the activity is created, even when it then
		// finishes because the user info is missing.
		PrefStore.getInstance().putLong(this, offerwallPrefKey, 0L);

		if(userInfo == null)
		{
			showMessageRes(getResources().getIdentifier("eltetec_user_info_null", "string", getPackageName()), Toast.LENGTH_SHORT);
			finish();
			return;
		}

		// requestWindowFeature must run before any content is added, so these window settings come
		// before setContentView.
		if(userInfo.getConfig().isFullscreen())
		{
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		// Any non-portrait config requests sensor landscape, which allows either landscape
		// direction.
		if(userInfo.getConfig().isPortrait())
		{
			//portrait
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		else
		{
			//landscape
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}

		setContentView(getResources().getIdentifier("activity_eltetec_offerwall", "layout", getPackageName()));
		setupOfferwall(new EltetecOfferwallReqCloseListener()
		{
			@Override
			public void onReqClose()
			{
				Logger.debug(TAG, "onReqClose");
				finish();
			}
		});
		bindTabs();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		Logger.info(TAG, "onResume : requiredRefresh=" + requiredRefresh);

		// Example: onCreate leaves the flag false, so the first onResume only sets it to true.
		// Returning later from another screen then refreshes the visible page. The hidden page is
		// not refreshed.
		if(requiredRefresh)
		{
			if(isOfferwallTab)
			{
				if(offerwallView != null)
				{
					offerwallView.refresh();
				}
			}
			else
			{
				if(chargeView != null)
				{
					chargeView.refresh();
				}
			}
		}
		else
		{
			requiredRefresh = true;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);

		if(userInfo != null)
		{
			outState.putSerializable("userInfo", userInfo);
		}
		// Category is always saved. The user info is saved only when present.
		outState.putInt("category", category);
	}

	private void setupOfferwall(EltetecOfferwallReqCloseListener reqCloseListener)
	{
		offerwallContainer = findViewById(getResources().getIdentifier("layout_eltetec_offerwall_container", "id", getPackageName()));

		offerwallView = new OfferwallListController(this, userInfo, true);
		// The category chosen by the caller is handed to the list before its view is built.
		offerwallView.resetPageIndex(category);

		// The list asks to close through this listener, which finishes the activity.
		View view = offerwallView.createView(new EltetecOfferwallReqCloseListener()
		{
			@Override
			public void onReqClose()
			{
				Logger.debug(TAG, "onReqClose");
				finish();
			}
		});
		// If the view is null the container stays empty and the problem is only logged.
		if(view != null)
		{
			offerwallContainer.addView(view);
		}
		else
		{
			Logger.debug(TAG, "----------- offerwallView null");
		}
	}

	private void bindTabs()
	{
		tab1View = findViewById(getResources().getIdentifier("text_eltetec_tab1", "id", getPackageName()));
		tab1View.setOnClickListener(new ClickListener()
		{
			@Override
			public void onSingleClick(View clickView)
			{
				// Tapping the tab that is already selected does nothing.
				if(isOfferwallTab)
					return;

				isOfferwallTab = true;
				updateTabColors();

				chargeContainer.setVisibility(View.GONE);
				offerwallContainer.setVisibility(View.VISIBLE);

				// Leaving the charge page hides its keyboard so the keyboard does not stay over
				// the offer list.
				if(chargeView != null)
					chargeView.hideKeyboard();
			}
		});

		tab2View = findViewById(getResources().getIdentifier("text_eltetec_tab2", "id", getPackageName()));
		tab2View.setOnClickListener(new ClickListener()
		{
			@Override
			public void onSingleClick(View clickView)
			{
				if(!isOfferwallTab)
					return;

				isOfferwallTab = false;
				updateTabColors();

				offerwallContainer.setVisibility(View.GONE);
				chargeContainer.setVisibility(View.VISIBLE);
			}
		});

		// The tab listeners above read chargeContainer only when tapped, which is always after
		// this assignment.
		chargeContainer = findViewById(getResources().getIdentifier("layout_eltetec_charge_container", "id", getPackageName()));
		// The charge page is built up front alongside the list, so both keep their state while
		// hidden.
		chargeView = new ChargePage(this, userInfo);

		View view = chargeView.createView();
		if(view != null)
		{
			chargeContainer.addView(view);
		}
		else
		{
			Logger.debug(TAG, "----------- chargeView null");
		}

		// Paints the initial state, with the first tab selected.
		updateTabColors();
	}

	private void updateTabColors()
	{
		// Both tabs are first reset to the unselected colors, and then only the current tab is
		// painted as selected, so exactly one tab appears selected.
		tab1View.setTextColor(getResources().getColor(getResources().getIdentifier("eltetec_offerwall_tab_text_unselected", "color", getPackageName())));
		tab1View.setBackgroundColor(getResources().getColor(getResources().getIdentifier("eltetec_offerwall_tab_unselected", "color", getPackageName())));
		tab2View.setTextColor(getResources().getColor(getResources().getIdentifier("eltetec_offerwall_tab_text_unselected", "color", getPackageName())));
		tab2View.setBackgroundColor(getResources().getColor(getResources().getIdentifier("eltetec_offerwall_tab_unselected", "color", getPackageName())));

		if(isOfferwallTab)
		{
			tab1View.setTextColor(getResources().getColor(getResources().getIdentifier("tmonet_color","color", getPackageName())));
			tab1View.setBackgroundColor(getResources().getColor(getResources().getIdentifier("eltetec_offerwall_tab_selected","color", getPackageName())));
		}
		else
		{
			tab2View.setTextColor(getResources().getColor(getResources().getIdentifier("tmonet_color","color", getPackageName())));
			tab2View.setBackgroundColor(getResources().getColor(getResources().getIdentifier("eltetec_offerwall_tab_selected","color", getPackageName())));
		}
	}
}
