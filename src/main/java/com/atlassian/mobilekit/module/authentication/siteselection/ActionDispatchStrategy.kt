package com.atlassian.mobilekit.module.authentication.siteselection

import android.os.Parcelable

import androidx.fragment.app.Fragment

/**
 * Extends Parcelable so an implementation can be placed in an Intent or Bundle.
 */
interface ActionDispatchStrategy : Parcelable {
    /**
     * It provides the client with an instance of [SiteSwitcherDelegate] for the given [fragment].
     * This delegate acts as a call-back that the site switcher triggers after performing actions
     * on the sites.
     *
     * @return The site switcher delegate
     */
    fun getSiteSwitcherDelegate(fragment: Fragment): SiteSwitcherDelegate
}
