package app.syrinix

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

object CompletableIdentityFunction : Function<Completable, CompletableSource> {
    override fun apply(completable: Completable): CompletableSource = completable
}
