/*
 * Shows a terms-consent screen with two terms and an "agree all" row, and moves on to the ticket
 * main screen only once both terms are agreed. A UserInfo must come from the saved state or the
 * launching intent; without one, the screen shows a message and closes. Each row's click handler
 * changes the three agreement flags and then calls updateAgreeViews, which settles the flags and
 * repaints the check marks and the confirm button. Confirm reads only agreeAll, saves a preference
 * flag and opens the main screen with the same UserInfo. The "next" links open each term's page in
 * EltetecOfferwallTicketWebview.
 */
package com.eltetec.offerwall.ui.ticket;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.eltetec.offerwall.info.UserInfo;
import com.eltetec.offerwall.ui.EltetecStandardActivity;
import com.eltetec.offerwall.common.ClickListener;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.common.pref.PrefStore;

public class EltetecOfferwallTicketTermActivity extends EltetecStandardActivity {
	private static final String TAG = EltetecOfferwallTicketTermActivity.class.getSimpleName();
	/**
	 * Confirm checks only this flag. It is forced true whenever both terms are agreed, and cleared
	 * when either term is unticked.
	 */
	private boolean agreeAll;
	private boolean agreeOfferwall;
	private boolean agreePersonal;
	private ImageView agreeAllImage;
	private ImageView agreeOfferwallImage;
	private ImageView agreePersonalImage;
	private UserInfo userInfo;
	private TextView confirmButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The flags are reset on every creation and are never saved in onSaveInstanceState, so a
		// recreated screen starts with nothing ticked.
		userInfo = null;
		agreeAll = false;
		agreeOfferwall = false;
		agreePersonal = false;

		// Saved state takes priority over the intent, so a recreated activity uses the UserInfo
		// that onSaveInstanceState stored.
		if (savedInstanceState != null) {
			userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
		} else {
			Intent intent = getIntent();
			if (intent != null) {
				userInfo = (UserInfo) intent.getSerializableExtra("userInfo");
			}
		}

