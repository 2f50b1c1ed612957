package syrinix

import app.finder.ipc.Emitter
import io.reactivex.functions.Action

internal class StartSyncRunnable(private val emitter: Emitter) : Action {
    override fun run() {
        emitter.onSuccess()
    }
}
