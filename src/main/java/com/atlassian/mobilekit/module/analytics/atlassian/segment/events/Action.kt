/*
 * Name, subject and optional id of an action, which SegmentEvent writes into its payload.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.segment.events

class Action(
        val name: String,
        val subject: String,
        val id: String?
)
