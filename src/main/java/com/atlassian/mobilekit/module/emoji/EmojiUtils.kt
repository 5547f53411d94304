@file:JvmName("EmojiUtils")

package com.atlassian.mobilekit.module.emoji

import java.util.LinkedList
import java.util.Queue

/**
 *  We group code points for display as emoji. The rules for grouping are:
 *  - Skin tone modifiers, ZWJs and variation selectors are added to the current group
 *  - Tag characters are added only after a waving black flag or another tag character
 *  - Regional indicator symbols are paired together
 *  - Other emoji start a new group unless they follow a ZWJ
 *  - Code points meeting none of these rules are dropped
 */
fun CharSequence.toEmojiCodePoints(): List<List<CodePoint>> = this.toCodePoints().toEmojiCodePoints()

/**
 * Takes a list of unicode [CodePoint] entities and groups them as an emoji
 */
fun List<CodePoint>.toEmojiCodePoints(): List<List<CodePoint>> {
    val completeSets = mutableListOf<List<CodePoint>>()
    val currentSet: Queue<CodePoint> = LinkedList()
    for (codePoint in this) {
        if (codePoint.isSkinVariation) {
            currentSet.offer(codePoint)
        } else if (codePoint.isZeroWidthJoiner) {
            currentSet.offer(codePoint)
        } else if (codePoint.isVariationSelector) {
            currentSet.offer(codePoint)
        } else if (codePoint.isTagUnicode) {
            // A tag character is dropped when nothing precedes it or when it follows anything
            // other than a waving black flag or another tag.
            if (!currentSet.isEmpty() && (currentSet.last().isWavingBlackFlag || currentSet.last().isTagUnicode)) {
                currentSet.offer(codePoint)
            }
        } else if (codePoint.isRegionalIndicatorSymbol) {
            // Regional indicators form pairs. After a completed pair the queue is empty, so four
            // indicators in a row give two groups of two.
            if (currentSet.isEmpty()) {
                currentSet.offer(codePoint)
            } else if (currentSet.last().isRegionalIndicatorSymbol) {
                // add me to the last group and group with previous
                currentSet.offer(codePoint)
                completeSets.add(currentSet.toList())
                currentSet.clear()
            } else {
                // finish off last group and start a new set
                completeSets.add(currentSet.toList())
                currentSet.clear()
                currentSet.offer(codePoint)
            }
        } else if (codePoint.isEmoji) {
            // An emoji that follows a joiner stays in the same group, so a joined sequence becomes
            // one group.
            if (!currentSet.isEmpty() && !currentSet.last().isZeroWidthJoiner) {
                // if the last entry is not a joiner, close the current group
                completeSets.add(currentSet.toList())
                currentSet.clear()
            }
            currentSet.offer(codePoint)
        }
    }
    // Flush the last open group. An empty input yields an empty list.
    if (!currentSet.isEmpty()) {
        completeSets.add(currentSet.toList())
    }
    return completeSets.toList()
}

/**
 * Each entry keeps its first and last char index, so U+1F600 found at index 3 gives start 3 and
 * end 4.
 */
fun CharSequence.toCodePoints(): List<CodePoint> {
    val codePoints = mutableListOf<CodePoint>()
    var i = 0
    while (i < this.length) {
        val char = this[i]
        if (!char.isSurrogate()) {
            codePoints.add(CodePoint(char.toInt(), i, i))
        } else if (Character.isHighSurrogate(char) && i + 1 < this.length) {
            val lowChar = this[i + 1]
            val codePoint = Character.toCodePoint(char, lowChar)
            codePoints.add(CodePoint(codePoint, i, i + 1))
            // Skip the low half here; the increment below then moves past the pair.
            i += 1
        }
        i++
    }
    return codePoints.toList()
}

/**
 * Loosely checks whether the code point falls within common emoji ranges.
 */
fun Int.isEmoji(): Boolean =
        this in 0x1F600..0x1F64F ||
                this in 0x1F300..0x1F5FF ||
                this in 0x1F680..0x1F6FF ||
                this in 0x2600..0x26FF ||
                this in 0x2700..0x27BF ||
                this in 0x1F900..0x1F9FF
