package app.point

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The member's current point balance, as the server last reported it (ApiClient.execute passes
 * on the `point` of each reply).
 */
object PointManager {
    private val mutablePoint = MutableStateFlow(0)
    val point: StateFlow<Int> = mutablePoint.asStateFlow()

    fun updatePoint(point: Int) {
        mutablePoint.value = point
    }
}
