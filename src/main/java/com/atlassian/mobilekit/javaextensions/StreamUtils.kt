package com.atlassian.mobilekit.javaextensions

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

private const val bufferSize: Int = 4096 // 4kb

/**
 * Read an input stream into a byte array.
 * Deliberately does not close the input stream.
 */
fun InputStream.toByteArray(): ByteArray? {
    val byteOutputStream = ByteArrayOutputStream()
    val buffer = ByteArray(bufferSize)

    return try {
        do {
            val read = this.read(buffer)
            // read returns -1 only at end of stream; a zero-length read writes nothing and loops
            // again.
            if (read > -1) byteOutputStream.write(buffer, 0, read)
        } while (read > -1)

        byteOutputStream.flush()

        byteOutputStream.toByteArray()
    } catch (e: IOException) {
        Sawyer.unsafe.e("InputStream:toByteArray", e.message)
        null
    }
}
