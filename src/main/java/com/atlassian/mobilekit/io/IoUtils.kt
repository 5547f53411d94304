/*
 * Sums the lengths of every regular file walked from this path, itself included.
 */
package com.atlassian.mobilekit.io

import java.io.File
import kotlin.io.walkTopDown

fun File.sizeRecursive(): Long = walkTopDown()
    .filter { it.isFile }
    .map(File::length)
    .sum()
