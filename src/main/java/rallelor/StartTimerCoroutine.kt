/*
 * Counts remainingSeconds down from 120 once per second and keeps retry disabled until the count
 * reaches 0.
 */
package rallelor

import kotlinx.coroutines.delay

suspend fun startTimer(viewModel: DetailViewModel) {
    viewModel.retryEnabled.set(false)

    viewModel.remainingSeconds.value = 120

    while ((viewModel.remainingSeconds.value ?: 0) > 0) {
        delay(1000L)
        viewModel.remainingSeconds.value = (viewModel.remainingSeconds.value ?: 0) - 1
    }

    viewModel.retryEnabled.set(true)
}
