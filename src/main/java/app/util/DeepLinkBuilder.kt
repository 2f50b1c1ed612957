/*
 * Builds in-app deep-link URI strings and shared navOptions presets for internal navigation. The
 * builders only assemble strings by concatenation and templates; navigating is left to the caller.
 * Both navOptions presets are created once, when the object is initialized, and are shared by
 * every caller.
 */
package app.util

import android.net.Uri
import androidx.navigation.navOptions
import com.evvatec.android.jarvis.component.dialog.AppActionDialog
import com.evvatec.android.jarvis.component.terms.TermsFragment
import com.evvatec.android.jarvis.model.parcelable.RewardData

/**
 * Deep Link Builder
 * Internal Navigation 수행
 *
 * **/

object DeepLinkBuilder {

	/**
	 * 애니메이션이 우 -> 좌 로 에니메이션이 발생되는 navOptions
	 * **/
	val navOptionsSlideRight = navOptions {
		anim(NavSlideRightAnim)
	}

	/**
	 * 애니메이션이 아래 -> 위 로 에니메이션이 발생되는 navOptions
	 * **/
	val navOptionsBottom = navOptions {
		anim(NavSlideBottomAnim)
	}

	/**
	 * Only appName is URI-encoded; action is inserted through its toString and packageId as given.
	 */
	fun buildAppActionUri(action: AppActionDialog.Action, appName: String, packageId: String) =
		"com.evvatec.catch://app/action?action=$action&app_name=${Uri.encode(appName)}&package_id=$packageId"

	fun buildMarketingAlarmUri(time: String, isReceiveAlarm: Boolean) =
		"com.evvatec.catch://marketing/alarm?time=$time&isReceiveAlarm=$isReceiveAlarm"

	/**
	 * rewardType and rewardPoint come from the data's type and point properties through string
	 * templates.
	 */
	fun buildRewardUri(needToAuthentication: Boolean, needToShowRecommend: Boolean, data: RewardData) =
		"com.evvatec.catch://reward?needToAuthentication=$needToAuthentication" +
			"&needToShowRecommend=$needToShowRecommend&rewardType=${data.type}&rewardPoint=${data.point}"

	/**
	 * Both flags default to true, so a call with no arguments puts "true" in both query values.
	 */
	fun buildSnsLoginUri(needToAuthentication: Boolean = true, needToShowRecommend: Boolean = true) =
		"com.evvatec.catch://sns/login?needToAuthentication=$needToAuthentication&needToShowRecommend=$needToShowRecommend"

	/**
	 * The enum constant's name becomes the query value exactly as declared.
	 */
	fun buildTermsUri(type: TermsFragment.Type) =
		"com.evvatec.catch://terms?type=" + type.name
}
