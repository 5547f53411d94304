/*
 * Shows one announcement's title, formatted date and HTML body, and sends the detail-screen
 * analytics and error-log screen records for it. The Announcement comes only from the arguments
 * Bundle that newInstance fills, under a key that the read and the write share. Injection has to
 * run in onAttach before the injected trackers are used, and the announcement is resolved on first
 * use.
 */
package com.brinolix.opsgenie.ui.screens.main.announcements.detail

import android.content.Context
import android.os.Bundle
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseFragment
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.databinding.FragmentAnnouncementDetailBinding
import com.brinolix.opsgenie.domain.model.Announcement
import com.brinolix.opsgenie.ui.common.fragment.ToolbarConfigurableFragment
import com.brinolix.opsgenie.ui.screens.main.ToolbarConfiguration
import com.brinolix.opsgenie.ui.screens.main.announcements.analytics.AnnouncementsAnalyticsTracker
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.setHtmlSafely
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class AnnouncementDetailFragment : BaseFragment(R.layout.fragment_announcement_detail), ToolbarConfigurableFragment {

    /**
     * The binding is resolved through the delegate from the fragment's view, so it must not be
     * read before the view exists.
     */
    private val binding: FragmentAnnouncementDetailBinding by FragmentViewBindingDelegate(FragmentAnnouncementDetailBinding::class.java, this)

    /**
     * The announcement is read lazily on first access, which happens in onAttach. A fragment built
     * without newInstance has no argument and throws here.
     */
    private val announcement: Announcement by lazy {
        arguments?.getParcelable(EXTRA_ANNOUNCEMENT) ?: throw NullPointerException("You have to use newInstance method of this class to generate an instance!")
    }

    @Inject
    lateinit var announcementsAnalyticsTracker: AnnouncementsAnalyticsTracker

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    override fun onAttach(context: Context) {
        // Injection runs first because both @Inject fields are lateinit and would throw
        // UninitializedPropertyAccessException if read before this call.
        AndroidSupportInjection.inject(this)
        // The detail-screen event fires on every attach, so a recreated fragment reports the
        // screen again.
        announcementsAnalyticsTracker.announcementsDetailScreen(announcement.id)

        super.onAttach(context)
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        binding.textViewTitle.text = announcement.title
        binding.textViewDate.text = announcement.announcementDateSimpleFormatted
        // The description is treated as HTML and rendered through setHtmlSafely rather than set as
        // plain text.
        binding.content.setHtmlSafely(announcement.description)
    }

    /**
     * Records the screen to the error logger under the detail screen's analytics name, tagged with
     * the same announcementId that the analytics event uses.
     */
    override fun logScreen() {
        errorEventLogger.recordScreen(
            AnalyticScreenType.AnnouncementsDetail.screenName, mapOf("announcementId" to announcement.id)
        )
    }

    /**
     * The getter builds a new configuration on each read, with an empty title so the
     * announcement's title shows only in the content.
     */
    override val toolbarConfiguration: ToolbarConfiguration get() {
        return ToolbarConfiguration(
            title = "",
            toolbarBackgroundColorAttr = R.attr.colorBackground,
            toolbarNavigationIconColorAttr = R.attr.colorOnBackground
        )
    }

    companion object {
        /**
         * A single key is shared by newInstance, which writes the argument, and the lazy
         * announcement property, which reads it back.
         */
        private val EXTRA_ANNOUNCEMENT = generateExtraKey("announcement")

        /**
         * This is the only path that supplies the required announcement argument.
         */
        fun newInstance(announcement: Announcement) =
            AnnouncementDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_ANNOUNCEMENT, announcement)
                }
            }
    }
}
