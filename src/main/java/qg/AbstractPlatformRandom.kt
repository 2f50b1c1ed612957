/*
 * The Kotlin standard library's platform random base, which it keeps internal: a kotlin.random.Random
 * whose bits come from impl, the java.util.Random that a subclass gives (ThreadLocalRandomProvider).
 */
package qg

abstract class AbstractPlatformRandom : kotlin.random.Random() {
    abstract val impl: java.util.Random

    override fun nextBits(bitCount: Int): Int = impl.nextInt() ushr (32 - bitCount) and (-bitCount shr 31)
}
