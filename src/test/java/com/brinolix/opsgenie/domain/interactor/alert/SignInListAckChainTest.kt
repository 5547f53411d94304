package com.brinolix.opsgenie.domain.interactor.alert

import com.brinolix.opsgenie.domain.model.AlertStatus
import com.brinolix.opsgenie.domain.repository.AlertRepository
import com.brinolix.opsgenie.domain.util.AlertActionFilter
import com.brinolix.opsgenie.testing.AppTestKit.withStandIn
import com.brinolix.opsgenie.testing.AppTestKit.fromAccount
import com.brinolix.opsgenie.testing.AppTestKit.signIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.brinolix.opsgenie.testing.AppTestRunner

/** One chain through the app's own interactors: sign in (sandbox region = the stand-in), list, acknowledge, list again. */
@RunWith(AppTestRunner::class)
class SignInListAckChainTest {

    @Test
    fun signsInListsAlertsAcknowledgesOneAndSeesItAcknowledged() = withStandIn { standIn ->
        val account = signIn(standIn)
        assertEquals("acme" to standIn.baseUrl, account.customer.name to account.customer.baseUrl)

        val list = GetAlertListInteractor(fromAccount<AlertRepository>(), fromAccount<AlertActionFilter>())
        val all = GetAlertListInteractor.Params(limit = 20, seeAllAlerts = false, filterType = AlertFilterType.All)
        val before = list.execute(all).blockingGet()
        // Three alerts in this order for limit 20 and the All filter; a-4 starts unacknowledged,
        // so the later list can show a change.
        assertEquals(listOf("a-2", "a-4", "a-3"), before.map { it.id })
        assertEquals(false, before.single { it.id == "a-4" }.acknowledged)

        // The result splits into acknowledged alerts and errors; no errors and only a-4 acked
        // means the single request went through.
        val (acked, errors) = fromAccount<AckAlertInteractor>().execute(AckAlertInteractor.Params(listOf("a-4"))).blockingGet()
        assertTrue(errors.isEmpty())
        assertEquals(listOf("a-4"), acked.map { it.id })

        // The same Params as before; a-4 must now read both acknowledged and status Acked.
        val after = list.execute(all).blockingGet().single { it.id == "a-4" }
        assertEquals(true to AlertStatus.Acked, after.acknowledged to after.status)
    }
}
