package com.atlassian.mobilekit.module.profiles

/**
 * Represents the Profile item in [ProfileItemListAdapter]
 */
data class ProfileItem(val imgResId: Int, val text: String)
