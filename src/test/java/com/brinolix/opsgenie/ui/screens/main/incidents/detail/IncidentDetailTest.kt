/*
 * Tests the incident detail screens and their actions against a shared ApiStandIn. Most tests
 * create their own incident through app.probe, change it through the screens, and then wait until
 * the same probe reads the change back from the server side. Private helpers act for the user.
 * They answer action sheets and recipient pickers by calling the dialog callbacks directly, press
 * the positive button of MaterialDialogs, and wait for visible text while scrolling lists down. A
 * few tests tap by visible text, and the rest call view model methods and answer the commands
 * those methods set. Every test assigns app first, since the helpers read it.
 */
package com.brinolix.opsgenie.ui.screens.main.incidents.detail

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.lifecycle.ViewModelProvider
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.getActionButton
import com.afollestad.materialdialogs.list.checkItem
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.Incident
import com.brinolix.opsgenie.domain.model.IncidentAvailableActionType
import com.brinolix.opsgenie.domain.model.IncidentIdentifier
import com.brinolix.opsgenie.domain.model.IncidentIdentifierType
import com.brinolix.opsgenie.domain.model.IncidentTimelineCustomUserEntry
import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.domain.model.Recipient
import com.brinolix.opsgenie.domain.model.RecipientType
import com.brinolix.opsgenie.testing.ApiStandIn
import com.brinolix.opsgenie.testing.AppTestKit.all
import com.brinolix.opsgenie.testing.AppTestKit.tap
import com.brinolix.opsgenie.testing.SignedInApp
import com.brinolix.opsgenie.testing.SignedInApp.Companion.waitFor
import com.brinolix.opsgenie.testing.objects
import com.brinolix.opsgenie.testing.strings
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.common.view.SingleSelectionBottomSheetDialogFragment
import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsDialogFragment
import com.brinolix.opsgenie.ui.common.view.addtags.AddTagsViewModel
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageDialogFragment
import com.brinolix.opsgenie.ui.common.view.updatemessage.UpdateMessageViewModel
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.ActionsOfSelectedIncidentDialogFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.ActionsOfSelectedIncidentDialogFragment.IncidentUIAction
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder.RemoveRespondersOfIncidentDialogFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.actions.removeresponder.RemoveRespondersOfIncidentViewModel
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoItem
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoViewModel
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailSummaryViewHolder
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.SectionItemType
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.associatedalerts.IncidentAssociatedAlertsFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.associatedalerts.IncidentAssociatedAlertsViewModel
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.ExtraPropertyListItem
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.IncidentExtraPropertiesFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.IncidentExtraPropertiesViewModel
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.addedit.IncidentAddEditExtraPropertyFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.extraproperties.addedit.IncidentAddEditExtraPropertyViewModel
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersViewModel
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.IncidentRespondersViewModel.ResponderListItemAction
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole.IncidentEditResponseRolesOfResponderFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.responders.editrole.IncidentEditResponseRolesOfResponderViewModel
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusListItem
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusMoreMenuAction
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.IncidentStatusViewModel
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.edit.IncidentStatusEditTitleDescriptionFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.edit.IncidentStatusEditTitleDescriptionViewModel
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send.IncidentStatusSendUpdateFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.status.send.IncidentStatusSendUpdateViewModel
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings.IncidentTimingsFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.timings.IncidentTimingsViewModel
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.IncidentDetailTimelineFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.IncidentDetailTimelineViewModel
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.IncidentTimelineEntryAction
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.TimelineFilterOptions
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit.AddEditCustomIncidentTimelineEntryDialogFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.timeline.addedit.AddEditCustomIncidentTimelineEntryViewModel
import com.brinolix.opsgenie.ui.screens.main.myprofile.forwardings.add.selectrecipient.SelectRecipientDialogFragment
import com.brinolix.opsgenie.util.keyboard.KeyboardHeightProvider
import org.json.JSONArray
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.brinolix.opsgenie.testing.AppTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(AppTestRunner::class)
class IncidentDetailTest {
    companion object {
        /**
         * Created once for the whole class and shared by every test, so incidents made by one test
         * stay on the server for the others.
         */
        private lateinit var standIn: ApiStandIn
        @BeforeClass @JvmStatic fun start() { standIn = ApiStandIn() }
        @AfterClass @JvmStatic fun stop() = standIn.close()
    }

