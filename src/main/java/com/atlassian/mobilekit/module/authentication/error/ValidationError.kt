/*
 * Represents an authentication failure as an exception that can also travel through an Android
 * Parcel. Each instance holds a Type, an optional cause, HTML text, an optional numeric code,
 * trace ids and an ErrorCategory. Trace ids are taken from the cause by default when it is an
 * HttpError. writeToParcel and the private Parcel constructor must handle the fields in the same
 * order, and CREATOR sends unparcelling to that constructor.
 */
package com.atlassian.mobilekit.module.authentication.error

import android.os.Parcel
import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory

/**
 * The supplied error becomes the RuntimeException cause, and every deprecated secondary
 * constructor below ends with category Internal.
 */
@Suppress("DEPRECATION")
class ValidationError(
    val errorType: Type,
    error: Throwable? = null,
    private val nullableHtml: String? = null,
    val errorCode: Int? = null,
    val traceIds: TraceIds = when (error) {
        is HttpError -> TraceIds(error.response())
        else -> TraceIds.NoTraceIds
    },
    val errorCategory: ErrorCategory,
) : RuntimeException(error), Parcelable {
    // Callers always get a non-null string, and a missing HTML body reads as empty.
    val html: String get() = nullableHtml ?: ""

    @Deprecated("")
    constructor(resultType: Type) : this(resultType, "")
    @Deprecated("")
    constructor(errorType: Type, html: String?) : this(errorType, null, html ?: "", null)
    @Deprecated("")
    constructor(errorType: Type, html: String?, errorCode: Int) : this(errorType, null, html ?: "", errorCode)
    @Deprecated("")
    constructor(errorType: Type, error: Throwable?) : this(errorType, error, "", null)
    @Deprecated("")
    constructor(resultType: Type, error: Throwable, errorCode: Int) : this(resultType, error, "", errorCode)
    @Deprecated("")
    constructor(resultType: Type, errorCode: Int) : this(resultType, null, "", errorCode)
    // Every deprecated overload reaches the primary constructor through here, which fixes the
    // category to Internal.
    @Deprecated("")
    internal constructor(
        errorType: Type,
        error: Throwable?,
        nullableHtml: String?,
        errorCode: Int? = null,
        traceIds: TraceIds = TraceIds.NoTraceIds,
    ): this(errorType, error, nullableHtml, errorCode, traceIds, ErrorCategory.Internal)

    // Reads fields in exactly the order writeToParcel writes them, and a missing type, trace ids
    // or category makes requireNotNull throw IllegalArgumentException.
    private constructor(parcel: Parcel) : this(
        requireNotNull(parcel.readSerializable() as Type?),
        with(SafelyParcelledThrowable) { parcel.readSafeThrowable() },
        parcel.readString() ?: "",
        if (parcel.readByte() == 1.toByte()) parcel.readInt() else null,
        requireNotNull(parcel.readSerializable() as? TraceIds),
        requireNotNull(parcel.readParcelable<ErrorCategory>(ErrorCategory::class.java.classLoader)),
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(errorType)
        with(SafelyParcelledThrowable) { dest.writeSafeThrowable(cause) }
        // Writes the non-null getter, so a null HTML comes back as empty.
        dest.writeString(html)
        // Encodes the nullable code as a flag plus a value: errorCode 401 writes byte 1 and then
        // int 401, while null writes only byte 0.
        when(errorCode) {
            null -> dest.writeByte(0)
            else -> {
                dest.writeByte(1)
                dest.writeInt(errorCode)
            }
        }
        dest.writeSerializable(traceIds)
        dest.writeParcelable(errorCategory, 0)
    }

    override fun describeContents(): Int = 0

    enum class Type {
        IO_ERROR,
        TIMEOUT,
        NO_CONNECTIVITY,
        UNKNOWN_ERROR,
        TOO_MANY_REQUESTS,
        WRONG_CREDENTIALS,
        BAD_REQUEST,
        NO_SITES,
        PERSISTENCE_FAILED,
        INVALID_OAUTH_TOKENS,
        INVITATION_EXPIRED,
        INVALID_INVITATION,
        INVITE_EMAIL_MISMATCH,
        PREFERRED_SITE_NOT_AVAILABLE_IN_INVITED_ACCOUNT,
        PREFERRED_SITE_NOT_AVAILABLE_IN_EXISTING_INVITED_ACCOUNT,
        INVALID_VERIFY_EMAIL,
        VERIFY_EMAIL_MISMATCH,
        PARTIAL_ACCOUNT_PERSISTENCE_FAILED,
        XSRF_TOKEN_GENERATION_FAILURE,
        SITE_TRACKING_FAILED,
        SITE_CREATION_FAILED,
        JOINABLE_SITES_BAD_REQUEST,
        JOIN_SITE_TRACKING_FAILED,
        JOIN_SITE_FAILED,
        JOIN_SITE_PRECONDITION_FAILED,
        SITE_CREATION_NO_MATCHING_ACCOUNT,
        SITE_CREATION_INVALID_LINK,
        SITE_CREATION_NEW_SITE_NOT_CREATED,
        SITE_CREATION_FAILED_LOAD_SITES_AND_PROFILE,
        JOIN_SITE_VERIFICATION_REQUIRED,
        CAN_CLOSE_FORBIDDEN,
        DELETE_ACCOUNT_FORBIDDEN,
        PASSWORD_RESET_INVALID,
        JOIN_SITE_LICENSES_EXCEEDED,
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ValidationError> =
            object : Parcelable.Creator<ValidationError> {
                override fun createFromParcel(parcel: Parcel) = ValidationError(parcel)

                override fun newArray(size: Int): Array<ValidationError?> = arrayOfNulls(size)
            }

        @Deprecated(
            "This function is internal to Auth and should not be used by clients",
            replaceWith = ReplaceWith("mapTokenErrorToValidationError(tokenError, dependency)")
        )
        /**
         * Keeps the old public signature and charges failures to Dependency.internal.
         */
        fun mapTokenErrorToValidationError(
            tokenError: TokenError
        ): ValidationError = mapTokenErrorToValidationError(tokenError, dependency = Dependency.internal)

        internal fun mapTokenErrorToValidationError(
            tokenError: TokenError,
            dependency: Dependency,
        ): ValidationError {
            // Credential and bad-request errors count as contract failures of the given dependency
            // and IO errors as failures of that dependency, while connectivity and timeout errors
            // are charged to the network instead. Every other token type becomes UNKNOWN_ERROR
            // with category Internal.
            val (type, category) = when (tokenError.errorType) {
                TokenError.Type.WRONG_CREDENTIALS -> Type.WRONG_CREDENTIALS to ErrorCategory.Contract(dependency)
                TokenError.Type.IO_ERROR -> Type.IO_ERROR to ErrorCategory.Dependency(dependency)
                TokenError.Type.BAD_REQUEST -> Type.BAD_REQUEST to ErrorCategory.Contract(dependency)
                TokenError.Type.NO_CONNECTIVITY -> Type.NO_CONNECTIVITY to ErrorCategory.Dependency(Dependency.network)
                TokenError.Type.TIMEOUT -> Type.TIMEOUT to ErrorCategory.Dependency(Dependency.network)
                else -> Type.UNKNOWN_ERROR to ErrorCategory.Internal
            }

            // Trace ids come from the primary constructor's default, so they are read from
            // tokenError.error only when it is an HttpError.
            return ValidationError(type, tokenError.error, tokenError.html ?: "", tokenError.errorCode, errorCategory = category)
        }
    }
}
