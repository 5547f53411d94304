/*
 * Turns a PostmortemInfo into the ordered list of rows the detail screen shows. The list starts
 * with the owner and the incident title. Section headers follow, each with its rows: priority,
 * affected services, ICC sessions, duration, response time, start, end and responders. An empty
 * collection becomes a single empty-state row under its header. Timestamps arrive as server
 * strings, and one shared formatter parses them both for durations and for display text, which is
 * shifted by the given zone.
 */
package com.brinolix.opsgenie.ui.screens.main.postmortem.detail

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.domain.model.PostmortemInfo
import com.brinolix.opsgenie.domain.model.Priority
import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoState.Companion.DATE_FORMAT
import com.brinolix.opsgenie.ui.screens.main.postmortem.detail.PostmortemDetailInfoState.Companion.SERVER_DATE_FORMAT
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.extentions.format
import com.brinolix.opsgenie.util.extentions.formatWithLocaleTimezone
import com.brinolix.opsgenie.util.getPostmortemDateTimings

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * timezoneId may be blank, and then times are formatted without a zone shift.
 */
fun PostmortemInfo.infoUiItems(
    resourceProvider: ResourceProvider,
    timezoneId: String
): List<PostmortemDetailInfoItem> {
    return mutableListOf<PostmortemDetailInfoItem>().apply {
        add(PostmortemDetailInfoItem.PostmortemOwner(id = owner.id, name = owner.name))
        add(
            PostmortemDetailInfoItem.Incident(
                title = resourceProvider.getString(R.string.incident_label,
                    rootIncident.tinyId, rootIncident.message)
            )
        )

        // severity
        add(PostmortemDetailInfoItem.SectionHeader(sectionName = resourceProvider.getString(R.string.priority)))
        // A missing severity is shown as P3, so the priority section always has a row.
        add(PostmortemDetailInfoItem.PostmortemPriority(priority = severity ?: Priority.P3))

        // affected services
        add(PostmortemDetailInfoItem.SectionHeader(resourceProvider.getString(R.string.affectedServices)))
        if (affectedServices.isEmpty()) {
            add(
                PostmortemDetailInfoItem.EmptyState(
                    title = resourceProvider.getString(R.string.noImpactedServices)
                )
            )
        } else {
            affectedServices.forEach {
                add(PostmortemDetailInfoItem.AffectedService(serviceId = it.id, serviceName = it.name))
            }
        }

        // ICC sessions
        add(
            PostmortemDetailInfoItem.SectionHeader(
                resourceProvider.getString(R.string.iccSessions)
            )
        )
        if (iccSessions.isEmpty()) {
            add(
                PostmortemDetailInfoItem.EmptyState(
                    title = resourceProvider.getString(R.string.noIccSessions)
                )
            )
        } else {
            // The formatted session time is wrapped in parentheses, so a time that cannot be
            // parsed gives "()".
            iccSessions.forEach {
                add(
                    PostmortemDetailInfoItem.CommandCenter(
                        id = it.id, roomName = it.roomName,
                        sessionTime = "(${it.sessionTime.getFormattedDateTime(timezoneId)})"
                    )
                )
            }
        }

        // duration
        add(
            PostmortemDetailInfoItem.SectionHeader(
                resourceProvider.getString(R.string.incidentDuration)
            )
        )
        // Duration is resolve minus start in milliseconds: a start at ...T10:00:00.000Z and a
        // resolve at ...T11:30:00.000Z give 5,400,000 ms. A time that parses to null counts as 0.
        val incidentDurationTime = getDateInMilliSeconds(resolveTime) - getDateInMilliSeconds(startTime)
        add(
            PostmortemDetailInfoItem.Timings(
                time = getPostmortemDateTimings(incidentDurationTime, resourceProvider)
            )
        )

        // respond time
        add(
            PostmortemDetailInfoItem.SectionHeader(
                resourceProvider.getString(R.string.timeToRespond)
            )
        )
        // This is the same subtraction with respondTime, so a respond time 90 seconds after start
        // yields 90,000 ms before getPostmortemDateTimings formats it.
        val timeToRespond = getDateInMilliSeconds(respondTime) - getDateInMilliSeconds(startTime)
        add(
            PostmortemDetailInfoItem.Timings(
                time = getPostmortemDateTimings(timeToRespond, resourceProvider)
            )
        )

        // timings
        add(
            PostmortemDetailInfoItem.SectionHeader(
                resourceProvider.getString(R.string.incidentStart)
            )
        )
        add(
            PostmortemDetailInfoItem.Timings(
                time = startTime.getFormattedDateTime(timezoneId)
            )
        )
        add(
            PostmortemDetailInfoItem.SectionHeader(
                resourceProvider.getString(R.string.incidentEnd)
            )
        )
        add(
            PostmortemDetailInfoItem.Timings(
                time = resolveTime.getFormattedDateTime(timezoneId)
            )
        )

        // responders
        add(PostmortemDetailInfoItem.SectionHeader(resourceProvider.getString(R.string.responders)))
        // The empty state shows only when both the teams and the individual responders are empty.
        // Otherwise all teams are listed before all users.
        if (responderTeams.isEmpty() && responders.isEmpty()) {
            add(
                PostmortemDetailInfoItem.EmptyState(
                    title = resourceProvider.getString(R.string.noResponders)
                )
            )
        } else {
            responderTeams.forEach {
                add(PostmortemDetailInfoItem.ResponderTeam(name = it.name))
            }

            responders.forEach {
                add(
                    PostmortemDetailInfoItem.ResponderUser(
                        id = it.id, name = it.name, role = it.role
                    )
                )
            }
        }
    }
}

/**
 * This parser is shared by every server timestamp here. The quoted 'Z' is matched as a literal, so
 * the text is read in the formatter's own time zone, which is the JVM default since none is set.
 */
private val formatter = SimpleDateFormat(SERVER_DATE_FORMAT, Locale.US)

/**
 * Returns "" when parsing yields null. A blank zone id formats the parsed date without any shift.
 */
private fun String.getFormattedDateTime(timezoneId: String): String {
    val date: Date = formatter.parse(this) ?: return ""
    return if (timezoneId.isBlank()) {
        date.format(DATE_FORMAT)
    } else {
        // Shift the date by the given zone's offset before formatting
        val timeZone = TimeZone.getTimeZone(timezoneId)
        // getOffset gives the zone's offset in milliseconds at that instant, including daylight
        // saving, such as 7,200,000 for two hours ahead, and that offset is added to the epoch
        // time. An unknown id resolves to GMT and adds 0.
        val mills = timeZone.getOffset(date.time)
        Date(date.time + mills).formatWithLocaleTimezone(DATE_FORMAT)
    }
}

private fun getDateInMilliSeconds(dateTimeString: String): Long {
    // Used only for the two subtractions above; a null parse returns 0 instead of failing.
    val date: Date = formatter.parse(dateTimeString) ?: return 0
    return date.time
}