    /**
     * lateinit: a helper called before a test assigns this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var app: SignedInApp

    /**
     * Opens the detail screen for an incident id and finds its info child page. Returns that page
     * with its view model, built through the page's own factory and scoped to it.
     */
    private fun detail(id: String): Pair<IncidentDetailInfoFragment, IncidentDetailInfoViewModel> {
        val detail = app.open(IncidentDetailFragment.newInstance(IncidentIdentifier(id, IncidentIdentifierType.Id)))
        val info = app.child<IncidentDetailInfoFragment>(detail)
        return info to ViewModelProvider(info, info.viewModelFactory)[IncidentDetailInfoViewModel::class.java]
    }

    /**
     * Waits for the info items as Result.Success and returns them. Several tests call it only so
     * that the page has loaded before they act.
     */
    private fun IncidentDetailInfoViewModel.items() = waitFor("the incident detail") { (infoItems.value as? Result.Success)?.data }

    /**
     * Takes the last child of type F that is added and not being removed, so a dialog still
     * closing from an earlier step is not picked up again.
     */
    private inline fun <reified F : Fragment> shown(parent: Fragment): F = waitFor("a ${F::class.java.simpleName}") {
        parent.childFragmentManager.fragments.filterIsInstance<F>().lastOrNull { it.isAdded && !it.isRemoving }
    }

    /** What tapping an action in the incident's action sheet does. */
    private fun choose(parent: Fragment, action: IncidentUIAction) {
        val sheet = shown<ActionsOfSelectedIncidentDialogFragment>(parent)
        val args = sheet.requireArguments()
        // The incident is found among the sheet's arguments by type, not by key: it is the first
        // value that is an Incident. Bundle.get is deprecated, hence the suppression.
        @Suppress("DEPRECATION") val incident = args.keySet().firstNotNullOf { args.get(it) as? Incident }
        // The !! fails the test if the screen gave the sheet no callback. Dismissing right away
        // keeps the sheet from being found by the next shown call.
        sheet.callback!!(action, incident)
        sheet.dismissNow()
    }

    /**
     * Presses the positive button of the latest showing MaterialDialog. For list dialogs it first
     * checks the item at index choice, then lets the app idle so that the result is handled before
     * the next step.
     */
    private fun confirm(choice: Int? = null) {
        val dialog = waitFor("the dialog") { (ShadowDialog.getLatestDialog() as? MaterialDialog)?.takeIf { it.isShowing } }
        choice?.let { dialog.checkItem(it) }
        dialog.getActionButton(WhichButton.POSITIVE).performClick()
        SignedInApp.idle()
    }

    private fun pickRecipient(parent: Fragment, recipient: Recipient) {
        val picker = shown<SelectRecipientDialogFragment>(parent)
        // Answers the picker with a one-item list, as if only this recipient were chosen, then
        // closes it.
        picker.callback!!(listOf(recipient))
        picker.dismissNow()
    }

    /** Waits until [text] is shown to the user on [page] (its lists scrolled down to it), not only held in its views. */
    private fun shownOn(page: View, text: String) = waitFor("'$text' shown", { page.all().filter { it.isShown }.mapNotNull { (it as? TextView)?.text } }) {
        page.all().any { it.isShown && (it as? TextView)?.text?.toString() == text }
            .also { if (!it) page.all().filterIsInstance<RecyclerView>().forEach { list -> list.scrollBy(0, list.height / 2) } }
    }

