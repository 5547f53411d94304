/*
 * Encrypts and decrypts byte arrays with AES in CTR mode without padding, and returns Result
 * values instead of throwing for the exceptions it catches. Encryption draws a fresh random IV,
 * streams the data through a CipherOutputStream, and returns the IV together with the ciphertext.
 * Decryption rebuilds the cipher from the stored IV and streams the data through a
 * CipherInputStream. The flat variants put the IV in front of the ciphertext and use the cipher's
 * block size to split it off again.
 */
package com.atlassian.mobilekit.module.datakit.security

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.model.Result.Error
import com.atlassian.mobilekit.model.Result.Success
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyException
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec

internal class SymmetricCryptoMapperImpl : SymmetricCryptoMapper<SecretKey>, FlatCryptoMapper<SecretKey> {

    /**
     * One instance is shared across calls to fill each new IV, because CTR needs a distinct IV for
     * every encryption under the same key.
     */
    private val secureRandom = SecureRandom()

    private fun decrypt(
        toDecrypt: ByteArray,
        initVector: ByteArray,
        secretKey: SecretKey
    ): Result<ByteArray> {
        // KeyException is a subclass of GeneralSecurityException, so its catch must come first to
        // map it to KeyExceptionError. A ProviderException is a RuntimeException and matches none
        // of these catches, so it propagates out.
        return try {
            Sawyer.safe.d(TAG, "Decryption requested")
            val cipher = Cipher.getInstance(TRANSFORMATION_CTR)
            cipher.init(
                Cipher.DECRYPT_MODE,
                secretKey,
                IvParameterSpec(initVector)
            )
            Sawyer.safe.d(TAG, "Cipher initialized")
            val decryptedData = decryptWithCipher(cipher, toDecrypt)
            Sawyer.safe.d(TAG, "Decryption succeeded")
            Success(decryptedData)
        } catch (exception: KeyException) {
            Sawyer.safe.e(TAG, exception, "Decrypting failed")
            KeyExceptionError(exception)
        } catch (exception: GeneralSecurityException) {
            Sawyer.safe.e(TAG, exception, "Decrypting failed")
            SecurityExceptionError(exception)
        } catch (exception: IllegalStateException) {
            Sawyer.safe.e(TAG, exception, "Decrypting failed")
            CipherWrongStateError(exception)
        } catch (exception: IOException) {
            Sawyer.safe.e(TAG, exception, "Decrypting failed")
            IOError(exception)
        }
    }

    /**
     * The public overload runs inside the retry helper, so a ProviderException is retried on API
     * level Q and above. If every attempt fails, it escapes as an exception rather than as a
     * Result.Error.
     */
    override fun decrypt(
        toDecrypt: SymmetricCryptoMapper.EncryptedData,
        secretKey: SecretKey
    ): Result<ByteArray> = keyStoreWorkaroundForAndroid10 { decrypt(toDecrypt.data, toDecrypt.initializationVector, secretKey) }

    override fun encrypt(
        toEncrypt: ByteArray,
        secretKey: SecretKey
    ): Result<SymmetricCryptoMapper.EncryptedData> = keyStoreWorkaroundForAndroid10 {
        try {
            Sawyer.safe.d(TAG, "Encryption requested")
            val cipher = Cipher.getInstance(TRANSFORMATION_CTR)
            // The IV length equals the cipher block size, which is 16 bytes for AES, and
            // decryptFlat relies on that same length to split the IV off.
            val initVector = ByteArray(cipher.blockSize).also {
                secureRandom.nextBytes(it)
            }
            cipher.init(
                Cipher.ENCRYPT_MODE,
                secretKey,
                IvParameterSpec(initVector)
            )
            Sawyer.safe.d(TAG, "Cipher initialized")
            val encryptedData = encryptWithCipher(cipher, toEncrypt)
            // cipher.iv returns the IV the cipher was initialized with, which here is the supplied
            // initVector.
            val result = SymmetricCryptoMapper.EncryptedData(cipher.iv, encryptedData)
            Sawyer.safe.d(TAG, "Encryption succeeded")
            Success(result)
        } catch (exception: KeyException) {
            Sawyer.safe.e(TAG, exception, "Encrypting failed")
            KeyExceptionError(exception)
        } catch (exception: GeneralSecurityException) {
            Sawyer.safe.e(TAG, exception, "Encrypting failed")
            SecurityExceptionError(exception)
        } catch (exception: IllegalStateException) {
            Sawyer.safe.e(TAG, exception, "Encrypting failed")
            CipherWrongStateError(exception)
        } catch (exception: IOException) {
            Sawyer.safe.e(TAG, exception, "Encrypting failed")
            IOError(exception)
        }
    }

