/*
 * Checks the postmortem screens against the shared ApiStandIn. One test starts from the detail of
 * incident i-2: it waits for the detail's postmortem section to be filled in, then clicks it to
 * open PostmortemFragment. The other test opens postmortem pm-1 directly and reads the detail,
 * summary, timeline and attachments through each child fragment's view model. It reaches the later
 * pager pages by setting the ViewPager2 page, which creates their fragments. A click on an
 * attachment is checked through the download manager's shadow, whose request URI is read back as
 * text.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem

import android.app.DownloadManager
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.brinolix.opsgenie.domain.model.IncidentIdentifier
import com.brinolix.opsgenie.domain.model.IncidentIdentifierType
import com.brinolix.opsgenie.domain.model.PostmortemIdentifier
import com.brinolix.opsgenie.domain.model.PostmortemIdentifierType
import com.brinolix.opsgenie.testing.ApiStandIn
import com.brinolix.opsgenie.testing.AppTestKit.all
import com.brinolix.opsgenie.testing.SignedInApp
import com.brinolix.opsgenie.testing.SignedInApp.Companion.waitFor
import com.brinolix.opsgenie.ui.common.Result
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.IncidentDetailFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoFragment
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoItem
import com.brinolix.opsgenie.ui.screens.main.incidents.detail.info.IncidentDetailInfoViewModel
import com.brinolix.opsgenie.ui.screens.main.postmortem.attachment.PostmortemAttachmentFragment
import com.brinolix.opsgenie.ui.screens.main.postmortem.attachment.PostmortemAttachmentViewModel
import com.brinolix.opsgenie.ui.screens.main.postmortem.attachment.listItems
import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoFragment
import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoViewModel
import com.brinolix.opsgenie.ui.screens.main.postmortem.summary.PostmortemSummaryFragment
import com.brinolix.opsgenie.ui.screens.main.postmortem.summary.PostmortemSummaryViewModel
import com.brinolix.opsgenie.ui.screens.main.postmortem.timeline.PostmortemTimelineFragment
import com.brinolix.opsgenie.ui.screens.main.postmortem.timeline.PostmortemTimelineViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.brinolix.opsgenie.testing.AppTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(AppTestRunner::class)
class PostmortemTest {
    companion object {
        /**
         * Created in start and closed in stop, so both tests share it.
         */
        private lateinit var standIn: ApiStandIn
        @BeforeClass @JvmStatic fun start() { standIn = ApiStandIn() }
        @AfterClass @JvmStatic fun stop() = standIn.close()
    }

    @Test
    fun incidentDetailLinksToItsPostmortem() {
        val app = SignedInApp(standIn)
        val detail = app.open(IncidentDetailFragment.newInstance(IncidentIdentifier("i-2", IncidentIdentifierType.Id)))
        val info = app.child<IncidentDetailInfoFragment>(detail)
        val vm = ViewModelProvider(info, info.viewModelFactory)[IncidentDetailInfoViewModel::class.java]
        // The section can appear before its info request ends, so the wait requires the request to
        // be finished and the title to be non-empty.
        val section = waitFor("the postmortem section") {
            (vm.infoItems.value as? Result.Success)?.data?.filterIsInstance<IncidentDetailInfoItem.Sections.Postmortem>()?.singleOrNull()
                ?.takeIf { !it.isPostmortemInfoRequestInProgress && it.title.isNotEmpty() }
        }
        assertEquals("Postmortem: search index rebuild delayed", section.title)

        // Success is judged by PostmortemFragment being on top and resumed.
        vm.onSectionItemClicked(section)
        waitFor("the postmortem screen") { (app.top() as? PostmortemFragment)?.isResumed }
    }

    @Test
    fun postmortemShowsDetailSummaryTimelineAndDownloadsAnAttachment() {
        val app = SignedInApp(standIn)
        val screen = app.open(PostmortemFragment.newInstance(PostmortemIdentifier("pm-1", PostmortemIdentifierType.PostmortemId), false))

        val details = app.child<PostmortemDetailInfoFragment>(screen)
        val detailsVm = ViewModelProvider(details, details.viewModelFactory)[PostmortemDetailInfoViewModel::class.java]
        val info = waitFor("the postmortem detail") { detailsVm.state.value?.postmortem }
        assertEquals("Postmortem: search index rebuild delayed" to "Bob Baker", info.title to info.owner.name)

        // The summary screen has an injector under the postmortem screen but no tab in this version.
        val summary = PostmortemSummaryFragment.newInstance("pm-1")
        // commitNow attaches the fragment at once, before its view model is asked for on the next
        // line.
        screen.childFragmentManager.beginTransaction().add(summary, "summary").commitNow()
        val summaryVm = ViewModelProvider(summary, summary.viewModelFactory)[PostmortemSummaryViewModel::class.java]
        val data = waitFor("the summaries") { summaryVm.state.value?.postmortemSummaryData }
        assertTrue(data.executiveSummary.contains("No data was lost") && data.summary.contains("lock held by a backup"))

        val pager = screen.requireView().all().filterIsInstance<ViewPager2>().single()
        // Moving the pager to page 1 makes it create the timeline page, which app.child then finds
        // under the screen.
        pager.currentItem = 1
        val timeline = app.child<PostmortemTimelineFragment>(screen)
        val timelineVm = ViewModelProvider(timeline, timeline.viewModelFactory)[PostmortemTimelineViewModel::class.java]
        val entries = waitFor("the incident's timeline") { timelineVm.state.value?.timelineEntries?.takeIf { it.isNotEmpty() } }
        assertTrue(entries.any { it.title == "Incident resolved" })

        // Page 2 holds the attachments.
        pager.currentItem = 2
        val attachments = app.child<PostmortemAttachmentFragment>(screen)
        val attachmentsVm = ViewModelProvider(attachments, attachments.viewModelFactory)[PostmortemAttachmentViewModel::class.java]
        // singleOrNull requires exactly one attachment.
        val item = waitFor("the attachments") { attachmentsVm.state.value?.listItems()?.singleOrNull() }
        assertEquals("reindex-log.txt", item.title)
        attachmentsVm.onAttachmentClicked(item)

        val downloads = shadowOf(app.app.getSystemService(DownloadManager::class.java))
        // The id of the enqueued request is not returned here, so ids 0 to 10 are probed and the
        // first request found is taken.
        val request = waitFor("the download request") { (0L..10L).firstNotNullOfOrNull { downloads.getRequest(it) } }
        // The request URI is opened as a URL, and its whole text must equal the two log lines.
        assertEquals("02:00 reindex waiting for lock\n04:05 reindex done\n", URL(shadowOf(request).uri.toString()).readText())
    }}