    @Test
    fun detailPagesShowTheIncidentAndChangeItsServices() {
        app = SignedInApp(standIn)
        // From the main activity's Incidents tab, the seeded incident is opened by tapping its row
        // text, as a user would.
        app.tap(app.main, "Incidents")
        tap({ app.top()?.view }, "Checkout is failing for some customers")
        val page = waitFor("the incident detail") { (app.top() as? IncidentDetailFragment)?.takeIf { it.isResumed }?.requireView() }
        // shownOn only scrolls down, so these labels are listed in the order they appear on the
        // page.
        for (text in listOf("Elapsed time", "Other actions", "Command center", "#inc-checkout", "Incident status", "checkout", "Checkout")) shownOn(page, text)
        // Reads i-1's impacted service ids from the server side, in the order the server keeps
        // them.
        fun services() = app.probe.incident("i-1").getJSONArray("impactedServices").objects().map { it.getString("id") }
        // Gives the decor view of whatever dialog is showing at the time of each tap, or null, so
        // each tap reaches the dialog the previous tap opened.
        val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }

        // Adding a service opens a picker. Search is chosen and Done saves it, after which the
        // server must hold both services in this order.
        tap(page, "Add service")
        tap(dialog, "Search")
        tap(dialog, "Done")
        waitFor("Search added on the server") { services() == listOf("svc-checkout", "svc-search") }
        // Tapping the added service's row opens a dialog that offers its removal.
        tap(page, "Search")
        tap(dialog, "Remove impacted service")
        waitFor("Search removed on the server") { services() == listOf("svc-checkout") }
        for (text in listOf("Responders", "Linked issues", "Postmortem")) shownOn(page, text)

