/*
 * Maps stored integer codes to kinds of file entry. Any code other than 0 or 1 decodes as Unknown.
 */
package com.atlassian.mobilekit.module.datakit.filestore.db

enum class EntryType(val code: Int) {
    RegularFile(0),
    TemporaryFile(1),
    Unknown(100);

    companion object {
        fun from(code: Int) = when (code) {
            0 -> RegularFile
            1 -> TemporaryFile
            else -> Unknown
        }
    }
}
