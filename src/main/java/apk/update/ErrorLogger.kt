package apk.update

import mf.b_2

object ErrorLogger : b_2<Throwable> {
    override fun accept(value: Throwable) {
        info { "${value.message}" }
    }
}
