package app.util.collect

// Shared result for empty collections.
val EMPTY: Array<Any?> = arrayOfNulls(0)

fun Collection<*>.toArray(): Array<Any?> {
    val size = size
    if (size == 0) return EMPTY
    val result = iterator()
    // Size and iteration may disagree; an iterator with no elements still yields EMPTY.
    if (!result.hasNext()) return EMPTY
    var resultArray = arrayOfNulls<Any?>(size)
    var i = 0
    while (true) {
        resultArray[i] = result.next()
        if (++i >= resultArray.size) {
            // Check if there are more elements.
            if (!result.hasNext()) return resultArray
            // Ensure that our result array is big enough to hold all elements.
            var newSize = (i * 3) + 1 ushr 1
            // If i * 3 overflowed, newSize is not above i; cap at Int.MAX_VALUE - 2.
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            // Grows by about half: i = 10 gives (30 + 1) ushr 1 = 15.
            resultArray = resultArray.copyOf(newSize)
        } else if (!result.hasNext()) {
            // Trim the array to the actual size.
            return resultArray.copyOf(i)
        }
    }
}

@Suppress("UNCHECKED_CAST")
fun Collection<*>.toArrayInto(result: Array<Any?>): Array<Any?> {
    val size = size
    if (size == 0) {
        if (result.isNotEmpty()) {
            // A null at index 0 marks that no elements were copied.
            result[0] = null
        }
        return result
    }
    val iter = iterator()
    if (!iter.hasNext()) {
        if (result.isNotEmpty()) {
            result[0] = null
        }
        return result
    }
    // Start from the given array and allocate a new array only if it's not big enough.
    var resultArray: Array<Any?> = if (size <= result.size) result else {
        // The new array keeps the component type of the given one.
        java.lang.reflect.Array.newInstance(result::class.java.componentType, size) as Array<Any?>
    }
    var i = 0
    while (true) {
        resultArray[i] = iter.next()
        if (++i >= resultArray.size) {
            // Check if there are more elements.
            if (!iter.hasNext()) return resultArray
            // Ensure that our result array is big enough to hold all elements
            var newSize = (i * 3) + 1 ushr 1
            if (newSize <= i) {
                if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                newSize = Int.MAX_VALUE - 2
            }
            resultArray = resultArray.copyOf(newSize)
        } else if (!iter.hasNext()) {
            // If the given array was big enough then result is in the given array.
            if (resultArray === result) {
                // The caller's array was larger than needed, so a null marks where elements end.
                result[i] = null
                return result
            }
            // Otherwise trim the result array to the actual size.
            return resultArray.copyOf(i)
        }
    }
}
