/*
 * Checks that the start of the id input forms a real yymmdd date. It then builds the
 * authentication request from the id, code, name, vendor and phone inputs and sends it on
 * RalleLorHub's scope, clearing any stored auth code at the same time.
 */
package rallelor

import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.model.niceinfo.NiceSelfAuthParam
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.text.SimpleDateFormat
import java.util.Locale

suspend fun authentication(viewModel: RalleLorViewModel): NiceinfoAuthenticator.RalleLorResult {
    var isParsed = false
    try {
        // extract birth date
        val dateFormat = SimpleDateFormat("yy-MM-dd", Locale.getDefault())
        // Takes characters 0-1, 2-3 and 4 onward, so "990230" becomes 99-02-30, which strict
        // parsing rejects; short or null input throws and is caught.
        val year = viewModel.idInput.value!!.substring(0, 2)
        val month = viewModel.idInput.value!!.substring(2, 4)
        val day = viewModel.idInput.value!!.substring(4)
        val date = "$year-$month-$day"
        // Non-lenient, so out-of-range months or days fail instead of rolling over into the next
        // month.
        dateFormat.isLenient = false
        dateFormat.parse(date)
        isParsed = true
    } catch (e: Exception) {}

    if (!isParsed) {
        return NiceinfoAuthenticator.RalleLorResult.RalleLorFailure(R.string.niceinfo_authentication_error_birth)
    }

    viewModel.loading.set(true)

    // request auth
    val param = NiceSelfAuthParam(
        viewModel.idInput.value + viewModel.codeInput.value,
        viewModel.nameInput.value!!,
        viewModel.vendorInput.value!!.vendorId,
        viewModel.phoneInput.value!!
    )
    // Started without waiting, so the clearing may still be running when the request begins.
    NiceinfoAuthenticator.scope.launch {
        clearStoredAuthCode()
    }
    val authResult = withContext(NiceinfoAuthenticator.scope.coroutineContext) {
        NiceinfoAuthenticator.authentication(param)
    }

    viewModel.loading.set(false)
    return authResult
}
