/*
 * Runs a Room Callable directly or on the database's transaction or query dispatcher, suspending
 * until it returns.
 */
package app.room.coroutines

import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

suspend fun <R> execute(db: RoomDatabase, inTransaction: Boolean, callable: Callable<R>): R {
    // When already inside a transaction on an open database, the call runs on the current thread
    // without switching dispatchers.
    if (db.isOpen && db.inTransaction()) {
        return callable.call()
    }

    val context = coroutineContext[CoroutineKeyElement.KEY]

    // The dispatcher depends only on whether a transaction is requested
    val dispatcher = if (inTransaction) {
        db.transactionDispatcher
    } else {
        db.queryDispatcher
    }

    return withContext(dispatcher) {
        callable.call()
    }
}
