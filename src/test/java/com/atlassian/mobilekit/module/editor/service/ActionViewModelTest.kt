package com.atlassian.mobilekit.module.editor.service

import com.atlassian.mobilekit.module.actions.service.ActionService
import com.atlassian.mobilekit.module.editor.content.ActionState
import com.brinolix.opsgenie.testing.AppTestKit.waitFor
import com.brinolix.opsgenie.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import java.io.IOException

/** Ticking an action: when the service fails to store the new state, the view goes back to the previous one. */
@RunWith(AppTestRunner::class)
class ActionViewModelTest {

    @Test
    fun failedUpdateRestoresThePreviousState() {
        val failing = object : ActionService {
            // Every update fails, so any state the view model posts after the tick comes from its
            // failure path.
            override fun updateState(id: String, newState: ActionState) = throw IOException("offline")
        }
        val vm = ActionViewModel(RuntimeEnvironment.getApplication(), failing)
        val param = ActionParam("container-1", "object-1", "task-1")

        vm.onActionChecked(param, true)

        // Polled rather than read once, since the state may be posted after onActionChecked
        // returns.
        val posted = waitFor("a posted action state") { vm.actionStateLiveData.value }
        assertEquals(ActionViewModel.ActionStateHolder(param, ActionState.TODO), posted)
    }
}
