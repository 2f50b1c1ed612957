/*
 * Calls the join endpoint for a ListModel while its loading flag is raised. It emits JoinSuccess
 * only when success is true, and emits JoinFailure when success is false or null or the call
 * throws; a thrown exception is also recorded to Crashlytics.
 */
package britevex.viewmodel

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.evvatec.android.jarvis.model.NoDataResponse
import app.api.ApiClient

suspend fun joinBriteVex(viewModel: ListModel) {
    viewModel._isLoading.set(true)

    try {
        val response = ApiClient.execute(ApiClient.api.joinCare())

        if (response.success == true) {
            viewModel._uiEventChannel.emit(ListModel.UiEvent.JoinSuccess)
        } else {
            viewModel._uiEventChannel.emit(ListModel.UiEvent.JoinFailure)
        }
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        viewModel._uiEventChannel.emit(ListModel.UiEvent.JoinFailure)
    } finally {
        viewModel._isLoading.set(false)
    }
}
