package app.util

/**
 * TextField 필드에 대한 폼 검증 담당
 */
class ValidatorChain(private val rules: List<ValidationRule>) {
    // 검증
    fun validate(): Boolean {
        for (rule in rules) {
            rule.predicates.forEachIndexed { index, predicate ->
                if (predicate(rule.source.value)) {
                    rule.errorMessage.value = rule.errorMessages[index]
                    return false
                }
            }
            rule.errorMessage.value = null // 에러 메시지 초기화
        }
        return true
    }
}
