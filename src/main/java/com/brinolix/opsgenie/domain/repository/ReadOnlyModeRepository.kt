/*
 * Fetches the read-only mode information as a single RxJava emission.
 */
package com.brinolix.opsgenie.domain.repository

import com.brinolix.opsgenie.domain.model.ReadOnlyMode
import io.reactivex.Single

interface ReadOnlyModeRepository {
    fun getReadOnlyModeInformation(): Single<ReadOnlyMode>
}
