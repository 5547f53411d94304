/*
 * Sealed Parcelable root for site-is-ready flow states; each subclass handles its own parceling.
 */
package com.atlassian.mobilekit.module.authentication.repository.siteisready

import android.os.Parcelable

sealed class SiteIsReadyFlowStatus : Parcelable
