/*
 * Signs in against the class's shared ApiStandIn, opens the directory screen and drives its view
 * model through a search, a profile and a phone call. The ApiStandIn is created once before the
 * class runs and closed after it. Each call to the view model waits first for the state the
 * previous call led to, because results arrive later. After the search result is read, the profile
 * screen that becomes the top fragment is checked for Bob's number and name, and the contact
 * action must start a dial intent for that number.
 */
package com.brinolix.opsgenie.ui.screens.main.directory

import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.brinolix.opsgenie.testing.ApiStandIn
import com.brinolix.opsgenie.testing.SignedInApp
import com.brinolix.opsgenie.testing.SignedInApp.Companion.waitFor
import com.brinolix.opsgenie.ui.common.LoadableStatus
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.ContactType
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.ProfileFragment
import com.brinolix.opsgenie.ui.screens.main.myprofile.profile.ProfileViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.brinolix.opsgenie.testing.AppTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class DirectoryTest {
    companion object {
        private lateinit var standIn: ApiStandIn
        @BeforeClass @JvmStatic fun start() { standIn = ApiStandIn() }
        @AfterClass @JvmStatic fun stop() = standIn.close()
    }

    @Test
    fun directorySearchOpensAUsersProfileAndCallsThem() {
        val app = SignedInApp(standIn)
        val screen = app.open(DirectoryFragment.newInstance())
        val vm = ViewModelProvider(screen, screen.viewModelFactory)[DirectoryViewModel::class.java]
        // The search only starts once the first load has succeeded with all three users.
        waitFor("everyone") { vm.state().value.takeIf { it.userListStatus == LoadableStatus.SUCCESS }?.users?.takeIf { it.size == 3 } }

        vm.onQueryTextSubmitted("bob")
        // The wait needs both the query and a successful status, so the earlier unfiltered list
        // cannot pass as the search result.
        val found = waitFor("the search result") { vm.state().value.takeIf { it.query == "bob" && it.userListStatus == LoadableStatus.SUCCESS }?.users }
        assertEquals(listOf("Bob Baker"), found.map { it.fullName })

        // The id is nullable on the user model, and single() fails the test unless exactly one
        // user matched.
        vm.onUserClicked(found.single().id!!)
        // Waits until the top fragment is the profile screen and it is resumed.
        val profile = waitFor("Bob's profile") { (app.top() as? ProfileFragment)?.takeIf { it.isResumed } }
        val profileVm = ViewModelProvider(profile, profile.viewModelFactory)[ProfileViewModel::class.java]
        val info = waitFor("Bob's user info") { profileVm.state().value.userInfo }
        assertEquals(listOf("+1 555 0101"), info.phoneNumbers)
        assertEquals("Bob Baker", profileVm.state().value.fullName)

        profileVm.onContactClick(ContactType.Phone)
        // Robolectric's shadow application hands out started activities one at a time, and the
        // sequence ends when none are left. Other intents are skipped until a dial intent is
        // found.
        val dial = waitFor("the dialer") { generateSequence { shadowOf(app.app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_DIAL } }
        // The dial URI carries the phone number as its scheme-specific part.
        assertEquals("+1 555 0101", dial.data!!.schemeSpecificPart)
    }
}
