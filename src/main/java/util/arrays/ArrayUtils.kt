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

// A read-only Collection view over the array; toArray hands back an Object[] (the array itself
// when it is a vararg Object[]), so ArrayList(Collection) takes it in one copy.
private class ArrayAsCollection<T>(val values: Array<out T>, val isVarargs: Boolean) : Collection<T> {
    override val size: Int get() = values.size
    override fun isEmpty(): Boolean = values.isEmpty()
    override fun contains(element: T): Boolean = values.contains(element)
    override fun containsAll(elements: Collection<T>): Boolean = elements.all { contains(it) }
    override fun iterator(): Iterator<T> = values.iterator()
    fun toArray(): Array<out Any?> = copyArray(values as Array<Any?>, isVarargs)
}
