/*
 * Backs a goods purchase screen: it holds the selected goods detail, shows the member's points
 * left after buying it, loads member info and sends the purchase request. priceText is recomputed
 * whenever goodsDetail or the MemberViewModel's point value changes. fetchMemberInfo and purchase
 * run on viewModelScope and report exceptions to Crashlytics; purchase results reach the UI as
 * one-shot events on eventFlow.
 */
package app.soltania

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.member.snslogin.MemberViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evvatec.android.jarvis.model.giftishow.GiftyShowGoodsDetail
import com.evvatec.android.jarvis.model.member.MemberInfo
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.api.ApiClient
import java.text.NumberFormat

class SoltaNiaViewModel(
    private val memberViewModel: MemberViewModel,
) : ViewModel() {
    val isLoading = ObservableBoolean(false)
    val goodsDetail= MutableLiveData(GiftyShowGoodsDetail())
    val state = ViewState()
    val priceText = MediatorLiveData<String>()
    val memberInfo = ObservableField<MemberInfo>()

    init {
        // MediatorLiveData only observes these sources while priceText itself has an active
        // observer.
        priceText.addSource(goodsDetail) { updateRemainingPoints() }
        priceText.addSource(memberViewModel.point) { updateRemainingPoints() }
    }

    /**
     * With no replay or buffer, a result emitted while nothing collects is dropped, and emit
     * suspends until every collector takes it.
     */
    private val events = MutableSharedFlow<PurchaseResult>()

    val eventFlow: SharedFlow<PurchaseResult> = events.asSharedFlow()

    fun updateRemainingPoints() {
        val numberFormat = NumberFormat.getInstance().apply {
            maximumFractionDigits = 0
        }

        // Missing values count as 0 and the result may be negative: 1,200 points and a price of
        // 1,500 give -300, grouped per the default locale.
        priceText.value = numberFormat.format((memberViewModel.point.value ?: 0) - (goodsDetail.value?.price ?: 0))
    }

    class ViewState(
        @JvmField var termsAgreed: Boolean = false,
        @JvmField var thirdPartyAgreed: Boolean = false,
    ) : BaseObservable()

    fun fetchMemberInfo() {
        viewModelScope.launch {
            try {
                val serverResponse = ApiClient.execute(ApiClient.api.getMemberInfo())
                // A null data payload throws here and is reported by the catch like any other
                // failure.
                memberInfo.set(serverResponse.data!!)
            }
            catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    fun purchase() {
        viewModelScope.launch {
            try {
                isLoading.set(true)
                val serverResponse = ApiClient.execute(ApiClient.api.buyGoods(goodsDetail.value!!.goodsCode))
                isLoading.set(false)
                // A null success flag counts as Failure.
                if(serverResponse.success == true) {
                    events.emit(PurchaseResult.Success)
                } else {
                    events.emit(PurchaseResult.Failure)
                }
            }
            catch (e: Exception) {
                // An exception emits no PurchaseResult, so collectors see nothing.
                isLoading.set(false)
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
    }

    sealed class PurchaseResult() {
        object Success: PurchaseResult()
        object Failure: PurchaseResult()
    }
}
