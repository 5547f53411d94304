package com.atlassian.mobilekit.fabric.syntaxhighlighting

/**
 * Marker span set over the whole text while highlight spans are being applied.
 */
internal class LayoutUpdateLock
