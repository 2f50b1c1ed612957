package checkin

import co.ab180.airbridge.Airbridge
import app.session.AuthStatus
import app.session.StorageKey
import app.util.PreferenceStore
import com.evvatec.android.jarvis.model.check_in.BriteVexStatus
import com.evvatec.android.jarvis.model.check_in.CatchCheckInResponse

internal fun CareEventViewModel.updateCatchCheckIn(response: CatchCheckInResponse) {
    pointList.value = response.pointList
    briteVexEvent.value = response.briteVexEvent ?: false
    val store = PreferenceStore.instance
    // 로그인이 되지 않은 경우 비활성화 상태로 놔두기.
    if (!store.hasUserId()) {
        briteVexActive.value = false
        store.setBriteVexJoinStatus(BriteVexStatus.Companion.Status.INACTIVE.name)
        Airbridge.getCurrentUser().setAttribute(
            StorageKey.BriteVexState.value,
            if (PreferenceStore.instance.isBriteVexJoined()) AuthStatus.Active.name else AuthStatus.InActive.name,
        )
        return
    }

    val item = response.briteVex
    // 로그인 되어 있는 상태에서 가입 상태가 아닐 경우
    if (item == null) {
        store.setBriteVexJoinStatus(BriteVexStatus.Companion.Status.INACTIVE.name)
        briteVexActive.value = false
    } else {
        // 로그인이 되어 있지만 가입 상태 인 경우
        store.setBriteVexJoinStatus(item.status.name)
        briteVexActive.value = item.status == BriteVexStatus.Companion.Status.ACTIVE
        // 로그인 되어 있는 경우 가입 기한을 FETCH 함
        joinDate.set(item.joinDate())
        expiredDate.set(item.expiredDate())
    }
    Airbridge.getCurrentUser().setAttribute(
        StorageKey.BriteVexState.value,
        if (PreferenceStore.instance.isBriteVexJoined()) AuthStatus.Active.name else AuthStatus.InActive.name,
    )
}
