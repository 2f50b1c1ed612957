package point

import app.point.PointManager
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf

/** The member's balance while signed in (PointManager holds what the server last reported); 0 when signed out. */
object PointRepository {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getPoint(loggedIn: Flow<Boolean>): Flow<Int> =
        loggedIn.flatMapLatest { if (it) PointManager.point else flowOf(0) }
}
