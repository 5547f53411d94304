/*
 * Declares recipient autocomplete by keyword, capped by limit and narrowed by a types string.
 */
package com.brinolix.opsgenie.domain.repository

import com.brinolix.opsgenie.domain.model.Recipient
import io.reactivex.Single

interface ConfigRepository {

    fun recipientsAutoComplete(limit: Int, types: String, keyword: String): Single<List<Recipient>>
}
