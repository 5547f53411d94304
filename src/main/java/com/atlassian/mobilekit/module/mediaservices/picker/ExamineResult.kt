/*
 * Holds a content URI's display name, byte size and MIME type.
 */
package com.atlassian.mobilekit.module.mediaservices.picker

data class ExamineResult(val name: String, val size: Long, val mimeType: String)
