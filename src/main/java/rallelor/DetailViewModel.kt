/*
 * Holds the state of the code-confirmation step: the authentication request and response, a
 * loading flag, the typed code with its validation rules, and a countdown whose seconds are shown
 * as m:ss text. The suspend functions in this package read and write these fields.
 */
package rallelor

import android.app.Application
import androidx.arch.core.util.Function
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.util.ValidationRule
import app.util.ValidatorChain
import com.evvatec.android.jarvis.model.niceinfo.NiceSelfAuthParam
import com.evvatec.android.jarvis.model.niceinfo.NiceSelfAuthResponse

class DetailViewModel(application: Application) : AndroidViewModel(application) {
    var authParam: NiceSelfAuthParam? = null

    var authResponse: NiceSelfAuthResponse? = null

    val loading = ObservableBoolean(false)

    object BlankCheck : (String?) -> Boolean {
        override fun invoke(value: String?) = value.isNullOrBlank()
    }

    object ShortLengthCheck : (String?) -> Boolean {
        /**
         * True when shorter than six characters; null counts as length 0, so both null and "abcde"
         * give true.
         */
        override fun invoke(value: String?) = (value?.length ?: 0) < 6
    }

    /**
     * Lazy, so formValidator, which is declared further down, is already initialized when this is
     * first read.
     */
    val validatorState = lazy {
        ValidatorChain(listOf(formValidator))
    }

    val retryEnabled = ObservableBoolean(false)

    val remainingSeconds = MutableLiveData<Int>()

    /**
     * Recomputed on each remainingSeconds change and stays unset until the timer writes its first
     * value.
     */
    val timerText: LiveData<String> = remainingSeconds.map(TimerFormatter()::apply)

    val codeInput = MutableLiveData<String>()

    val formValidator = ValidationRule(codeInput).apply {
        addRule("", BlankCheck)
        addRule("", ShortLengthCheck)
    }

    val canConfirm: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        value = false

        addSource(codeInput) { value = validatorState.value.validate() }
    }

    class TimerFormatter : Function<Int, String> {
        override fun apply(input: Int): String {
            val min = input / 60
            val sec = input % 60
            // Pads the seconds to two digits: 125 gives 2:05 and 120 gives 2:00.
            return "$min:${if(sec < 10) "0$sec" else "$sec"}"
        }
    }
}
