/*
 * Holds a user profile decoded from JSON, most likely by Gson given its annotations, where
 * SerializedName maps snake_case keys such as account_id and extended_profile onto camelCase
 * properties.
 */
package com.atlassian.mobilekit.module.authentication.rest.bean

import com.google.gson.annotations.SerializedName

/**
 * The first four parameters are required, while the rest have defaults. JvmOverloads gives Java
 * callers extra constructors that leave off trailing defaulted parameters.
 */
data class UserProfileResponse @JvmOverloads constructor(
    @SerializedName("account_id")
    val accountId: String,
    val name: String,
    val email: String,
    val picture: String,
    @SerializedName("account_status")
    val accountStatus: String = "",
    @SerializedName("account_type")
    val accountType: String = "",
    @SerializedName("email_verified")
    val emailVerified: Boolean = false,
    val nickname: String = "",
    @SerializedName("last_updated")
    val lastUpdated: String? = null,
    @SerializedName("zoneinfo")
    val timezoneInfo: String? = null,
    val locale: String? = null,
    @SerializedName("extended_profile")
    val extendedProfile: ExtendedProfile? = null,
) {
    override fun toString(): String {
        return "UserProfileResponse {" +
            "Account Id = $accountId" +
            "Name = $name" +
            "Email = $email" +
            "Avatar URL = $picture" +
            "Account status = $accountStatus" +
            "Last updated = $lastUpdated" +
            "Account type = $accountType" +
            "Email verified status = $emailVerified" +
            "Nickname = $nickname" +
            "Timezone info = $timezoneInfo" +
            "Locale = $locale" +
            "Extended Profile = " + extendedProfile?.toString()
    }
}
