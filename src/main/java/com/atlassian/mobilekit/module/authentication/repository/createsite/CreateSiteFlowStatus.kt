/*
 * Sealed parcelable base for the site-creation flow states, such as CreateSite and CompleteFlow.
 */
package com.atlassian.mobilekit.module.authentication.repository.createsite

import android.os.Parcelable

sealed class CreateSiteFlowStatus : Parcelable
