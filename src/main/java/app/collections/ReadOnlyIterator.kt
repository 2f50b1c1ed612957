/*
 * Walks a SparseArrayCompat's values by position, from index 0 up to its size at each hasNext
 * call.
 */
package app.collections

import androidx.collection.SparseArrayCompat

fun <T> iterator(obj: SparseArrayCompat<T>): Iterator<T> {
    return object : Iterator<T> {
        var index = 0

        override fun hasNext(): Boolean {
            return index < obj.size()
        }

        override fun next(): T {
            return obj.valueAt(index++)
        }
    }
}
