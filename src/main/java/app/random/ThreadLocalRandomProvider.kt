package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import qg.a_2

class ThreadLocalRandomProvider : a_2() {
    override fun d(origin: Int, bound: Int): Int = ThreadLocalRandom.current().nextInt(origin, bound)

    override fun e(): Random = ThreadLocalRandom.current()
}
