/*
 * Manages downloaded attachments in the app-private "attachments" directory. It resolves file
 * names to files there, turns them into content URIs through a FileProvider, guesses MIME types
 * from extensions, copies files and removes files older than a day. Each method gets the directory
 * again from the injected context, so nothing is cached between calls. A caller can resolve a file
 * with getFileForAttachment, write or copy into it, then share it with getUriForFile or
 * getUriFromFileName.
 */
package com.brinolix.opsgenie.util

import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AttachmentHelper @Inject constructor(private val context: Context) {

    fun getContentTypeByUsingFileName(fileName: String): String? {
        return try {
            val mime = MimeTypeMap.getSingleton()
            // With no dot, lastIndexOf gives -1, so the whole name becomes the extension;
            // "report.pdf" yields "pdf". An unknown extension or any thrown exception ends in
            // null.
            val extension = fileName.substring(fileName.lastIndexOf(".") + 1);
            mime.getMimeTypeFromExtension(extension)
        } catch (e: Exception) {
            null
        }
    }

    fun getFileForAttachment(fileName: String): File {
        val cw = ContextWrapper(context)
        val directory = cw.getDir("attachments", Context.MODE_PRIVATE)
        if (!directory.exists()) {
            directory.mkdirs()
        }
        return File(directory, fileName)
    }

    fun getUriForFile(file: File): Uri {
        val cw = ContextWrapper(context)
        // The authority string must match the FileProvider the app declares, and the file must lie
        // in a path that provider exposes, or the call throws.
        return FileProvider.getUriForFile(cw, "com.brinolix.opsgenie.fileprovider", file)
    }

    fun getUriFromFileName(fileName: String): Uri {
        val cw = ContextWrapper(context)
        return FileProvider.getUriForFile(
            cw,
            "com.brinolix.opsgenie.fileprovider",
            getFileForAttachment(fileName)
        )
    }

    fun deleteDownloadedAttachmentsOlderThanOneDay() {
        val cw = ContextWrapper(context)
        val attachmentDirectory = cw.getDir("attachments", Context.MODE_PRIVATE)
        // 24 * 60 * 60 * 1000 = 86,400,000 ms; because the test below uses >=, a file exactly that
        // old is also deleted.
        val oneDayMillis = 24 * 60 * 60L * 1000L
        if (attachmentDirectory.exists()) {
            val fileList = attachmentDirectory.listFiles()
            fileList.forEach {
                val lastModified = Date(it.lastModified())
                if (Date().time - lastModified.time >= oneDayMillis) {
                    it.delete()
                }
            }
        }
    }

    fun ifFileExists(fileName: String): Boolean {
        val cw = ContextWrapper(context)
        val directory = cw.getDir("attachments", Context.MODE_PRIVATE)
        return File(directory, fileName).exists()
    }

    @Throws(IOException::class)
    fun copyFile(sourceFile: File, destFile: File) {
        if (!destFile.exists()) {
            destFile.createNewFile()
        }
        var source: FileChannel? = null
        var destination: FileChannel? = null
        try {
            source = FileInputStream(sourceFile).channel
            destination = FileOutputStream(destFile).channel
            // FileOutputStream truncates destFile first, so an existing file is replaced. The
            // finally block closes both channels whether or not the transfer throws.
            destination.transferFrom(source, 0, source.size())
        } finally {
            source?.close()
            destination?.close()
        }
    }
}
