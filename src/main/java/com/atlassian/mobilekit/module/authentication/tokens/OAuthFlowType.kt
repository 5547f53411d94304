package com.atlassian.mobilekit.module.authentication.tokens

import android.os.Parcelable

/**
 * Base type for the OAuth flow types.
 */
sealed class OAuthFlowType : Parcelable