        // Switches the pager to the Timeline tab, where the opening entry must show.
        tap(page, "Timeline")
        shownOn(page, "Incident opened")
    }

    @Test
    fun statusActionsResolveReopenAndCloseTheIncident() {
        app = SignedInApp(standIn)
        // A fresh incident keeps the status changes here away from the seeded incidents and from
        // other tests.
        val id = app.probe.createIncident("Status actions incident")
        val (info, vm) = detail(id)
        vm.items()
        fun status() = app.probe.incident(id).getString("status")

        // Each change goes through the change-status button and the action sheet. Of the three,
        // only Close is followed by a confirmation dialog here.
        vm.onChangeStatusClicked()
        choose(info, IncidentUIAction.DefinedAction(IncidentAvailableActionType.Resolve))
        waitFor("resolved") { status() == "resolved" }
        vm.onChangeStatusClicked()
        choose(info, IncidentUIAction.DefinedAction(IncidentAvailableActionType.Reopen))
        waitFor("reopened") { status() == "open" }
        vm.onChangeStatusClicked()
        choose(info, IncidentUIAction.DefinedAction(IncidentAvailableActionType.Close))
        confirm()
        waitFor("closed") { status() == "closed" }
    }

    @Test
    fun theChangeStatusButtonIsNotClickableWithoutChangeStatusActions() {
        app = SignedInApp(standIn)
        val (info, vm) = detail(app.probe.createIncident("No status actions incident"))
        // The stand-in gives every incident change-status actions, so its summary is bound here without them.
        val summary = vm.items().filterIsInstance<IncidentDetailInfoItem.Summary>().single().copy(hasChangeStatusActions = false)
        // The summary row is built on the page's own RecyclerView as parent, with no-op click
        // handlers, and bound outside the list's adapter.
        val list = info.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        val row = IncidentDetailSummaryViewHolder.create(list, {}, {})
        row.bind(summary)

        assertFalse("the change-status button is clickable", row.itemView.findViewById<View>(R.id.button_change_incident_status).isClickable)
    }

    @Test
    fun editActionsChangePriorityMessageAndTagsAndRunTheCustomAction() {
        app = SignedInApp(standIn)
        // The incident gets a custom action named "Page vendor", which the last step runs.
        val id = app.probe.createIncident("Edit actions incident") { put("actions", JSONArray(listOf("Page vendor"))) }
        val (info, vm) = detail(id)
        vm.items()

        vm.onOtherActionsClicked()
        choose(info, IncidentUIAction.DefinedAction(IncidentAvailableActionType.UpdatePriority))
        // The priority dialog's items are expected in Priority enum order, so P2's index in
        // values() is the item that gets checked.
        confirm(choice = Priority.values().indexOf(Priority.P2))
        waitFor("priority P2") { app.probe.incident(id).getString("priority") == "P2" }

        vm.onOtherActionsClicked()
        choose(info, IncidentUIAction.DefinedAction(IncidentAvailableActionType.UpdateMessage))
        val message = shown<UpdateMessageDialogFragment>(info)
        // The message and tag dialogs are driven through their view models, not their views.
        ViewModelProvider(message, message.viewModelFactory)[UpdateMessageViewModel::class.java].apply {
            onMessageChanged("Edited by the test")
            onSendUpdateClicked()
        }
        waitFor("the new message") { app.probe.incident(id).getString("message") == "Edited by the test" }

        vm.onAddTagClicked()
        val tags = shown<AddTagsDialogFragment>(info)
        ViewModelProvider(tags, tags.viewModelFactory)[AddTagsViewModel::class.java].apply {
            // The text is typed with a trailing comma, and the server must then hold "flaky"
            // without the comma among the incident's tags.
            onTagTextChange("flaky,")
            onClickAdd()
        }
        waitFor("the new tag") { app.probe.incident(id).getJSONArray("tags").strings().contains("flaky") }

        vm.onOtherActionsClicked()
        choose(info, IncidentUIAction.CustomAction("Page vendor"))
        // The custom action has no field to read back, so its run is checked by a
        // CustomIncidentAction entry on the timeline.
        waitFor("the custom action run") { app.probe.timeline(id).any { it.getString("type") == "CustomIncidentAction" } }
    }

    @Test
    fun peopleActionsAddAndRemoveAResponderAndAddAStakeholder() {
        app = SignedInApp(standIn)
        val id = app.probe.createIncident("People actions incident")
        val (info, vm) = detail(id)
        vm.items()
        // Responder ids in the server's order. The expected lists below show t-platform already
        // responding to an incident made here.
        fun responders() = app.probe.get("mobileApiV2/incidents/$id/responders").getJSONArray("responders").objects().map { it.getString("responderId") }

        vm.onOtherActionsClicked()
        choose(info, IncidentUIAction.DefinedAction(IncidentAvailableActionType.AddResponder))
        // The recipient is typed User for the responder pick. The stakeholder step below passes
        // the same person typed Stakeholder.
        pickRecipient(info, Recipient("u-bob", "Bob Baker", "bob@acme.test", type = RecipientType.User))
        waitFor("Bob responding") { responders() == listOf("t-platform", "u-bob") }

        vm.onOtherActionsClicked()
        choose(info, IncidentUIAction.DefinedAction(IncidentAvailableActionType.RemoveResponder))
        val remove = shown<RemoveRespondersOfIncidentDialogFragment>(info)
        val removeVm = ViewModelProvider(remove, remove.viewModelFactory)[RemoveRespondersOfIncidentViewModel::class.java]
        // Bob is only selected once the removal dialog reports its first load, and the removal is
        // then confirmed.
        waitFor("the removable responders") { removeVm.state.value?.loadedInitialData }
        removeVm.onResponderClicked("u-bob")
        removeVm.onRemoveRespondersClicked()
        waitFor("Bob removed") { responders() == listOf("t-platform") }

        vm.onOtherActionsClicked()
        choose(info, IncidentUIAction.DefinedAction(IncidentAvailableActionType.AddStakeholder))
        pickRecipient(info, Recipient("u-bob", "Bob Baker", "bob@acme.test", type = RecipientType.Stakeholder))
        // Stakeholders are checked through the IncidentStakeholderAdded timeline entry.
        waitFor("Bob a stakeholder") { app.probe.timeline(id).any { it.getString("type") == "IncidentStakeholderAdded" } }
    }

    @Test
    fun deleteActionRemovesTheIncidentAndLeavesItsDetail() {
        app = SignedInApp(standIn)
        val id = app.probe.createIncident("Incident to delete")
        val (info, vm) = detail(id)
        vm.items()

        vm.onOtherActionsClicked()
        // Delete needs confirmation. Afterwards the incident must be gone from the All list, and
        // the detail screen must no longer be on top.
        choose(info, IncidentUIAction.DefinedAction(IncidentAvailableActionType.Delete))
        confirm()

        waitFor("the incident gone") {
            app.probe.get("mobileApiV2/incidents/list?filterType=All").getJSONArray("incidents").objects().none { it.getString("id") == id }
        }
        waitFor("the detail closed") { app.top() !is IncidentDetailFragment }
    }

    @Test
    fun respondersAreAddedAndGivenAResponseRole() {
        app = SignedInApp(standIn)
        // The audience template makes the team t-platform and Alice responders from the start.
        val id = app.probe.createIncident("Responders incident") {
            put("audienceTemplate", JSONObject().put("responderAudience", JSONObject().put("teamIds", JSONArray(listOf("t-platform"))).put("userIds", JSONArray(listOf("u-alice")))))
        }
        val (_, info) = detail(id)
        // Opens the responders screen by clicking the Responders section item, as a tap on it
        // would.
        val section = info.items().filterIsInstance<IncidentDetailInfoItem.Sections>().single { it.type == SectionItemType.Responders }
        info.onSectionItemClicked(section)
        val screen = waitFor("the responders screen") { (app.top() as? IncidentRespondersFragment)?.takeIf { it.isResumed } }
        val vm = ViewModelProvider(screen, screen.viewModelFactory)[IncidentRespondersViewModel::class.java]
        // containsAll is used, so the wait passes as long as both starting responders are listed,
        // whatever else is listed with them.
        waitFor("the responders") { vm.state().value.listOfResponders?.map { it.responderId }?.takeIf { it.containsAll(listOf("t-platform", "u-alice")) } }

        vm.onResponderSelected(Recipient("u-bob", "Bob Baker", "bob@acme.test", type = RecipientType.User))
        waitFor("Bob responding on the server") {
            app.probe.get("mobileApiV2/incidents/$id/responders").getJSONArray("responders").objects().any { it.getString("responderId") == "u-bob" }
        }

        // Clicking Alice opens a bottom sheet of actions. Its type argument is erased at runtime,
        // so shown matches the raw class and the cast to ResponderListItemAction is unchecked.
        vm.onResponderClicked("u-alice")
        @Suppress("UNCHECKED_CAST")
        val actions = shown<SingleSelectionBottomSheetDialogFragment<*>>(screen) as SingleSelectionBottomSheetDialogFragment<ResponderListItemAction>
        actions.callback!!(ResponderListItemAction.EditIncidentRole)
        actions.dismissNow()
        val roles = shown<IncidentEditResponseRolesOfResponderFragment>(screen)
        val rolesVm = ViewModelProvider(roles, roles.viewModelFactory)[IncidentEditResponseRolesOfResponderViewModel::class.java]
        // The role is only clicked once the roles have loaded and are not empty, then Done sends
        // the assignment.
        waitFor("the response roles") { rolesVm.state().value.allResponseRoles?.takeIf { it.isNotEmpty() } }
        rolesVm.onResponderRoleClicked("role-comms")
        rolesVm.onClickDone()

        // The assignment must show in the server's assigned-response-roles list, with Alice as the
        // first user of role-comms.
        waitFor("Alice assigned the communications role") {
            app.probe.get("mobileApiV2/incidents/$id/assigned-response-roles").getJSONArray("assignedResponseRoleList").objects()
                .any { it.getString("responseRoleId") == "role-comms" && it.getJSONArray("userList").getJSONObject(0).getString("id") == "u-alice" }
        }
    }

    @Test
    fun associatedAlertsExtraPropertiesAndTimingsOfAnIncident() {
        app = SignedInApp(standIn)
        val id = app.probe.createIncident("Properties incident")
        // tinyId is read back so the expected message of the incident's single associated alert
        // can be built.
        val tinyId = app.probe.incident(id).getString("tinyId")

        val alerts = app.open(IncidentAssociatedAlertsFragment.newInstance(id))
        val alertsVm = ViewModelProvider(alerts, alerts.viewModelFactory)[IncidentAssociatedAlertsViewModel::class.java]
        val listed = waitFor("the associated alerts") { (alertsVm.listItems.value as? Result.Success)?.data?.takeIf { it.isNotEmpty() } }
        // For a tinyId of 7, the expected message is "[Incident #7] Properties incident".
        assertEquals(listOf("[Incident #$tinyId] Properties incident"), listed.map { it.alert.message })

        val properties = app.open(IncidentExtraPropertiesFragment.newInstance(id))
        val propertiesVm = ViewModelProvider(properties, properties.viewModelFactory)[IncidentExtraPropertiesViewModel::class.java]
        waitFor("the extra properties") { propertiesVm.state().value.loadedInitialData }
        // The add dialog is shown directly as a child of the properties page, with empty key and
        // value and a false last flag. Its tag carries the incident id.
        IncidentAddEditExtraPropertyFragment.newInstance("add_edit_extra_property", id, "", "", false)
            .show(properties.childFragmentManager, "add_edit_extra_property_$id")
        val add = shown<IncidentAddEditExtraPropertyFragment>(properties)
        ViewModelProvider(add, add.viewModelFactory)[IncidentAddEditExtraPropertyViewModel::class.java].apply {
            onKeyChanged("runbook")
            onValueChanged("wiki/checkout")
            onClickAdd()
        }
        fun details() = app.probe.incident(id).getJSONObject("details")
        // optString returns an empty string for a missing key, so the wait simply goes on until
        // the property appears with this value.
        waitFor("the property on the server") { details().optString("runbook") == "wiki/checkout" }
        // Calls the view model as if the delete confirmation had been accepted, without showing
        // the dialog.
        propertiesVm.onDeletionOfExtraPropertyConfirmed(ExtraPropertyListItem("runbook", "wiki/checkout"))
        waitFor("the property removed on the server") { !details().has("runbook") }

        val (_, info) = detail(id)
        info.items()
        info.onTimingsClicked()
        val timings = waitFor("the timings screen") { (app.top() as? IncidentTimingsFragment)?.takeIf { it.isResumed } }
        // The detect time is 3,600,000 ms before now. The server must store exactly these
        // milliseconds, so a value passed through whole seconds or rounded would not match.
        val detected = System.currentTimeMillis() - 3_600_000L
        ViewModelProvider(timings, timings.viewModelFactory)[IncidentTimingsViewModel::class.java].onDateSelected(java.util.Date(detected), IncidentTimingsViewModel.ImpactDateType.Detect)
        waitFor("the detect time on the server") { app.probe.incident(id).getLong("impactDetectDate") == detected }
    }

    @Test
    fun associatedAlertsAreListedOnceOnARecreatedPage() {
        app = SignedInApp(standIn)
        val id = app.probe.createIncident("Recreated page incident")
        val alerts = app.open(IncidentAssociatedAlertsFragment.newInstance(id))
        val vm = ViewModelProvider(alerts, alerts.viewModelFactory)[IncidentAssociatedAlertsViewModel::class.java]
        // vm was taken before the recreation, so listed() reads the view model that must survive
        // it.
        fun listed() = waitFor("the associated alerts") { (vm.listItems.value as? Result.Success)?.data?.takeIf { it.isNotEmpty() } }
        listed()

        // Recreated as on rotation: the activity and its pages are made again, their view models kept.
        app.main.recreate()
        // The old activity reports destroyed once the recreation has gone through.
        waitFor("the activity recreated") { app.main.isDestroyed }
        // A single item means the alerts loaded again on the new page were not appended to those
        // already held.
        assertEquals(1, listed().size)
    }

    @Test
    fun statusPageUpdatesAreSentAndTheStatusEntryEdited() {
        app = SignedInApp(standIn)
        val id = app.probe.createIncident("Status page incident")
        val screen = app.open(IncidentStatusFragment.newInstance(id, false))
        val vm = ViewModelProvider(screen, screen.viewModelFactory)[IncidentStatusViewModel::class.java]
        // Waits for exactly one Header among the status items. Its message starts out as the
        // incident's message.
        val header = waitFor("the status entry") { (vm.statusItems.value as? Result.Success)?.data?.filterIsInstance<IncidentStatusListItem.Header>()?.singleOrNull() }
        assertEquals("Status page incident", header.message)

        // The more menu command is read straight after the click and answered with SendUpdate,
        // which must open the send-update dialog as a child of the status screen.
        vm.onMoreMenuItemClicked()
        (vm.command.value as IncidentStatusViewModel.Command.ShowMoreMenuActions).onActionSelected(IncidentStatusMoreMenuAction.SendUpdate)
        val send = shown<IncidentStatusSendUpdateFragment>(screen)
        ViewModelProvider(send, send.viewModelFactory)[IncidentStatusSendUpdateViewModel::class.java].apply {
            onMessageChanged("A fix is rolling out")
            onDescriptionChanged("Payments recover.")
            onClickSendUpdate()
        }
        // The server must then hold just this one update, and the screen must list it as its
        // single Update item.
        waitFor("the update on the server") {
            app.probe.get("mobileApiV2/incidents/$id/status-updates").getJSONArray("statusPageEntries").objects().map { it.getString("message") } == listOf("A fix is rolling out")
        }
        waitFor("the update shown") { (vm.statusItems.value as? Result.Success)?.data?.filterIsInstance<IncidentStatusListItem.Update>()?.singleOrNull()?.message == "A fix is rolling out" }

        vm.onMoreMenuItemClicked()
        (vm.command.value as IncidentStatusViewModel.Command.ShowMoreMenuActions).onActionSelected(IncidentStatusMoreMenuAction.EditTitleDescription)
        val edit = shown<IncidentStatusEditTitleDescriptionFragment>(screen)
        // The editor's private keyboardHeightProvider is read by reflection once it shows, so the
        // test can later check that closing the editor also closed it.
        val watcher = waitFor("the editor's keyboard watcher showing") {
            (IncidentStatusEditTitleDescriptionFragment::class.java.getDeclaredField("keyboardHeightProvider")
                .apply { isAccessible = true }.get(edit) as? KeyboardHeightProvider)?.takeIf { it.isShowing }
        }
        ViewModelProvider(edit, edit.viewModelFactory)[IncidentStatusEditTitleDescriptionViewModel::class.java].apply {
            onTitleChanged("Checkout partly down")
            onUpdateClicked()
        }
        // The new title is read back as the message of the status-entries endpoint.
        waitFor("the status title on the server") { app.probe.get("mobileApiV2/incidents/$id/status-entries").getString("message") == "Checkout partly down" }
        waitFor("the editor gone") { !edit.isAdded }
        assertFalse("the editor's keyboard watcher still shows", watcher.isShowing)
    }

    @Test
    fun timelineFilterSheetChangesTheTimelineAskedFor() {
        app = SignedInApp(standIn)
        val id = app.probe.createIncident("Filtered timeline incident")
        val page = app.open(IncidentDetailFragment.newInstance(IncidentIdentifier(id, IncidentIdentifierType.Id))).requireView()
        val dialog = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView }
        tap(page, "Timeline")
        // Tapping the opening entry opens its actions dialog, where it is hidden. With it hidden,
        // the timeline shows its empty text.
        tap(page, "Incident opened by Alice Archer")
        tap(dialog, "Hide entry")
        shownOn(page, "There are no entries")

        // Through the sheet's own rows: hidden entries are asked for, then the incident's own changes are not.
        tap(page, "Filter")
        tap(dialog, "Show hidden entries")
        tap(dialog, "Done")
        shownOn(page, "Incident opened by Alice Archer")
        // Tapping "Incident changes" in the sheet drops that kind of entry, and the opening entry
        // goes with it.
        tap(page, "Filter")
        tap(dialog, "Incident changes")
        tap(dialog, "Done")
        shownOn(page, "There are no entries")
    }

    @Test
    fun timelineEntriesAreListedFilteredAddedEditedHiddenRestoredAndDeleted() {
        app = SignedInApp(standIn)
        val id = app.probe.createIncident("Timeline incident")
        val detail = app.open(IncidentDetailFragment.newInstance(IncidentIdentifier(id, IncidentIdentifierType.Id)))
        // The user opens the timeline tab.
        waitFor("the tabs") { detail.requireView().all().filterIsInstance<ViewPager>().singleOrNull()?.takeIf { it.adapter?.count == 2 } }.currentItem = 1
        // The timeline page is looked up only after the pager switched to it.
        val timeline = app.child<IncidentDetailTimelineFragment>(detail)
        val vm = ViewModelProvider(timeline, timeline.viewModelFactory)[IncidentDetailTimelineViewModel::class.java]
        // Returns the listed timeline entries once they are a Result.Success.
        fun entries() = waitFor("the timeline", { vm.timelineItems.value }) { (vm.timelineItems.value as? Result.Success)?.data?.map { it.entry } }
        assertTrue(entries().any { it.title == "Incident opened by Alice Archer" })
        // This incident's CustomUserEntry entries as the server holds them. The steps below expect
        // at most one.
        fun custom() = app.probe.timeline(id).filter { it.getString("type") == "CustomUserEntry" }
        // Fills the add/edit dialog's message and submits it, then waits for the dialog to leave.
        // Otherwise a later shown call could pick up this same dialog again.
        fun addEdit(text: String) {
            val dialog = shown<AddEditCustomIncidentTimelineEntryDialogFragment>(timeline)
            ViewModelProvider(dialog, dialog.viewModelFactory)[AddEditCustomIncidentTimelineEntryViewModel::class.java].apply {
                onMessageChanged(text)
                onAddEditClicked()
            }
            waitFor("the entry dialog to close") { !dialog.isAdded }
        }
        // Finds the single custom entry as the page lists it at that moment, opens its actions,
        // and answers the command set by the click with the given action.
        fun entryAction(action: IncidentTimelineEntryAction) {
            val entry = waitFor("the custom entry") { entries().filterIsInstance<IncidentTimelineCustomUserEntry>().singleOrNull() }
            vm.onTimelineEntryClicked(entry)
            (vm.command.value as IncidentDetailTimelineViewModel.Command.ShowActionsOfTimelineEntry).onActionSelected(action)
        }

        vm.onAddEntryClicked()
        addEdit("Rolled back the deploy")
        // The server keeps the entry's text under description.contentDescriptionMap.plain_text.
        waitFor("the entry on the server") { custom().map { it.getJSONObject("description").getJSONObject("contentDescriptionMap").getString("plain_text") } == listOf("Rolled back the deploy") }
        waitFor("the entry listed") { entries().filterIsInstance<IncidentTimelineCustomUserEntry>().singleOrNull()?.description == "Rolled back the deploy" }

        entryAction(IncidentTimelineEntryAction.EditEntry)
        addEdit("Rolled back the deploy at 10:00")
        waitFor("the edit on the server") { custom().single().getJSONObject("description").getJSONObject("contentDescriptionMap").getString("plain_text") == "Rolled back the deploy at 10:00" }

        entryAction(IncidentTimelineEntryAction.HideEntry)
        waitFor("hidden on the server") { custom().single().getBoolean("hidden") }
        // Hidden entries are only listed once the filter asks for them, and entryAction needs the
        // entry listed before it can be restored.
        vm.onFilterOptionsChanged(TimelineFilterOptions(showHiddenEntries = true))
        entryAction(IncidentTimelineEntryAction.RestoreEntry)
        waitFor("restored on the server") { !custom().single().getBoolean("hidden") }

        // Delete sets a ShowConfirmationDialog command, whose confirmation is called directly.
        entryAction(IncidentTimelineEntryAction.DeleteEntry)
        (vm.command.value as IncidentDetailTimelineViewModel.Command.ShowConfirmationDialog).onConfirm()
        waitFor("deleted on the server") { custom().isEmpty() }
    }
}
