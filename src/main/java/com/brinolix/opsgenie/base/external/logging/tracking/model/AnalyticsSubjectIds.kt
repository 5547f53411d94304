/*
 * String identifiers used as subject and action names for analytics tracking, visible only inside
 * this module.
 */
package com.brinolix.opsgenie.base.external.logging.tracking.model

internal const val SUBJECT_ID_ALERT = "alert"
internal const val SUBJECT_ID_CREATE_ALERT = "createAlert"
internal const val SUBJECT_ID_CANCEL_CREATE_ALERT = "cancelCreateAlert"


/**
 * Action identifiers, kept apart from the subject ids above.
 */
internal const val ALERT_ACTION = "alertAction"
internal const val ALERT_LONG_PRESS_ACTION = "alertLongPress"
internal const val ALERT_LIST_ACTION = "alertListAction"
internal const val ADD_NOTE = "addNote"
internal const val OPEN_JIRA_MOBILE = "openJiraMobileApp"
