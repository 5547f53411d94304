package com.atlassian.mobilekit.module.datakit.security

import com.atlassian.mobilekit.model.Result
import java.security.GeneralSecurityException

open class SecurityExceptionError(override val cause: GeneralSecurityException) : Result.Error(cause)
