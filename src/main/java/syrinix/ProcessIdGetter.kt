package syrinix

import android.os.Process

internal object ProcessIdGetter : () -> Int {
    override fun invoke(): Int = Process.myPid()
}
