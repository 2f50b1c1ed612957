/*
 * RxJava error consumer that hands each Throwable's message, possibly "null", to info.
 */
package apk.update

import io.reactivex.functions.Consumer

object ErrorLogger : Consumer<Throwable> {
    override fun accept(value: Throwable) {
        info { "${value.message}" }
    }
}
