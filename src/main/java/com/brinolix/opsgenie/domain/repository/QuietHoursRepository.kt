/*
 * Reads, enables or disables quiet hours; enabling takes an optional list of time restrictions and
 * emits the resulting QuietHours, while disabling only completes.
 */
package com.brinolix.opsgenie.domain.repository

import com.brinolix.opsgenie.domain.model.QuietHours
import com.brinolix.opsgenie.domain.model.TimeRestriction
import io.reactivex.Completable
import io.reactivex.Single

interface QuietHoursRepository {
    fun disableQuietHours(): Completable
    fun enableQuietHours(timeRestrictions: List<TimeRestriction>?): Single<QuietHours>
    fun quietHours(): Single<QuietHours>
}
