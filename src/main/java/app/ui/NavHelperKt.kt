@file:JvmName("NavHelperKt")

package app.ui

import android.net.Uri
import androidx.annotation.IdRes
import androidx.core.net.toUri
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.navOptions
import app.logging.ErrorReporter
import app.util.DeepLinkBuilder
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.MainActivity
import com.evvatec.android.jarvis.model.parcelable.RewardData

/** 루트 그래프까지 백스택을 정리(상태 저장)한 뒤 홈으로 이동하고, 홈을 그래프의 시작 지점으로 지정 */
fun NavController.navigateHome() {
    popBackStack(R.id.root_nav_graph, inclusive = false, saveState = true)
    val navOption = navOptions {
        anim(ToolbarOptionBuilder.instance)
    }
    navigateTo(R.id.nav_home, navOption)
    graph.setStartDestination(R.id.nav_home)
}

/** 특정 상세 화면이 백스택에 있으면 그 위치로, 아니면 [backQueue]를 역순 순회하며
 *  [MainActivity.mainTabDestinationIds]에 해당하는 탭이 있으면 그 위치로,
 *  없으면 메인의 첫 탭([R.id.homeFragment])으로 복귀 지점을 결정 */
fun NavController.resolveStartDestination(): Int {
    return if (canNavigateTo(R.id.eventBriteVexFragment))
        R.id.eventBriteVexFragment
    else if (canNavigateTo(R.id.quizDetailFragment))
        R.id.quizDetailFragment
    else if (canNavigateTo(R.id.goodsDetailFragment))
        R.id.goodsDetailFragment
    else if (canNavigateTo(R.id.editProfileFragment))
        R.id.editProfileFragment
    else currentBackStack.value.map { it.destination.id }
        .findLast { it in MainActivity.mainTabDestinationIds }
        ?: R.id.homeFragment
}

// 백스택에 해당 id 존재 여부 확인
fun NavController.canNavigateTo(@IdRes destId: Int): Boolean {
    return try {
        getBackStackEntry(destId)
        true
    } catch (e: Exception) {
        false
    }
}

// 경로 타입 자동 판별 네비게이션 (Int → R.id, NavDirections → Action, Uri/String → DeepLink)
// Int 경로에는 navOptions가 적용되지 않으며, 그 외 타입은 예외를 던지지 않고 예외 객체를 반환
fun NavController.navigateTo(
    dir: Any,
    navOptions: NavOptions? = null,
): Any {
    return when (dir) {
        is Int -> try {
            navigate(dir, null, navOptions)
        } catch (e: IllegalArgumentException) {
            ErrorReporter.report(e)
        }
        is NavDirections -> navigateToDirections(dir, navOptions)
        is Uri -> try {
            navigate(dir, navOptions)
        } catch (e: IllegalArgumentException) {
            ErrorReporter.report(e)
        }
        is String -> try {
            navigate(dir.toUri(), navOptions)
        } catch (e: IllegalArgumentException) {
            ErrorReporter.report(e)
        }
        else -> IllegalArgumentException()
    }
}

// NavController의 Fragment ID를 통한 이동
fun NavController.navigateToId(@IdRes id: Int) {
    try {
        navigate(id, null, null)
    } catch (e: IllegalArgumentException) {
        ErrorReporter.report(e)
    }
}

// NavController의 Action을 통한 이동
fun NavController.navigateToDirections(
    directions: NavDirections,
    navOptions: NavOptions? = null,
) {
    try {
        navigate(directions.actionId, directions.arguments, navOptions)
    } catch (e: IllegalArgumentException) {
        ErrorReporter.report(e)
    }
}

// 인증(Auth) 플로우로 이동 (recommend=true: 추천 화면을 슬라이드 애니메이션으로, false: 일반 인증 진입)
fun NavController.navigateToAuth(recommend: Boolean) {
    try {
        val startId = resolveStartDestination()
        val navOption = if (recommend)
            NavOptions.Builder()
                .setPopUpTo(startId, false) // 복귀 지점까지 이전 메인 스택 정리
                .setEnterAnim(R.anim.nav_slide_in_from_bottom) // 아래에서 올라오는 슬라이드
                .setExitAnim(R.anim.nav_hold) // 복귀 시 뒤 화면 유지(겹침 방지)
                .setPopExitAnim(R.anim.nav_slide_out_to_bottom) // 복귀 시 아래로 내려가는 슬라이드
                .build()
        else
            NavOptions.Builder().setPopUpTo(startId, false).build() // 복귀 지점까지 이전 스택 정리만
        navigateTo(
            if (recommend) "com.evvatec.catch://auth/recommend" else "com.evvatec.catch://auth/entry",
            navOption
        )
    } catch (e: IllegalArgumentException) {
        ErrorReporter.report(e)
    }
}

// 보상(Reward) 화면으로 이동 (데이터가 없거나 포인트가 0 이하면 복귀 지점으로 팝)
fun NavController.navigateToReward(
    rewardData: RewardData? = null,
    inline: Boolean = true,
    hideAddBtn: Boolean = true
) {
    try {
        val startId = resolveStartDestination()
        if (rewardData != null && rewardData.point > 0) {
            val navOption = NavOptions.Builder()
                .setPopUpTo(startId, false)
                .setEnterAnim(-1)
                .setExitAnim(-1)
                .setPopEnterAnim(-1)
                .setPopExitAnim(-1)
                .build()
            navigateTo(
                DeepLinkBuilder.buildRewardUri(inline, hideAddBtn, rewardData),
                navOption
            )
        } else
            popBackStack(startId, inclusive = false)
    } catch (e: IllegalArgumentException) {
        ErrorReporter.report(e)
    }
}
