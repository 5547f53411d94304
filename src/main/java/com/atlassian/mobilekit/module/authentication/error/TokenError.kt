/*
 * Describes a token failure as an exception that can also be passed through a Parcel. The primary
 * constructor takes a type, an optional cause, HTML, a code, a category and trace ids. When no
 * trace ids are given, they are read from the cause if it is an HttpError. The Parcel constructor
 * reads fields in the same order writeToParcel writes them, and CREATOR unparcels through it.
 * Equality and hashing look only at type, cause shape, HTML and code.
 */
package com.atlassian.mobilekit.module.authentication.error

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.ParcelCompat
import com.atlassian.mobilekit.module.authentication.ErrorCategory

/**
 * The error is also handed to RuntimeException as its cause, so stack traces chain to it.
 */
class TokenError @JvmOverloads constructor(
    val errorType: Type,
    val error: Throwable?,
    val html: String?,
    val errorCode: Int? = null,
    val errorCategory: ErrorCategory,
    val tokenTraceIds: TraceIds = error?.let {
        /**
         * Only an HttpError cause yields ids from its response headers; any other cause gives
         * NoTraceIds.
         */
        if (it is HttpError) TraceIds(it.response()) else TraceIds.NoTraceIds
    } ?: TraceIds.NoTraceIds,
) : RuntimeException(error),
    Parcelable {
    @Deprecated("Replace with default constructor")
    constructor(resultType: Type) : this(resultType, "")

    @Deprecated("Replace with default constructor")
    constructor(errorType: Type, html: String?) : this(errorType, null, html, null)

    @Deprecated("Replace with default constructor")
    constructor(errorType: Type, html: String?, errorCode: Int?) : this(errorType, null, html, errorCode)

    @Deprecated("Replace with default constructor")
    constructor(resultType: Type, error: Throwable, errorCode: Int) : this(resultType, error, "", errorCode)

    @Deprecated("Replace with default constructor")
    constructor(resultType: Type, errorCode: Int) : this(resultType, null, "", errorCode)

    @Deprecated("Replace with default constructor")
    constructor(errorType: Type, error: Throwable?, html: String?, errorCode: Int?) : this(errorType, error, html, errorCode, ErrorCategory.Internal)

    enum class Type {
        IO_ERROR,
        TIMEOUT,
        NO_CONNECTIVITY,
        UNKNOWN_ERROR,
        WRONG_CREDENTIALS,
        BAD_REQUEST,
        NO_BROWSER_FOUND_PERSONAL_PROFILE,
        NO_BROWSER_FOUND_WORK_PROFILE,
        EMAIL_MISMATCH,
        STEP_UP_EMAIL_MISMATCH,
        UNSUPPORTED_BROWSER,
        INVALID_TOKEN_ERROR,
        APP_TRUST_BAD_REQUEST,
        APP_TRUST_VALIDATION_FAILED,
        APP_TRUST_PLAY_SERVICE_UNAVAILABLE,
        APP_TRUST_PLAY_STORE_UNAVAILABLE,
        APP_TRUST_PLAY_STORE_OUTDATED,
    }

    // A null type, category or trace ids read from the Parcel throws IllegalArgumentException
    // rather than building a partial error.
    @Suppress("DEPRECATION")
    constructor(source: Parcel) : this(
        requireNotNull(ParcelCompat.readSerializable(source, Type::class.java.classLoader, Type::class.java)) {
            "errorType null from parcel"
        },
        with(SafelyParcelledThrowable) { source.readSafeThrowable() },
        source.readString(),
        source.readValue(Int::class.java.classLoader) as? Int,
        requireNotNull(
            source.run {
                // The class-typed readParcelable overload exists only from API 33; older releases
                // use the untyped one.
                if (Build.VERSION.SDK_INT >= 33) {
                    readParcelable(ErrorCategory::class.java.classLoader, ErrorCategory::class.java)
                } else {
                    readParcelable<ErrorCategory>(ErrorCategory::class.java.classLoader)
                }
            },
        ) {
            "errorCategory null from parcel"
        },
        requireNotNull(ParcelCompat.readSerializable(source, TraceIds::class.java.classLoader, TraceIds::class.java)) {
            "tokenTraceIds null from parcel"
        },
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeSerializable(errorType)
            with(SafelyParcelledThrowable) { writeSafeThrowable(error) }
            writeString(html)
            writeValue(errorCode)
            writeParcelable(errorCategory, 0)
            writeSerializable(tokenTraceIds)
        }
    }

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs an exact class match, so a subclass instance never equals a plain TokenError.
        if (javaClass != other?.javaClass) return false

        other as TokenError

        if (errorType != other.errorType) return false
        // Causes match on class, message and cause class; errorCategory and tokenTraceIds play no
        // part in equality.
        if (error?.javaClass != other.error?.javaClass) return false
        if (error?.message != other.error?.message) return false
        if (error?.cause?.javaClass != other.error?.cause?.javaClass) return false
        if (html != other.html) return false
        if (errorCode != other.errorCode) return false

        return true
    }

    override fun hashCode(): Int {
        var result = errorType.hashCode()
        // equals compares errors by class and message, so hash by class only
        result = 31 * result + (error?.javaClass?.hashCode() ?: 0)
        result = 31 * result + (html?.hashCode() ?: 0)
        // A null code adds 0, the same as a code of 0; equals still tells them apart.
        result = 31 * result + (errorCode ?: 0)
        return result
    }

    companion object CREATOR : Parcelable.Creator<TokenError> {
        override fun createFromParcel(source: Parcel) = TokenError(source)

        override fun newArray(size: Int): Array<TokenError?> = arrayOfNulls(size)
    }
}
