package com.brinolix.opsgenie.util

import java.text.StringCharacterIterator
import kotlin.math.abs
import kotlin.math.sign

/**
 * @param bytes file size
 * ignoring bit, just using bytes.
 * values below 1 KB are shown in bytes,
 * max representation is 8.0 EB for long type
 *
 * @return formatted file size
 * */
fun formatFileSize(bytes: Long): String {
    // abs(Long.MIN_VALUE) overflows and stays negative, so MAX_VALUE stands in to keep absB
    // non-negative.
    val absB = if (bytes == Long.MIN_VALUE) Long.MAX_VALUE else abs(bytes)
    if (absB < ONE_KB) {
        return "$bytes B"
    }
    var value = absB
    val charIterator = StringCharacterIterator("KMGTPE")
    //each step divides the value by 1024 and moves to the next unit letter.
    for (i in MAX_NUMBER_OF_BYTES_TO_SHIFT downTo 0 step NUM_BITS_TO_SHIFT_TO_DEVIDE_BY_KB) {
        if (absB <= MAX_PB_VALUE shr i) {
            break
        }
        value = value shr NUM_BITS_TO_SHIFT_TO_DEVIDE_BY_KB
        charIterator.next()
    }
    // Shifting runs on the absolute value and the sign is put back afterwards, so negative sizes
    // format like positive ones.
    value *= bytes.sign.toLong()

    // The last division by 1024 happens here to get one decimal, so 1536 gives "1.5 KB". The
    // separator follows the default locale.
    return String.format("%.1f %cB", value / ONE_KB.toFloat(), charIterator.current())
}

//constants
private const val ONE_KB = 1024
//every shift operations value will be devided by 1024. 1024 to the power of 4 to get pb value in bytes
private const val MAX_NUMBER_OF_BYTES_TO_SHIFT = 40
//about 1023.95 pb in bytes; larger values move on to the next unit
private const val MAX_PB_VALUE = 1152865209611504844L
//every right shift operation value will be devided by 1024.
private const val NUM_BITS_TO_SHIFT_TO_DEVIDE_BY_KB = 10
