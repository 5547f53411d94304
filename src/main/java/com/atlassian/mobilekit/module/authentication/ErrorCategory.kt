package com.atlassian.mobilekit.module.authentication

import android.os.Parcel
import android.os.Parcelable
import java.io.Serializable
import kotlinx.parcelize.Parcelize

sealed interface ErrorCategory : Serializable, Parcelable {

    /**
     * Defines the category of an error as internal.
     */
    @Parcelize
    data object Internal : ErrorCategory

    /**
     * Defines the category of an error as related to a dependency.
     * @param dependency the dependency the error is related to
     */
    @Parcelize
    data class Dependency(val dependency: com.atlassian.mobilekit.module.authentication.Dependency) : ErrorCategory

    /**
     * The error is related to a contract between two components.
     * @param dependency the dependency involved in the contract
     */
    @Parcelize
    data class Contract(val dependency: com.atlassian.mobilekit.module.authentication.Dependency) : ErrorCategory

}
