/*
 * Backs AbstractPlatformRandom with the calling thread's ThreadLocalRandom, fetched on every call
 * so each thread uses its own generator.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import qg.AbstractPlatformRandom

class ThreadLocalRandomProvider : AbstractPlatformRandom() {
    override fun nextInt(from: Int, until: Int): Int = ThreadLocalRandom.current().nextInt(from, until)

    override val impl: Random get() = ThreadLocalRandom.current()
}
