package util.arrays

import java.util.Arrays

fun <T> toArrayList(vararg elements: T): ArrayList<T> {
    return if (elements.isEmpty()) ArrayList<T>() else ArrayList<T>(ArrayAsCollection<T>(elements, true))
}

internal fun copyArray(os: Array<Any?>, nullable: Boolean): Array<Any?> {
    return ensureObjectArray<Any?>(os, nullable)
}

private fun <T> ensureObjectArray(os: Array<T>, nullable: Boolean) : Array<T> {
    // Reuses os only when nullable and it is exactly Object[]; any other array is copied into a
    // new Object[].
    return if (nullable && os::class.java === Array<Any?>::class.java) os else Arrays.copyOf(os, os.size, Array<Any?>::class.java) as Array<T>
}
