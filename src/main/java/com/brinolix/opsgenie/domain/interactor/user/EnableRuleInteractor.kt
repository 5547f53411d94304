/*
 * Switches one rule inside a preference on or off. Params declares the rule id first, but build
 * passes the preference id first, so both String ids must keep their names.
 */
package com.brinolix.opsgenie.domain.interactor.user

import com.brinolix.opsgenie.domain.interactor.CompletableInteractor
import com.brinolix.opsgenie.domain.repository.UserRepository

import io.reactivex.Completable

import javax.inject.Inject

class EnableRuleInteractor @Inject constructor(
    private val userRepository: UserRepository
) : CompletableInteractor<EnableRuleInteractor.Params>() {

    override fun build(params: Params): Completable = userRepository.enableRule(params.preferenceId, params.ruleId, params.enabled)

    data class Params(val ruleId: String, val preferenceId: String, val enabled: Boolean)
}
