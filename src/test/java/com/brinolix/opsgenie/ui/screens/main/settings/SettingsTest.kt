/*
 * Drives the settings screen through its view model: clicking a row issues a command, and the test
 * answers that command's callback as the chosen option. After each change it polls the user's
 * mobile UI preferences on the server until the new value appears. The last step changes the
 * theme, which is checked on the device's night mode and not on the server.
 */
package com.brinolix.opsgenie.ui.screens.main.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import com.brinolix.opsgenie.OpsGenieApplication
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.manager.AvailableTheme
import com.brinolix.opsgenie.domain.model.ListViewItemDisplayType
import com.brinolix.opsgenie.domain.model.StartScreenOption
import com.brinolix.opsgenie.testing.ApiStandIn
import com.brinolix.opsgenie.testing.SignedInApp
import com.brinolix.opsgenie.testing.SignedInApp.Companion.waitFor
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.brinolix.opsgenie.testing.AppTestRunner

@RunWith(AppTestRunner::class)
class SettingsTest {
    companion object {
        private lateinit var standIn: ApiStandIn
        @BeforeClass @JvmStatic fun start() { standIn = ApiStandIn() }
        @AfterClass @JvmStatic fun stop() = standIn.close()
    }

    @Test
    fun settingsChangeMyPreferencesOnTheServerAndTheThemeOnTheDevice() {
        val app = SignedInApp(standIn)
        val screen = app.open(SettingsFragment.newInstance())
        val vm = ViewModelProvider(screen, screen.viewModelFactory)[SettingsViewModel::class.java]
        // Kotlin's && binds tighter than ||, so the wait holds until the list is non-empty and no
        // single-choice or switch row shows progress. Each call waits again, so a read after a
        // click sees the settled list.
        fun items() = waitFor("the settings") {
            vm.items.value?.takeIf { list -> list.isNotEmpty() && list.none { it is SettingsItem.Input.SingleChoice && it.isProgressVisible || it is SettingsItem.Input.Switch && it.isProgressVisible } }
        }
        // The title is compared with the resolved string, and single throws unless exactly one row
        // has it.
        fun choice(title: Int) = items().filterIsInstance<SettingsItem.Input.SingleChoice>().single { it.title == app.app.getString(title) }
        fun switch(title: Int) = items().filterIsInstance<SettingsItem.Input.Switch>().single { it.title == app.app.getString(title) }
        // Each call reads the server again, so the waits below poll for the saved value.
        fun pref(): JSONObject = app.probe.get("mobileApiV2/userInformation").getJSONObject("userMobileUIPreference")

        choice(R.string.settings_title_choose_view_to_see).onClick()
        (vm.command.value as SettingsViewModel.Command.ShowSelectStartScreen).onNewStartScreenSelected(StartScreenOption.Dashboard)
        waitFor("the start screen saved") { pref().getString("startPage") == "dashboard" }

        choice(R.string.settings_title_alert_list_view).onClick()
        (vm.command.value as SettingsViewModel.Command.ShowListViewOptions).onNewListViewOptionSelected(ListViewItemDisplayType.Comfort)
        waitFor("the alert list view saved") { pref().getString("alertListViewType") == "comfort" }

        // The switch starts off, so one click turns "show all alerts" on.
        switch(R.string.settings_title_show_all_alerts).onClick()
        waitFor("see all alerts saved") { pref().getBoolean("showAllAlerts") }

        switch(R.string.settings_title_show_alerts_card).onClick()
        // The alerts card switch is turned off, so the server flag should become false.
        waitFor("the alerts card hidden") { !pref().getBoolean("showAlertSection") }
        // Earlier choices stay as saved: each change starts from the preferences the server returned.
        assertEquals("dashboard", pref().getString("startPage"))

        choice(R.string.settings_title_theme).onClick()
        (vm.command.value as SettingsViewModel.Command.ShowThemeOptions).onThemeSelected(AvailableTheme.Dark)
        // The Dark theme maps to AppCompatDelegate.MODE_NIGHT_YES in the device manager.
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, (app.app as OpsGenieApplication).deviceManager.getNightMode())
        // After the change, the theme row's value shows Dark's title.
        assertEquals(AvailableTheme.Dark.title, choice(R.string.settings_title_theme).value)
    }
}
