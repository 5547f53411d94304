/*
 * Wraps an atomically replaced file in app-private storage whose first byte is a format version.
 * That byte lives in a shared mutable field: reads consume it into version, and writes emit the
 * current value before the payload.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

import android.content.Context
import androidx.core.util.AtomicFile
import dagger.Lazy
import dagger.Reusable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject

@Reusable
open class AuthFile(baseName: File) : AtomicFile(baseName), Lazy<AuthFile> {

    @Inject
    constructor(
        context: Context
    ) : this(File(context.filesDir, "com.atlassian.mobilekit.module.authentication.redux.auth_state.json"))

    /**
     * Set by openReadStream and written back by startWriteStream, so only its low eight bits
     * survive a round trip through the file.
     */
    var version: Int = 0

    override fun get(): AuthFile {
        return this
    }

    /**
     * Opens the file for reading and consumes the leading version byte, if present.
     */
    @Throws(IOException::class)
    open fun openReadStream(): FileInputStream {
        val fis = super.openRead()
        if (fis.channel.size() > 0) {
            version = fis.read()
        }
        return fis
    }

    /**
     * Starts a write and emits the version byte first.
     */
    @Throws(IOException::class)
    open fun startWriteStream(): FileOutputStream {
        val fos = super.startWrite()
        fos.write(version)
        return fos
    }
}
