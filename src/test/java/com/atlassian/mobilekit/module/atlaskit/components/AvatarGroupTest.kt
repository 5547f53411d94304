/*
 * Three items that differ only in display name serve both tests. One builds the group from
 * attributes that enable tooltips and checks each displayed avatar for a click listener. The other
 * sets the items, sets them again reordered, lays the group out at 500 by 100 and reads the
 * children by position.
 */
package com.atlassian.mobilekit.module.atlaskit.components

import android.view.View.MeasureSpec
import com.atlassian.mobilekit.module.atlaskit.R
import com.brinolix.opsgenie.testing.AppTestRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

/** The avatar group's setItems: tooltips set in XML reach new avatars, and a reorder shows in the new order. */
@RunWith(AppTestRunner::class)
class AvatarGroupTest {

    private val a = AvatarGroup.Item("", displayName = "A")
    private val b = AvatarGroup.Item("", displayName = "B")
    private val c = AvatarGroup.Item("", displayName = "C")

    @Test
    fun tooltipsEnabledInXmlGiveNewAvatarsAClickListener() {
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.enableTooltip, "true").build()
        val group = AvatarGroup(RuntimeEnvironment.getApplication(), attrs)

        group.setItems(listOf(a, b))

        assertEquals(2, group.currentlyDisplayedAvatarViews.size)
        group.currentlyDisplayedAvatarViews.forEach { assertTrue("avatar has a tooltip listener", it.hasOnClickListeners()) }
    }

    @Test
    fun itemsSetAgainInAnotherOrderShowLeftToRightInThatOrder() {
        val group = AvatarGroup(RuntimeEnvironment.getApplication())
        group.setItems(listOf(a, b, c))

        group.setItems(listOf(c, a, b))
        group.measure(MeasureSpec.makeMeasureSpec(500, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY))
        group.layout(0, 0, 500, 100)

        // Sorting by left edge gives the on-screen order, whatever the child index order is.
        val shown = (0 until group.childCount).map { group.getChildAt(it) }.sortedBy { it.left }
        // Each child's uuid tag is matched back to an item to get its display name; first throws
        // if no item matches.
        assertEquals(listOf("C", "A", "B"), shown.map { v -> listOf(a, b, c).first { it.uuid == v.getTag(R.id.avatar_uuid) }.displayName })
    }
}
