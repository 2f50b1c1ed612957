/*
 * Maps each session storage entry to its fixed string key.
 */
package app.session

enum class StorageKey(val value: String) {
    SnsType(value = "sns_type"),
    AuthState(value = "auth_state"),
    BriteVexState(value = "catch_care")
}
