/*
 * Writes a nullable Throwable into an Android Parcel behind a one-byte tag and reads it back.
 * Parcelable throwables go through writeParcelable, Serializable ones are Java-serialized into a
 * byte array, and null, other types or a failed serialization write only the null tag. The reader
 * must run at the position the writer used, since it reads the tag first and then the payload that
 * tag names.
 */
package com.atlassian.mobilekit.module.authentication.error

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * The goal of this file is to implement a way to parcellize the [Throwable] entities that does not fail if the [Throwable]
 * class is not Parcelable. If it's serializable then it will be serialized, otherwise we won't throw.
 */
object SafelyParcelledThrowable {
    /**
     * The writer and the reader share these tag values, so they must stay the same on both sides.
     */
    private const val CAUSE_IS_NULL: Byte = 0
    private const val CAUSE_IS_SERIALIZABLE: Byte = 1
    private const val CAUSE_IS_PARCELABLE: Byte = 2

    fun Parcel.writeSafeThrowable(throwable: Throwable?) {
        when (throwable) {
            is Parcelable -> {
                writeByte(CAUSE_IS_PARCELABLE)
                writeParcelable(throwable, 0)
            }
            is Serializable -> {
                // A serialization failure is logged and turned into the null tag, so writing never
                // throws.
                val serialized = runCatching {
                    ByteArrayOutputStream().use { byteArrayOutputStream ->
                        ObjectOutputStream(byteArrayOutputStream).use { it.writeObject(throwable) }
                        byteArrayOutputStream.toByteArray()
                    }
                }.getOrElse { exception ->
                    Sawyer.safe.wtf("ValidationError", exception, "Failed to serialize cause")
                    null
                }
                // The tag is written only after serialization succeeds, so a failed attempt leaves
                // no tag without its bytes.
                if (serialized != null) {
                    writeByte(CAUSE_IS_SERIALIZABLE)
                    writeByteArray(serialized)
                } else {
                    writeByte(CAUSE_IS_NULL)
                }
            }
            else -> {
                writeByte(CAUSE_IS_NULL)
            }
        }
    }

    fun Parcel.readSafeThrowable(): Throwable? {
        return when (readByte()) {
            CAUSE_IS_PARCELABLE -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    readParcelable(ValidationError::class.java.classLoader, Parcelable::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    readParcelable(ValidationError::class.java.classLoader)
                }
            }
            CAUSE_IS_SERIALIZABLE -> {
                // A corrupt or unloadable payload yields null, as does any result that is not a
                // Throwable.
                runCatching {
                    ObjectInputStream(ByteArrayInputStream(createByteArray())).readObject()
                }.getOrNull()
            }
            else -> null
        } as? Throwable
    }
}
