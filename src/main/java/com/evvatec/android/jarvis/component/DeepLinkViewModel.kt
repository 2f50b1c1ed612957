/*
 * Turns an incoming Intent into a DeepLinkData by asking Firebase Dynamic Links first and
 * Airbridge second. It also holds navigation state as flows. A parsed link is kept in a state flow
 * until a collector reads it. Bottom-tab requests pass through a shared flow, filtered by
 * MainActivity's item ids. The current destination id is replayed to collectors that subscribe
 * late.
 */
package com.evvatec.android.jarvis.component

import android.content.Intent
import android.net.Uri
import androidx.annotation.IdRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.ab180.airbridge.Airbridge
import co.ab180.airbridge.AirbridgeCallback
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await

class DeepLinkViewModel : ViewModel() {
    enum class DeepLinkType {
        QUIZ_DETAIL,
        CATCH_CARE_EVENT
    }

    sealed class DeepLinkData {
        /**
         * 딥링크 아님
         */
        object EmptyDeepLink : DeepLinkData()

        /**
         * 알수 없는 딥링크
         */
        object UnspecifiedDeepLink : DeepLinkData()

        /**
         * 퀴즈 상세
         */
        class QuizDetail(val quizId: Long) : DeepLinkData()

        /**
         * BriteVex 이벤트
         */
        object BriteVexEvent : DeepLinkData()
    }

    /**
     * Starts as null and keeps only the newest value. QuizDetail is not a data class, so two
     * QuizDetail instances with the same id still count as a change and are both delivered.
     */
    private val intentState = MutableStateFlow<DeepLinkData?>(null)
    val intentFlow: StateFlow<DeepLinkData?> = intentState.asStateFlow()

    fun pendingIntent(intent: DeepLinkData) = viewModelScope.launch { intentState.emit(intent) }

    /**
     * Has no replay and no buffer, so an emitted id reaches only collectors active at that moment,
     * and emit waits for them.
     */
    private val bottomNavChannel = MutableSharedFlow<Int>()
    val bottomNavFlow: SharedFlow<Int> = bottomNavChannel.asSharedFlow()

    fun bottomNavRouting(@IdRes id: Int) = viewModelScope.launch {
        // Ids outside MainActivity.bottomNavItemIds are dropped silently.
        if (id in MainActivity.bottomNavItemIds) {
            bottomNavChannel.emit(id)
        }
    }

    /** the destination the navigation is at (the bottom tabs show only at the main tabs) */
    private val destinationState = MutableSharedFlow<Int>(replay = 1)
    val state: SharedFlow<Int> = destinationState.asSharedFlow()

    fun onDestinationChanged(@IdRes id: Int) {
        // tryEmit does not suspend, so this can be called from a plain navigation listener.
        destinationState.tryEmit(id)
    }

    private val tabChannel = MutableSharedFlow<Int>()
    val tabFlow: SharedFlow<Int> = tabChannel.asSharedFlow()

    suspend fun getDeepLinkDataFromIntent(intent: Intent): DeepLinkViewModel.DeepLinkData? {
        val dynamicLinkResult = Firebase.dynamicLinks.getDynamicLink(intent).await()
        val dynamicLinkResultLink = dynamicLinkResult?.link
        // A param with an unknown type parses to UnspecifiedDeepLink, which is non-null, so it is
        // returned without asking Airbridge.
        val deepLink1 = dynamicLinkResultLink?.let { parseDeepLink(uri = it) }

        if (deepLink1 != null) {
            return deepLink1
        }

        // Airbridge is reached only when Firebase gives no link, or a link with no param query.
        return suspendCoroutine<DeepLinkViewModel.DeepLinkData?> { continuation ->
            Airbridge.getDeeplink(intent, object : AirbridgeCallback<Uri> {
                // a found link resumes once, at onComplete; a failure resumes with no link
                var found: DeepLinkData? = null

                override fun onSuccess(result: Uri) {
                    found = parseDeepLink(uri = result)
                }

                override fun onFailure(throwable: Throwable) {
                    continuation.resume(null)
                }

                override fun onComplete() {
                    continuation.resume(found)
                }
            })
        }
    }

    fun parseDeepLink(uri: Uri): DeepLinkData? {
        // For example, param "QUIZ_DETAIL||42" splits into ["QUIZ_DETAIL", "42"] and gives
        // QuizDetail(42). A URI with no param gives null.
        val param = uri.getQueryParameter("param") ?: return null
        val paramParts = param.split("||")

        // split always yields at least one part, so index 0 exists. A first part that matches no
        // enum name, as in "FOO||1", gives UnspecifiedDeepLink.
        val type = DeepLinkType.values().firstOrNull { it.name == paramParts[0] }
            ?: return DeepLinkData.UnspecifiedDeepLink

        return when(type){
            // A missing or non-numeric id, as in "QUIZ_DETAIL" or "QUIZ_DETAIL||abc", falls back
            // to quiz id 0.
            DeepLinkType.QUIZ_DETAIL -> DeepLinkData.QuizDetail(paramParts.getOrNull(1)?.toLongOrNull() ?: 0L)
            DeepLinkType.CATCH_CARE_EVENT -> DeepLinkData.BriteVexEvent
        }

    }
}
