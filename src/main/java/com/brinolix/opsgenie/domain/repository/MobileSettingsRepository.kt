/*
 * Declares saving the user's mobile UI preference. The Single returns a UserMobileUIPreference.
 */
package com.brinolix.opsgenie.domain.repository

import com.brinolix.opsgenie.domain.model.UserMobileUIPreference
import io.reactivex.Single

interface MobileSettingsRepository {

    fun updateSettings(userMobileUIPreference: UserMobileUIPreference): Single<UserMobileUIPreference>

}
