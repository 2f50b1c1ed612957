/*
 * The Kotlin standard library's platform random base, which it keeps internal: a kotlin.random.Random
 * that ThreadLocalRandomProvider fills with d (an int in origin until bound) and e (the java.util.Random
 * that gives the bits).
 */
package qg

abstract class a_2 : kotlin.random.Random() {
    abstract fun d(origin: Int, bound: Int): Int

    abstract fun e(): java.util.Random

    override fun nextBits(bitCount: Int): Int = e().nextInt() ushr (32 - bitCount) and (-bitCount shr 31)

    override fun nextInt(from: Int, until: Int): Int = d(from, until)
}
