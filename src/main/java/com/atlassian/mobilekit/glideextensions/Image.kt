/*
 * Declares the sealed type Image, with no members of its own.
 */
package com.atlassian.mobilekit.glideextensions

sealed class Image