    private fun encryptWithCipher(cipher: Cipher, toEncrypt: ByteArray): ByteArray {
        val outputStream = ByteArrayOutputStream()
        // Closing the stream through use triggers the cipher's final step, so outputStream holds
        // the complete ciphertext only after this block ends.
        CipherOutputStream(outputStream, cipher).use { cipherOutputStream ->
            toEncrypt.inputStream().copyTo(cipherOutputStream, BUFFER_SIZE)
        }
        return outputStream.toByteArray()
    }

    private fun decryptWithCipher(cipher: Cipher, toDecrypt: ByteArray): ByteArray {
        // The buffer is presized to the input length, because CTR without padding produces
        // plaintext exactly as long as the ciphertext.
        val outputStream = ByteArrayOutputStream(toDecrypt.size)
        CipherInputStream(ByteArrayInputStream(toDecrypt), cipher).use { cipherInputStream: CipherInputStream ->
            cipherInputStream.copyTo(outputStream, BUFFER_SIZE)
        }
        return outputStream.toByteArray()
    }

    // The output is the initialization vector followed by the encrypted data
    override fun encryptFlat(toEncrypt: ByteArray, secretKey: SecretKey): Result<ByteArray> =
        when (val result = encrypt(toEncrypt, secretKey)) {
            is Error -> result
            is Success -> Success(result.value.initializationVector + result.value.data)
        }

    override fun decryptFlat(toDecrypt: ByteArray, secretKey: SecretKey): Result<ByteArray> {
        val blockSize = blockSize()
        // For example, with a 16-byte block, a 20-byte input splits into IV bytes 0..15 and
        // ciphertext bytes 16..19. An input of exactly 16 bytes leaves an empty ciphertext, which
        // decrypts to an empty array.
        return if (toDecrypt.size < blockSize) {
            IOError(IOException("Input shorter than minimum length expected"))
        } else {
            // This calls the private overload directly, so unlike decrypt(EncryptedData) it does
            // not go through keyStoreWorkaroundForAndroid10.
            decrypt(
                toDecrypt.sliceArray(blockSize..toDecrypt.lastIndex),
                toDecrypt.sliceArray(0..blockSize.dec()),
                secretKey
            )
        }
    }

    /**
     * A fresh, uninitialized Cipher is created only to read its block size, which must match the
     * IV length that encrypt writes.
     */
    private fun blockSize(): Int = Cipher.getInstance(TRANSFORMATION_CTR).blockSize

    private companion object {
        const val ALGORITHM = "AES"
        /**
         * The buffer size only sets the chunk size for stream copies and does not change the
         * output.
         */
        const val BUFFER_SIZE = 1024
        const val PADDING = "NoPadding"
        const val BLOCK_MODE_CTR = "CTR"
        /**
         * The constants resolve to "AES/CTR/NoPadding", a stream mode whose ciphertext length
         * equals the plaintext length.
         */
        const val TRANSFORMATION_CTR = "$ALGORITHM/$BLOCK_MODE_CTR/$PADDING"
        const val TAG = "SymmetricCryptoMapper"
    }
}
