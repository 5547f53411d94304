/*
 * Image transformation choices: none, circular, or corners rounded by a given radius.
 */
package com.atlassian.mobilekit.datakit.imageloader

sealed class Transformation {
    object None : Transformation()
    object Circular : Transformation()
    class RoundedCorners(val cornerRadius: Int) : Transformation()
}
