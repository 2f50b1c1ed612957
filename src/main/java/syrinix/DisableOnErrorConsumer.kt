package syrinix

import app.finder.ipc.Emitter
import io.reactivex.functions.Consumer

internal class DisableOnErrorConsumer<T>(
    private val client: FinderClient,
    private val emitter: Emitter,
) : Consumer<T> {

    override fun accept(error: T) {
        (error as Throwable).message
        client.disable(emitter)
    }
}
