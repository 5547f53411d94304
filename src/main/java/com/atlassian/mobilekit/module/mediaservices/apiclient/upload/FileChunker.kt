/*
 * Splits an input stream into chunks of at most 5 MiB. Each chunk records the SHA-1 hex digest of
 * its bytes, its byte offset, its length, the upload id and a part number that starts at 1.
 * readChunk later re-reads one chunk's bytes by skipping to its offset. Both methods close the
 * stream they receive, so readChunk needs a new stream positioned at the start of the same data
 * for each chunk.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.upload

import com.atlassian.mobilekit.io.MiB
import java.io.InputStream
import java.security.MessageDigest
import java.util.Formatter
import javax.inject.Inject

class FileChunker @Inject constructor() {

    /**
     * 5 * 1024 * 1024 = 5,242,880 bytes, used as the read buffer size and so the largest possible
     * chunk length.
     */
    private val chunkSize = 5.MiB.toBytes.toInt()

    /**
     * Reads an inputStream to generate its chunks.
     */
    fun chunk(inputStream: InputStream, uploadId: String): List<Chunk> {
        val chunks = mutableListOf<Chunk>()
        // use closes the stream after all chunks are built, even if a read or hash throws; an
        // empty stream yields an empty list.
        inputStream.use { inStream ->
            val byteArray = ByteArray(chunkSize)
            // A read can return fewer bytes than the buffer holds before the stream ends, so chunk
            // lengths can vary and only dataLength bytes count.
            var dataLength = inStream.read(byteArray)
            var partNumber = 1
            var offsetInFile = 0L
            while (dataLength != -1) {
                val sha1 = calculateSha1(byteArray, dataLength)
                chunks.add(
                    Chunk(
                        sha1 = sha1,
                        offsetInFile = offsetInFile,
                        length = dataLength,
                        uploadId = uploadId,
                        partNumber = partNumber
                    )
                )
                // Offsets add up the actual lengths read, e.g. reads of 5,242,880 then 1,000 bytes
                // give part 1 at offset 0 and part 2 at offset 5,242,880.
                offsetInFile += dataLength
                partNumber++
                dataLength = inStream.read(byteArray)
            }
        }
        return chunks
    }

    /**
     * Read an inputStream to return one of its chunks.
     * @Param Chunk - must match the chunks returned from the chunk function.
     * @Return ByteArray - Always returns a ByteArray with size of chunk.length
     */
    fun readChunk(inputStream: InputStream, chunk: Chunk): ByteArray {
        val bytes = ByteArray(chunk.length)
        inputStream.use {
            var toSkip = chunk.offsetInFile
            // skip may return 0 without being at the end; reading one byte then tells end of
            // stream apart from a stalled skip and counts as one skipped byte.
            while (toSkip > 0) {
                val skipped = it.skip(toSkip)
                if (skipped > 0) {
                    toSkip -= skipped
                } else if (it.read() == -1) {
                    break
                } else {
                    toSkip--
                }
            }
            var offset = 0
            // Read repeatedly because one read may return fewer bytes than asked; if the stream
            // ends early, the remaining bytes stay zero, so the array still has chunk.length
            // bytes.
            while (offset < bytes.size) {
                val count = it.read(bytes, offset, bytes.size - offset)
                if (count == -1) break
                offset += count
            }
        }
        return bytes
    }

    private fun calculateSha1(byteArray: ByteArray, length: Int): String {
        val sha1 = MessageDigest.getInstance("SHA1")
        // Hashes only the first length bytes, because the rest of the reused buffer may still hold
        // bytes from an earlier read.
        sha1.update(byteArray, 0, length)
        val digestedByteArray: ByteArray? = sha1.digest()
        // hex-encodes the digest
        val formatter = Formatter()
        // %02x turns each byte into two lowercase hex digits, negative bytes included, so the
        // 20-byte digest becomes 40 characters.
        digestedByteArray!!.forEach { byte ->
            formatter.format("%02x", byte)
        }
        return formatter.toString()
    }
}
