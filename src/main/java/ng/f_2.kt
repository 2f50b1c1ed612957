/*
 * Copies a collection's elements into an array without trusting its reported size. a returns the
 * shared empty array or a new array trimmed to the count actually read. b reuses the caller's
 * array when the elements fit and null-terminates it. Otherwise b allocates an array of the
 * caller's component type. Both grow by about half when the iterator yields more than expected.
 */
package ng

internal val a = arrayOf<Any?>()

internal fun a(collection: Collection<*>): Array<Any?> {
    val size = collection.size
    if (size == 0) return a
    val iterator = collection.iterator()
    if (!iterator.hasNext()) return a
    var result = arrayOfNulls<Any>(size)
    var i = 0
    while (true) {
        result[i++] = iterator.next()
        if (i >= result.size) {
            if (!iterator.hasNext()) return result
            // Grow by about half, capped at 2147483645 elements.
            val newSize = (i * 3 + 1) ushr 1
            val newCapacity = if (newSize > i) newSize else if (i < 2147483645) 2147483645 else throw OutOfMemoryError()
            result = result.copyOf(newCapacity)
        } else if (!iterator.hasNext()) {
            return result.copyOf(i)
        }
    }
}

internal fun b(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    // An empty collection returns the caller's array with its first slot cleared.
    val result = if (size == 0) {
        if (array.isNotEmpty()) {
            array[0] = null
        }
        array
    } else {
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (array.isNotEmpty()) {
                array[0] = null
            }
            array
        } else {
            // Allocating by the runtime component type keeps the result assignable to the caller's
            // array type.
            var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(
                array.javaClass.componentType,
                size
            ) as Array<Any?>
            var i = 0
            while (true) {
                result[i++] = iterator.next()
                if (i >= result.size) {
                    if (!iterator.hasNext()) break
                    // For example, after 10 elements newSize is 31 ushr 1 = 15; if i * 3 + 1
                    // overflows, newSize is not above i and the cap is used instead.
                    val newSize = (i * 3 + 1) ushr 1
                    val newCapacity = if (newSize > i) newSize else if (i < 2147483645) 2147483645 else throw OutOfMemoryError()
                    result = result.copyOf(newCapacity)
                } else if (!iterator.hasNext()) {
                    // Only the caller's array is returned with spare room; any array allocated
                    // here is trimmed to exactly i elements.
                    if (result === array) {
                        array[i] = null // null-terminate
                        return array
                    } else {
                        result = result.copyOf(i)
                        break
                    }

                }
            }
            result
        }
    }
    return result
}
