/*
 * Holds back a new site selection in the site-switcher model until any EUS step up it needs is
 * finished. invoke passes the incoming model through until the first effect stores it as the
 * output model. After that, a selection that needs no step up updates the output at once. A
 * selection that needs one waits in pendingState until the step-up flow reports completion. A
 * saved record of the last submitted selection stops recompositions and restored state from
 * launching the step up again.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue

import com.atlassian.mobilekit.module.authentication.eus.AuthEUSStepUpApi
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.toLocalAccountIdOrThrow
import com.atlassian.mobilekit.module.eus.StepUpStatus

import javax.inject.Inject

import kotlinx.coroutines.flow.firstOrNull

class EUSSiteSelectionDecorator @Inject constructor(
    private val authEUSStepUpApi: AuthEUSStepUpApi,
) : OnSiteSelectedDecorator {

    @Composable
    override fun invoke(
        localAccountId: String,
        selectedSite: CloudId,
        model: SiteSwitcherModel,
    ): SiteSwitcherModel {
        // This uses plain remember, so after a restore outputModel is null again and is set from
        // the incoming model, while the two saveable values below carry over.
        val (outputModel, setOutputModel) = remember { mutableStateOf<SiteSwitcherModel?>(null) }
        val (pendingState, setPendingState) = rememberSaveable { mutableStateOf<SiteSwitcherState?>(null) }
        var submittedEvent by rememberSaveable { mutableStateOf<EUSSubmission?>(null) }

        LaunchedEffect(model) {
            if (outputModel == null) {
                setOutputModel(model)
            }
        }

        // Until the first effect has stored outputModel, the caller's model is returned unchanged
        // and the effects below are not set up.
        val workInput = outputModel ?: return model

        LaunchedEffect(model) {
            // If the selection equals the previously submitted one, reuse its step up result;
            // otherwise launch a new EUS step up if required.
            val submitStepUp = model.state.selectionEvent?.takeIf { current ->
                current == submittedEvent?.selection
            }?.let {
                // A repeated selection reuses the stored flag, so a stored false also skips a new
                // launch; a null selectionEvent falls through to false.
                submittedEvent?.stepUpRequired ?: false
            } ?: model.state.selectionEvent?.let { current ->
                authEUSStepUpApi.launchStepUpIfRequired(
                    current.selection.authSiteSelection.selectedAccountId.toLocalAccountIdOrThrow().value,
                    current.selection.authSiteSelection.workspaces.first(),
                )
            } ?: false

            submittedEvent = model.state.selectionEvent?.let { current ->
                EUSSubmission(
                    selection = current,
                    stepUpRequired = submitStepUp,
                )
            }

            // A required step up parks the new state, so the returned model keeps the old state
            // until the status effect below settles it.
            if (submitStepUp) {
                setPendingState(model.state)
            } else {
                setOutputModel(model)
            }
        }

        LaunchedEffect(pendingState) {
            if (pendingState == null) {
                return@LaunchedEffect
            }
            when (awaitNextStepUpStatus()) {
                is StepUpStatus.StepUpCompleted -> {
                    // The copy is made onto the workInput captured when pendingState changed, so
                    // only the state comes from the newer model.
                    setOutputModel(workInput.copy(state = pendingState))
                }

                else -> {
                    // Any other status leaves the output model unchanged.
                }
            }

            // This is cleared whatever the outcome, so a later selection can set pendingState
            // again.
            setPendingState(null)
        }
        return workInput
    }

    /**
     * Takes only the first status the step-up flow emits; the result is null when the api has no
     * flow or the flow ends empty.
     */
    private suspend fun awaitNextStepUpStatus(): StepUpStatus? {
        return authEUSStepUpApi.stepUpFlowStatus?.firstOrNull()
    }
}
