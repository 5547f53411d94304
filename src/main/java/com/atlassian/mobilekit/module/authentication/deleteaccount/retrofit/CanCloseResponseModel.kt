package com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * CanClose response is of the format:
 *  {
 *      "errors": [errors],
 *      "warnings": [warnings]
 *  }
 */
@Parcelize
data class CanCloseResponseModel(val errors: ArrayList<CanCloseReason>, val warnings: ArrayList<CanCloseReason>) :
        Parcelable
