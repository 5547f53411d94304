/*
 * Renders a date node from its millisecond timestamp attribute. Inside an action it shows a
 * relative label from getRelativeFormat, and elsewhere it shows a full date, then wraps the
 * appended text in a DateSpan. The span also receives the full date and an overdue flag, which is
 * set only for dates inside an action that fall before the start of today.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.text.Editable
import android.text.Spanned

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.span.DateSpan
import com.atlassian.mobilekit.renderer.nativerenderer.R

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class DateRender(renderConfig: BaseRenderer) : TypeRender(renderConfig) {
    override fun end(out: Editable, content: Content) {
        // A non-numeric timestamp string makes toLong throw NumberFormatException.
        val timestamp = Content.getAttrAsString(content, "timestamp").toLong()
        val isInsideAction = Content.getMetadata(content, IsInsideActionMarker::class.java) != null

        val dateText =
            if (isInsideAction) getRelativeFormat(timestamp)
            else FULL_DATE_FORMAT.print(DateTime(timestamp))
        // The text is appended before super.end runs and before start and end are used for the
        // span.
        out.append(dateText)

        super.end(out, content)
        val isOverdue = isInsideAction && DateTime(timestamp).isBefore(DateTime.now().withTimeAtStartOfDay())
        out.setSpan(
            DateSpan(renderer.context, isOverdue, dateText, FULL_DATE_FORMAT.print(DateTime(timestamp))),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Compares the date against ranges that begin at the start of today. For example, if now is a
     * Wednesday, Thursday gives the tomorrow string, next Monday gives its weekday name, a later
     * day this year gives "EEE, dd MMM", and anything from next 1 January onward, or anything
     * before today, gives the full date.
     */
    fun getRelativeFormat(givenMillis: Long, now: Long = System.currentTimeMillis()): String {
        val dateTime = DateTime(givenMillis)
        val today = DateTime(now).withTimeAtStartOfDay()

        return when {
            dateTime.isBefore(today) -> FULL_DATE_FORMAT.print(dateTime)
            dateTime.isBefore(today.plusDays(1)) -> renderer.context.getString(R.string.date_today)
            dateTime.isBefore(today.plusDays(2)) -> renderer.context.getString(R.string.date_tomorrow)
            dateTime.isBefore(today.plusWeeks(1)) -> DAY_OF_WEEK_FORMAT.print(dateTime)
            dateTime.isBefore(today.plusYears(1).withDayOfYear(1)) -> DATE_AND_MONTH_FORMAT.print(dateTime)
            else -> FULL_DATE_FORMAT.print(dateTime)
        }
    }

    companion object {
        private val FULL_DATE_FORMAT = DateTimeFormat.forPattern("d MMM YYYY")
        private val DAY_OF_WEEK_FORMAT = DateTimeFormat.forPattern("EEEE")
        private val DATE_AND_MONTH_FORMAT = DateTimeFormat.forPattern("EEE, dd MMM")
    }
}
