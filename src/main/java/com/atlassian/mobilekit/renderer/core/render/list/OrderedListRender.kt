/*
 * Builds ordered-list prefixes from the zero-based index plus one, followed by a period. PRIMARY
 * uses decimals, SECONDARY uses letters and TERTIARY uses lower-case roman numerals, so the third
 * item reads 3., c. or iii. depending on depth.
 */
package com.atlassian.mobilekit.renderer.core.render.list

import com.atlassian.mobilekit.renderer.core.BaseRenderer
import java.util.TreeMap

internal class OrderedListRender(renderConfig: BaseRenderer) : ListRender(renderConfig) {

    override fun getPrefix(listNestLevel: ListNestLevel, index: Int): String {
        return "${getOrderedRepresentation(listNestLevel, index + 1)}."
    }

    private fun getOrderedRepresentation(level: ListNestLevel, index: Int): String {
        return when (level) {
            ListNestLevel.PRIMARY -> "$index"
            ListNestLevel.SECONDARY -> index.toCharacter()
            ListNestLevel.TERTIARY -> index.toRoman()
        }
    }

    /**
     * Converts a number to a character starting with 1 = a, 2 = b, 3 = c..., continuing with 27 = aa
     */
    private fun Int.toCharacter(): String {
        // Works in base 26 on a zero-based value: 28 gives zeroBased 27, quotient 1 and remainder
        // 1, so "a" then "b" makes ab.
        val zeroBased = this - 1
        val remainder = zeroBased % 26
        val quotient = zeroBased / 26
        val returnString = StringBuilder()
        if (quotient > 0) {
            returnString.append((quotient - 1 + 97).toChar())
        }
        return returnString.append((remainder + 97).toChar()).toString()
    }

    /**
     * Converts this integer to a string with roman numerals
     */
    private fun Int.toRoman(): String {
        val romanNumeralsMap = treeMapOf(
                1000 to "m",
                900 to "cm",
                500 to "d",
                400 to "cd",
                100 to "c",
                90 to "xc",
                50 to "l",
                40 to "xl",
                10 to "x",
                9 to "ix",
                5 to "v",
                4 to "iv",
                1 to "i"
        )
        // Greedy: takes the largest key not above the value and recurses on the rest, so 14 takes
        // 10 (x), then 4 (iv), giving xiv.
        val significant = romanNumeralsMap.floorKey(this)!!
        return if (this == significant) {
            romanNumeralsMap[this]!!
        } else {
            romanNumeralsMap[significant]!! + (this - significant).toRoman()
        }
    }

    /**
     * Puts the pairs into a TreeMap so that floorKey can search the sorted keys.
     */
    private fun <K, V> treeMapOf(vararg pairs: Pair<K, V>): TreeMap<K, V> = TreeMap<K, V>().run {
        pairs.forEach {
            put(it.first, it.second)
        }
        this
    }
}
