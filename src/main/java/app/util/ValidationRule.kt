package app.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * TextField 필드에 대한 폼 검증 담당
 */
class ValidationRule(val source: LiveData<String>) {
    val predicates: MutableList<(String?) -> Boolean> = mutableListOf()
    val errorMessages: MutableList<String> = mutableListOf()

    public var errorMessage = MutableLiveData<String?>()

    // 유효성 검사 추가
    fun addRule(errorMsg: String, predicate: (String?) -> Boolean) {
        predicates.add(predicate) // 조건 추가
        errorMessages.add(errorMsg) // errMsg를 별도 목록에 추가
    }
}
