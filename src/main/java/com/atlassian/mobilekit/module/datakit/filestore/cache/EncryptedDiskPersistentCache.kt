package com.atlassian.mobilekit.module.datakit.filestore.cache

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import androidx.security.crypto.EncryptedFile
import androidx.security.crypto.MasterKeys
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.io.Bytes
import com.atlassian.mobilekit.module.datakit.SecureStoreException
import com.atlassian.mobilekit.module.datakit.SecureStoreKeySetException
import com.atlassian.mobilekit.module.datakit.filestore.util.recordBreadcrumb
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.security.GeneralSecurityException

/**
 * Each key is an EncryptedFile, and a sibling file with BACKUP_FILE_SUFFIX holds the previous
 * version while a write is in progress.
 */
class EncryptedDiskPersistentCache(
    private val context: Context,
    directory: File
) : DiskPersistentCache(directory) {

    override fun remove(key: String): Boolean {
        val secretFile = createFile(key)
        val backupFile = createFile(key + BACKUP_FILE_SUFFIX)
        // A missing file counts as deleted; the backup is removed only if the main file went, and
        // the result is false if either deletion fails.
        val primeFileDeleted = if (secretFile.exists()) secretFile.delete() else true
        if (backupFile.exists()) return if (primeFileDeleted) backupFile.delete() else false
        return primeFileDeleted
    }

    override fun readInternal(key: String, action: (InputStream?) -> Unit) {
        // A backup left over from an unfinished write is restored over the main file before reading
        val secretFile = restoreSecretFile(key)
        if (!secretFile.exists()) {
            Sawyer.unsafe.w("DiskPersistentCache", "get $key - no such file exists in a directory: $directory")
            action(null)
            return
        }
        try {
            val encryptedFile = getEncryptedFile(file = secretFile)
            encryptedFile.openFileInput().use { input -> action(input) }
        } catch (ex: GeneralSecurityException) {
            logError("get $key", ex)
            throw SecureStoreKeySetException("EncryptedDiskPersistentCache get operation failed", ex)
        } catch (ex: IOException) {
            logError("get $key", ex)
            throw SecureStoreException("EncryptedDiskPersistentCache get operation failed", ex)
        }
    }

    /**
     * Every file uses the same Keystore master key from the fixed spec, and getOrCreate creates
     * that key on first use.
     */
    private fun getEncryptedFile(file: File): EncryptedFile =
        EncryptedFile.Builder(
            file,
            context,
            MasterKeys.getOrCreate(keyGenParameterSpec),
            EncryptedFile.FileEncryptionScheme.AES256_GCM_HKDF_4KB
        ).build()

    override fun writeInternal(key: String, action: (OutputStream) -> Unit): Boolean {
        val secretFile = createFile(key)
        // The current file is moved aside first, so the previous data survives until the new write
        // completes.
        val backupFile = createBackupFile(secretFile)
        try {
            // A new version of the data is about to be written, so the main file can be dropped;
            // the backup keeps the previous data until the write succeeds
            secretFile.delete()
            // EncryptedFile will not open output over an existing file, so the delete above is
            // required.
            val encryptedFile = getEncryptedFile(file = secretFile)
            encryptedFile.openFileOutput().use { outputStream ->
                action(outputStream)
                outputStream.flush()
            }
            // The data is synced to disk before the backup is dropped. Closing writes the final
            // segment, so the file is synced once it is closed.
            FileOutputStream(secretFile, true).use { it.fd.sync() }
            // we have successfully saved data anyway so everything was ok and we don't need a backup anymore
            backupFile.delete()
            // If the action throws anything other than IOException, the backup remains and the
            // next read restores it.
            return true
        } catch (ex: GeneralSecurityException) {
            logError("set $key", ex)
            throw SecureStoreKeySetException("EncryptedDiskPersistentCache get operation failed", ex)
        } catch (ex: IOException) {
            logError("set $key", ex)
            recordBreadcrumb(
                message = "set operation failed",
                metadata = mapOf(
                    "directory" to directory.toString(),
                    "file" to secretFile.toString(),
                    "directory_exists" to directory.exists().toString(),
                    "directory_is_directory" to directory.isDirectory.toString(),
                    "file_exists" to secretFile.exists().toString(),
                    "file_is_directory" to secretFile.isDirectory.toString(),
                    "file_can_write" to secretFile.canWrite().toString(),
                    "available_space" to "${directory.usableSpace.Bytes.toKiB} KiB"
                )
            )
            throw SecureStoreException("EncryptedDiskPersistentCache set operation failed", ex)
        }
    }

    internal fun createBackupFile(secretFile: File): File {
        // An existing backup is kept; otherwise the current file is moved aside as the backup
        val backupFile = File(secretFile.absolutePath + BACKUP_FILE_SUFFIX)
        if (!backupFile.exists()) {
            secretFile.renameTo(backupFile)
        }
        return backupFile
    }

    /**
     * If a backup exists, it replaces the main file; when the rename fails, the main file is read
     * as is.
     */
    internal fun restoreSecretFile(key: String): File {
        val secretFile = createFile(key)
        val backupFile = File(secretFile.absolutePath + BACKUP_FILE_SUFFIX)
        if (backupFile.exists()) {
            backupFile.renameTo(secretFile)
        }
        return secretFile
    }

    companion object {
        /**
         * A key that equals another key plus this suffix names that key's backup file.
         */
        const val BACKUP_FILE_SUFFIX = "-backup"

        @Suppress("DEPRECATION")
        private val keyGenParameterSpec: KeyGenParameterSpec = MasterKeys.AES256_GCM_SPEC
    }
}
