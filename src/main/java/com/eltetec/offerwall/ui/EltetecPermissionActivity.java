/*
 * Asks for agreement to terms if needed, then loads device IDs, and finishes itself whatever the
 * outcome. User info comes from saved state or the intent, and the config on it sets the window
 * mode and orientation. An agreement already stored, or a config that does not require terms, goes
 * straight to DeviceInfoLoader. Otherwise a two-button dialog is shown: accepting stores true and
 * loads, rejecting stores false and finishes. The loader's result, delivered on the main thread,
 * ends the activity with or without a toast.
 */
package com.eltetec.offerwall.ui;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.eltetec.offerwall.device.DeviceInfoLoader;
import com.eltetec.offerwall.device.UserInfoCallback;
import com.eltetec.offerwall.dialog.ConfirmDialog;
import com.eltetec.offerwall.dialog.ConfirmDialogListener;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.common.permission.PermissionCallback;
import com.eltetec.offerwall.common.pref.PrefStore;
import com.eltetec.offerwall.info.UserInfo;

import java.util.ArrayList;

public class EltetecPermissionActivity extends EltetecStandardActivity
{
	private final static String TAG = EltetecPermissionActivity.class.getSimpleName();

	private UserInfo userInfo;

	/**
	 * Both outcomes end the activity; only failure shows a message first. closeActivity and
	 * dismissActivity both just call finish.
	 */
	private UserInfoCallback resultListener = new UserInfoCallback()
	{
		@Override
		public void onFail()
		{
			Logger.debug(TAG, "resultListener : fail");
			showMessageRes(getResources().getIdentifier("eltetec_offerwall_info_not_found", "string", getPackageName()), Toast.LENGTH_SHORT);
			dismissActivity();
		}

		@Override
		public void onSuccess()
		{
			Logger.info(TAG, "resultListener : success");
			closeActivity();
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Logger.info(TAG, "onCreate");

		overridePendingTransition(0, 0);

		if(savedInstanceState != null)
		{
			userInfo = (UserInfo) savedInstanceState.getSerializable("userInfo");
		}
		else
		{
			Intent intent = getIntent();
			if(intent != null)
			{
				try
				{
					userInfo = (UserInfo)intent.getSerializableExtra("userInfo");
				}
				catch(Exception e)
				{
					e.printStackTrace();
				}
			}
		}

		// A config is required as well, because every later step reads it.
		if(userInfo == null || userInfo.getConfig() == null)
		{
			showMessageRes(getResources().getIdentifier("not_found_user_info", "string", getPackageName()), Toast.LENGTH_SHORT);
			dismissActivity();
			return;
		}

		if(userInfo.getConfig().isFullscreen())
		{
			requestWindowFeature(Window.FEATURE_NO_TITLE);
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}

		// Orientation is requested only on API 24 (N) and below.
		if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.N)
		{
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
		}

		setContentView(getResources().getIdentifier("activity_eltetec_permission", "layout", getPackageName()));

		// A stored agreement skips the prompt even if the config no longer requires terms. A
		// stored false reads the same as no answer, so the prompt is shown again.
		if(PrefStore.getInstance().getBoolean(this, "offerwall_terms_agree_key", false))
		{
			loadDeviceInfo();
			return;
		}

		if(userInfo.getConfig().isTermsRequired())
		{
			try
			{
				ConfirmDialog persDialog = new ConfirmDialog(this, new ConfirmDialogListener()
				{
					@Override
					public void onPositive()
					{
						Logger.info(TAG, "onPositive");
						saveTermsAgreed(true);

						loadDeviceInfo();
					}

					@Override
					public void onNegative()
					{
						Logger.info(TAG, "onNagative");
						saveTermsAgreed(false);

						dismissActivity();
					}
				});
				
				// No dialog is attached to an activity that is already finishing.
				if(!isFinishing())
				{
					// A title ID of 0 shows the dialog without a title; the message and both
					// button labels are looked up by name.
					persDialog.showNegativeDialogRes(
							0,
							getResources().getIdentifier("eltetec_offerwall_agree", "string", getPackageName()),
							getResources().getIdentifier("eltetec_offerwall_accept", "string", getPackageName()),
							getResources().getIdentifier("eltetec_offerwall_reject", "string", getPackageName())
					);
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		else
		{
			// When terms are not required, agreement is stored as true, so later launches load
			// directly.
			saveTermsAgreed(true);
			loadDeviceInfo();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		try
		{
			if(userInfo != null)
			{
				outState.putSerializable("userInfo", userInfo);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	private void saveTermsAgreed(boolean value)
	{
		PrefStore.getInstance().putBoolean(this, "offerwall_terms_agree_key", value);
	}

	/**
	 * Requests READ_PHONE_STATE through the inherited helper. Granting stores agreement and loads
	 * device info; denial stores false and finishes.
	 */
	private void requestPhonePermission()
	{
		ArrayList<String> permissions = new ArrayList<>();
		permissions.add("android.permission.READ_PHONE_STATE");
		requestAllPermissions(permissions, new PermissionCallback()
		{
			@Override
			public void onAccepted()
			{
				Logger.info(TAG, "onAccepted");
				saveTermsAgreed(true);

				loadDeviceInfo();
			}

			@Override
			public void onDenied()
			{
				Logger.info(TAG, "onDenied");
				saveTermsAgreed(false);

				dismissActivity();
			}
		});
	}

	private void loadDeviceInfo()
	{
		// The loader starts itself in its constructor and reports back through resultListener.
		new DeviceInfoLoader(this, resultListener);
	}

	private void closeActivity()
	{
		finish();
	}

	private void dismissActivity()
	{
		finish();
	}
}
