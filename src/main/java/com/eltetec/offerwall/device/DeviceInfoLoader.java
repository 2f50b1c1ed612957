/*
 * Reads the Android ID and the advertising ID on a background thread and writes them into the user
 * info held by the offerwall singleton. It then reports success or failure to the callback on the
 * main thread. All of the work starts from the constructor. Every path through the worker that
 * returns normally ends with a single deliver call. If either ID is missing, or the singleton has
 * no user info, nothing is written and the callback gets onFail.
 */
package com.eltetec.offerwall.device;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.eltetec.offerwall.EltetecOfferwall;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.eltetec.offerwall.common.log.Logger;
import com.eltetec.offerwall.info.UserInfo;

public class DeviceInfoLoader
{
	private final Context context;
	private final UserInfoCallback listener;

	public DeviceInfoLoader(Context context, UserInfoCallback listener)
	{
		this.context = context;
		this.listener = listener;

		// The loader starts working as soon as it is built, so callers only need to create it and
		// need not keep a reference.
		loadDeviceInfo();
	}

	private void loadDeviceInfo()
	{
		// A worker thread is required because the advertising ID lookup blocks, and the Play
		// services client refuses to run it on the main thread.
		Thread thread = new Thread(new Runnable()
		{
			@Override
			public void run()
			{
				String deviceId = "NotFound";
				String androidId = readAndroidId();
				String adv_Id = readAdvertisingId();

				// A null or empty value for either ID fails the whole load before the shared user
				// info is touched.
				if(TextUtils.isEmpty(androidId) || TextUtils.isEmpty(adv_Id))
				{
					deliver(false);
					return;
				}

				UserInfo userInfo = EltetecOfferwall.getInstance().getUserInfo();
				if(userInfo == null)
				{
					//실패
					Logger.debug("f", "userinfo null");
					deliver(false);
					return;
				}

				if(TextUtils.isEmpty(deviceId))
				{
					deviceId = "NotFound";
				}

				// These writes happen on the worker thread; the main thread learns of them only
				// through the callback posted afterwards.
				userInfo.setDeviceId("not found");
				userInfo.setAndroidId(androidId);
				userInfo.setAdvertisingId(adv_Id);

				String tt = "";
				tt += "device_id=" + deviceId;
				tt += ", android_id=" + androidId;
				tt += ", adv_id=" + adv_Id;

				Logger.error("f", tt);

				deliver(true);
			}
		});

		thread.start();
	}

	// the callers touch views and toasts: answer on the main thread
	private void deliver(final boolean success)
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				if(success)
				{
					listener.onSuccess();
				}
				else
				{
					listener.onFail();
				}
			}
		});
	}

	private String readAndroidId()
	{
		// Settings.Secure.getString returns null when the value is absent, and the caller treats
		// that as a failure.
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	/**
	 * From Android Q onward it returns an empty string without asking the system. Below Q it uses
	 * getImei on O and later, or getDeviceId on older versions. It returns null when there is no
	 * telephony service or the query throws.
	 */
	private String readImei()
	{
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		if(telephonyManager != null)
		{
			try
			{
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
				{
					return "";
				}

				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
				{
					return telephonyManager.getImei();
				}
				else
				{
					return telephonyManager.getDeviceId();
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}

		return null;
	}

	private String readAdvertisingId()
	{
		String advertisingId = null;

		try
		{
			// Any exception from this call is caught, so advertisingId stays null and the load
			// fails, for example when Play services is unavailable.
			AdvertisingIdClient.Info adv = AdvertisingIdClient.getAdvertisingIdInfo(context);
			advertisingId = adv.getId();

			Logger.debug("f", "limited=" + adv.isLimitAdTrackingEnabled());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		return advertisingId;
	}
}