		// Returning before setContentView keeps initViews from ever running with a null userInfo.
		if (userInfo == null) {
			showMessageRes(getResources().getIdentifier("eltetec_user_info_null", "string", getPackageName()), Toast.LENGTH_SHORT);
			finish();
			return;
		}
		// The layout and every view id are found by name through getIdentifier, which returns 0
		// for an unknown name. Renaming a resource therefore breaks these lookups without any
		// compile error.
		setContentView(getResources().getIdentifier("activity_eltetec_ticket_term", "layout", getPackageName()));
		initViews();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The check covers the case where onCreate finished early without a UserInfo.
		if(userInfo != null) {
			outState.putSerializable("userInfo", userInfo);
		}
	}

	private void initViews() {
		setupTicketHeader(userInfo.getDesignInfo().getThemeColor(), getString(getResources().getIdentifier("eltetec_ticket_term_title", "string", getPackageName())));
		TextView headerTextView = (TextView) findViewById(getResources().getIdentifier("text_ticket_term_header", "id", getPackageName()));
		headerTextView.setText(getResources().getIdentifier("eltetec_ticket_term_please_agree", "string", getPackageName()));
		RelativeLayout allLayout = (RelativeLayout) findViewById(getResources().getIdentifier("layout_ticket_agree_all", "id", getPackageName()));
		allLayout.setOnClickListener(new ClickListener() {
			@Override
			public void onSingleClick(View v) {
				// Tapping this row only ever sets agreeAll, never clears it, so repeated taps keep
				// everything ticked. updateAgreeViews then ticks both individual terms too.
				agreeAll = true;
				updateAgreeViews();
			}
		});
		agreeAllImage = (ImageView) findViewById(getResources().getIdentifier("image_ticket_agree_all", "id", getPackageName()));
		TextView allTextView = (TextView) findViewById(getResources().getIdentifier("text_ticket_agree_all", "id", getPackageName()));
		allTextView.setTextColor(userInfo.getDesignInfo().getThemeColor());
		RelativeLayout offerwallLayout = (RelativeLayout) findViewById(getResources().getIdentifier("layout_ticket_agree_offerwall", "id", getPackageName()));
		offerwallLayout.setOnClickListener(new ClickListener() {
			@Override
			public void onSingleClick(View v) {
				// Unticking a term must also clear agreeAll, or updateAgreeViews would tick
				// everything again. Example: all ticked, tap this row, agreeOfferwall becomes
				// false, agreeAll becomes false and agreePersonal stays true.
				agreeOfferwall = !agreeOfferwall;
				if(!agreeOfferwall) {
					agreeAll = false;
				}
				updateAgreeViews();
			}
		});
		TextView offerwallTextView = (TextView) findViewById(getResources().getIdentifier("text_ticket_agree_offerwall", "id", getPackageName()));
		offerwallTextView.setText(getResources().getIdentifier("eltetec_ticket_term_offerwall", "string", getPackageName()));
		LinearLayout offerwallNextLayout = (LinearLayout) findViewById(getResources().getIdentifier("layout_ticket_agree_offerwall_next", "id", getPackageName()));
		offerwallNextLayout.setOnClickListener(new ClickListener() {
			@Override
			public void onSingleClick(View v) {
				// The URL puts the app key from userInfo into the path. The page is started with
				// startActivity, so nothing that page does changes any agreement flag here.
				Intent intent = new Intent(EltetecOfferwallTicketTermActivity.this, EltetecOfferwallTicketWebview.class);
				intent.putExtra("userInfo", userInfo);
				intent.putExtra("title", getString(getResources().getIdentifier("eltetec_ticket_term_offerwall_non_header", "string", getPackageName())));
				intent.putExtra("url", String.format("https://offerwall.example/etc/%s/agree.html", userInfo.getAppKey()));
				startActivity(intent);
			}
		});
		agreeOfferwallImage = (ImageView) findViewById(getResources().getIdentifier("image_ticket_agree_offerwall", "id", getPackageName()));
		RelativeLayout personalLayout = (RelativeLayout) findViewById(getResources().getIdentifier("layout_ticket_agree_personal", "id", getPackageName()));
		personalLayout.setOnClickListener(new ClickListener() {
			@Override
			public void onSingleClick(View v) {
				// Same toggle rule as the offerwall row: unticking clears agreeAll.
				agreePersonal = !agreePersonal;
				if(!agreePersonal) {
					agreeAll = false;
				}
				updateAgreeViews();
			}
		});
		LinearLayout personalNextLayout = (LinearLayout) findViewById(getResources().getIdentifier("layout_ticket_agree_personal_next", "id", getPackageName()));
		personalNextLayout.setOnClickListener(new ClickListener() {
			@Override
			public void onSingleClick(View v) {
				Intent intent = new Intent(EltetecOfferwallTicketTermActivity.this, EltetecOfferwallTicketWebview.class);
				intent.putExtra("userInfo", userInfo);
				intent.putExtra("title", getString(getResources().getIdentifier("eltetec_ticker_term_personal_non_header", "string", getPackageName())));
				intent.putExtra("url", String.format("https://offerwall.example/etc/%s/privacy.html", userInfo.getAppKey()));
				startActivity(intent);
			}
		});
		agreePersonalImage = (ImageView) findViewById(getResources().getIdentifier("image_ticket_agree_personal", "id", getPackageName()));
		TextView cancelTextView = (TextView) findViewById(getResources().getIdentifier("text_ticket_term_cancel", "id", getPackageName()));
		cancelTextView.setOnClickListener(new ClickListener() {
			@Override
			public void onSingleClick(View v) {
				finish();
			}
		});
		confirmButton = (TextView) findViewById(getResources().getIdentifier("text_ticket_term_confirm", "id", getPackageName()));
		confirmButton.setOnClickListener(new ClickListener() {
			@Override
			public void onSingleClick(View v) {
				// agreeAll is true exactly when both terms are agreed, because updateAgreeViews
				// keeps it that way after every click.
				if (agreeAll) {
					Logger.debug(TAG, "onSingleClick:");
					// The consent is written to preferences before the main screen opens, and
					// finish removes this screen so going back from the main screen does not
					// return here.
					PrefStore.getInstance().putBoolean(EltetecOfferwallTicketTermActivity.this, "ticket_offerwall_terms_agree_key", true);
					Intent intent = new Intent(EltetecOfferwallTicketTermActivity.this, EltetecOfferwallTicketMainActivity.class);
					intent.putExtra("userInfo", userInfo);
					startActivity(intent);
					finish();
					Logger.debug(TAG, "onSingleClick:2");
				} else {
					EltetecOfferwallTicketTermActivity.this.showMessageRes(getResources().getIdentifier("eltetec_please_agree_term", "string", getPackageName()), Toast.LENGTH_SHORT);
				}
			}
		});
	}

	/**
	 * Settles the flags first, then repaints, so the images always match the flags. Example:
	 * offerwall ticked, personal unticked; tapping personal makes both true, and this step sets
	 * agreeAll as well.
	 */
	private void updateAgreeViews() {
		// Agreeing to both terms also checks "agree all".
		if (agreeAll || agreeOfferwall && agreePersonal) {
			agreeAll = true;
			agreeOfferwall = true;
			agreePersonal = true;
		}
		if (agreeAll) {
			agreeAllImage.setImageResource(getResources().getIdentifier("ic_eltetec_ticket_check_on", "drawable", getPackageName()));
		} else {
			agreeAllImage.setImageResource(getResources().getIdentifier("ic_eltetec_ticket_check_off", "drawable", getPackageName()));
		}
		if (agreeOfferwall) {
			agreeOfferwallImage.setImageResource(getResources().getIdentifier("ic_eltetec_ticket_check_on", "drawable", getPackageName()));
		} else {
			agreeOfferwallImage.setImageResource(getResources().getIdentifier("ic_eltetec_ticket_check_off", "drawable", getPackageName()));
		}
		if (agreePersonal) {
			agreePersonalImage.setImageResource(getResources().getIdentifier("ic_eltetec_ticket_check_on", "drawable", getPackageName()));
		} else {
			agreePersonalImage.setImageResource(getResources().getIdentifier("ic_eltetec_ticket_check_off", "drawable", getPackageName()));
		}
		// The confirm button takes the theme colour only while agreeAll is set; otherwise it is
		// painted in the gray resource colours.
		if (agreeAll) {
			confirmButton.setTextColor(getResources().getColor(getResources().getIdentifier("eltetec_default_white", "color", getPackageName())));
			confirmButton.setBackgroundColor(userInfo.getDesignInfo().getThemeColor());
		} else {
			confirmButton.setTextColor(getResources().getColor(getResources().getIdentifier("eltetec_ticket_before_confirm", "color", getPackageName())));
			confirmButton.setBackgroundColor(getResources().getColor(getResources().getIdentifier("eltetec_ticket_cancel_gray", "color", getPackageName())));
		}
	}
}
