/*
 * Turns a recipient autocomplete request into a single ConfigRepository call, with build
 * flattening the requested types into one string argument.
 */
package com.brinolix.opsgenie.domain.interactor.config

import com.brinolix.opsgenie.domain.interactor.SingleInteractor
import com.brinolix.opsgenie.domain.model.Recipient
import com.brinolix.opsgenie.domain.model.RecipientType
import com.brinolix.opsgenie.domain.repository.ConfigRepository

import io.reactivex.Single

import javax.inject.Inject

class GetRecipientsAutoCompleteInteractor @Inject constructor(
    private val configRepository: ConfigRepository
) : SingleInteractor<GetRecipientsAutoCompleteInteractor.Params, List<Recipient>>() {

    /**
     * limit defaults to 10, so callers may pass only keyword and types.
     */
    data class Params(val keyword: String, val limit: Int = 10, val types: List<RecipientType>)

    override fun build(params: Params): Single<List<Recipient>> {
        /**
         * Arguments go in the order limit, types, keyword; types become their value fields joined
         * by commas in list order, e.g. values a and b give "a,b".
         */
        return configRepository.recipientsAutoComplete(params.limit,
            params.types.joinToString(",") { it.value },
            params.keyword)
    }
}
