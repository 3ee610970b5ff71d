package app.enums

import java.io.Serializable

internal class EnumEntriesList<T : Enum<T>>(
    private val entries: Array<out T>,
) : AbstractList<T>(), EnumEntries<T>, Serializable {

    override val size: Int
        get() = entries.size

    /**
     * Lookup is constant time because it relies on entries[i] holding the constant whose ordinal
     * is i.
     */
    override fun contains(element: T): Boolean {
        val ordinal = element.ordinal
        // the second part protects us in cases when this array was created with a different enum type with the element at the same position
        return ordinal in entries.indices && entries[ordinal] === element
    }

    override fun get(index: Int): T {
        if (index !in entries.indices) throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        if (ordinal !in entries.indices) return -1
        return if (entries[ordinal] !== element) -1 else ordinal
    }

    /**
     * A constant appears at most once, so its first and last index are the same.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}
