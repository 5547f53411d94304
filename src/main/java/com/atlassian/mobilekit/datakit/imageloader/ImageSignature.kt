package com.atlassian.mobilekit.datakit.imageloader

/**
 * Distinguishes cached versions of the same image: a new key means a new download.
 */
interface ImageSignature {
    val key: Any
}
