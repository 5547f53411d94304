/*
 * Builds the select-service dialog when asked, seeded with the services already chosen.
 * ShowSelectServiceDialogOnClick passes it to showDialogFragmentSafely.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.create.incidentdefinition

import com.brinolix.opsgenie.domain.model.IdNamePair
import com.brinolix.opsgenie.ui.screens.main.incidents.create.selectservice.SelectServiceDialogFragment

internal class SelectServiceDialogFactory(private val currentServices: List<IdNamePair>) :
    () -> SelectServiceDialogFragment {
    /**
     * Both keys are fixed strings, so any code that reads this dialog's result has to use the same
     * strings.
     */
    override fun invoke(): SelectServiceDialogFragment {
        // The second parameter keeps its default value
        return SelectServiceDialogFragment.newInstanceForResult(
            currentServices,
            requestKey = "SELECT_SERVICE_REQUEST",
            resultKey = "SELECT_SERVICE_RESULT"
        )
    }
}
