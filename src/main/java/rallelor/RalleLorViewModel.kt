/*
 * Backs a five-field form with name, id, code, vendor and phone inputs. Each input is checked by a
 * ValidationRule whose predicates test for blank, too short or non-digit text. ValidatorChain
 * combines the five rules, and updateValidity writes the combined result into formValid, which
 * registers every input as a source.
 */
package rallelor

import android.app.Application
import android.text.TextUtils
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.util.ValidationRule
import app.util.ValidatorChain
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.model.parcelable.MobileVendor
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern

class RalleLorViewModel(application: Application) : AndroidViewModel(application) {

    val loading = ObservableBoolean(false)

    /**
     * This is lazy because the rules it lists are declared further down; built during
     * construction, those fields would still be null.
     */
    val combinedErrors by lazy {
        ValidatorChain(
            listOf(
                nameValidation,
                idValidation,
                codeValidation,
                vendorValidation,
                phoneValidation
            )
        )
    }

    val nameInput = MutableLiveData<String>()
    val nameValidation = ValidationRule(nameInput).apply {
        addRule(
            getApplication<Application>().getString(
                R.string.niceinfo_authentication_error_name
            )
        ) { it.isNullOrBlank() }
    }

    val authInProgress = AtomicBoolean(false)

    val idInput = MutableLiveData<String>()
    val idValidation = ValidationRule(idInput).apply {
        addRule("") { it.isNullOrBlank() }
        // Elvis binds tighter than <, so a null value counts as length 0 and trips this check;
        // "12345" also trips it, since 5 < 6.
        addRule("") { it?.length ?: 0 < 6 }
        addRule("") { it != null && !TextUtils.isDigitsOnly(it) }
    }

    val codeInput = MutableLiveData<String>()
    val codeValidation = ValidationRule(codeInput).apply {
        addRule("") { it.isNullOrBlank() }
        addRule("") { it?.length ?: 0 < 1 }
        addRule("") { it != null && !TextUtils.isDigitsOnly(it) }
    }

    val vendorInput = MutableLiveData<MobileVendor>()
    val vendorLabel: LiveData<String> = vendorInput.map(MobileVendor::displayName)
    /**
     * This checks the mapped display name, not the vendor object itself.
     */
    val vendorValidation = ValidationRule(vendorLabel).apply {
        addRule("") { it.isNullOrBlank() }
    }

    val phoneInput = MutableLiveData<String>()
    val phoneValidation = ValidationRule(phoneInput).apply {
        addRule("") { it.isNullOrBlank() }
        addRule("") { it != null && it.length !in 10..12 }
        addRule("") { it != null && !TextUtils.isDigitsOnly(it) }
        // The pattern is 01, then one digit from 016789, then 7 or 8 digits, for 10 or 11 digits
        // in total. "01012345678" passes, while a 12-digit string clears the length rule but fails
        // here.
        addRule(
            getApplication<Application>().getString(
                R.string.niceinfo_authentication_error_phone_number
            )
        ) { it != null && !Pattern.compile("^01{1}[016789]{1}[0-9]{7,8}$").matcher(it).find() }
    }

    fun updateValidity() {
        formValid.value = combinedErrors.validate()
    }

    val formValid = MediatorLiveData<Boolean>().apply {
        value = false
        // Indices 0 to 4 follow the order of the rules in combinedErrors.
        addSource(nameInput, ViewModelChangeObserver(this@RalleLorViewModel, 0))
        addSource(idInput, ViewModelChangeObserver(this@RalleLorViewModel, 1))
        addSource(codeInput, ViewModelChangeObserver(this@RalleLorViewModel, 2))
        addSource(vendorInput, ViewModelChangeObserver(this@RalleLorViewModel, 3))
        addSource(phoneInput, ViewModelChangeObserver(this@RalleLorViewModel, 4))
    }
}
