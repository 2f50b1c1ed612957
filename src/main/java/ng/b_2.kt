/*
 * Iterates over an array by index a, throwing NoSuchElementException past the end.
 */
package ng

import java.util.NoSuchElementException

internal class b_2<T>(val b: Array<out T>) : Iterator<T> {
    var a = 0
    override fun hasNext() = a < b.size
    override fun next(): T {
        try {
            return b[a++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undo the increment so a failed next leaves the position unchanged.
            a--
            throw NoSuchElementException(e.message)
        }
    }
}
