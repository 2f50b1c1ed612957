/*
 * Holds one named SharedPreferences file inside a singleton and offers typed accessors for app
 * settings and account flags. The store is built when the object is first accessed. It uses
 * AppSharedPreferences, and if that constructor throws IllegalStateException it falls back to the
 * platform preferences file of the same name. Writes use apply, so later in-process reads see them
 * before they reach disk. Enum settings are stored by name and parsed back with valueOf.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import app.preference.AppSharedPreferences
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evvatec.android.jarvis.MainApplication
import com.evvatec.android.jarvis.component.NightMode
import com.evvatec.android.jarvis.component.member.SnsType
import com.evvatec.android.jarvis.model.check_in.BriteVexStatus
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shared Preference 정리용 유틸리티 클래스
 */
object PreferenceStore {

	// callers (Kotlin and Java) reach the store as PreferenceStore.instance
	@JvmField val instance: PreferenceStore = this

	val prefs: SharedPreferences = try {
		AppSharedPreferences(
			MainApplication.getApplicationContext(),
			null,
			"common_shared_preference"
		)
	} catch (e: IllegalStateException) {
		// 생성 중 IllegalStateException 발생시 기존 SharedPreference fallback 처리
		val crashlytics = FirebaseCrashlytics.getInstance()
		// The failure is reported to Crashlytics rather than rethrown, so startup continues on the
		// fallback store.
		crashlytics.recordException(e)
		MainApplication.getApplicationContext()
			.getSharedPreferences("common_shared_preference", Context.MODE_PRIVATE)
	}

	fun getString(key: String): String? {
		return prefs.getString(key, null)
	}

	fun getBoolean(key: String, default: Boolean): Boolean {
		return prefs.getBoolean(key, default)
	}

	fun putBoolean2(key: String, value: Boolean) {
		prefs.edit().putBoolean(key, value).apply()
	}

	fun putString2(key: String, value: String) {
		prefs.edit().putString(key, value).apply()
	}

	fun remove2(key: String) {
		prefs.edit().remove(key).apply()
	}

	val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.KOREA)

	/**
	 * Returns true until the key has been written.
	 */
	fun isFirstRunning(): Boolean = getBoolean("property_first_running", true)

	fun getDisplayMode(): NightMode {
		// A missing key gives SYSTEM, but a stored name that matches no NightMode constant makes
		// valueOf throw.
		return getString("display_mode")?.let { NightMode.valueOf(it) }
			?: NightMode.SYSTEM
	}

	/**
	 * A missing key gives null, and an unknown stored name makes valueOf throw.
	 */
	fun getSnsType(): SnsType? {
		return getString("sns_type")?.let { SnsType.valueOf(it) }
	}

	fun setBriteVexJoinStatus(status: String) =
		putString2("property_catch_care_join_status", status)

	/**
	 * True only when the stored status equals ACTIVE's name; a missing key compares null and gives
	 * false.
	 */
	fun isBriteVexJoined(): Boolean =
		getString("property_catch_care_join_status") ==
			BriteVexStatus.Companion.Status.ACTIVE.name

	fun setVerifiedPhoneNumber(phoneNumber: String) = putString2("verified_phone_number", phoneNumber)

	/**
	 * Checks presence only, so any stored string counts as verified.
	 */
	fun hasVerifiedPhoneNumber(): Boolean = getString("verified_phone_number") != null

	fun hasUserId(): Boolean = getString("user_id") != null
}
