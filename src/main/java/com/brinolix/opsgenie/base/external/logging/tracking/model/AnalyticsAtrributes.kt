/*
 * Declares top-level string constants: attribute names such as "priority" and "alertID", then
 * ATTRIBUTE_ALERT_ACTION_* values naming alert actions. Because they are const val at package
 * level, callers reference them by import, with no enclosing object.
 */
package com.brinolix.opsgenie.base.external.logging.tracking.model

const val PRIORITY = "priority"
const val TYPE = "type"
/**
 * Spelled "alertID" with a capital ID, while ALERT_IDS is "alertIds". The strings are
 * case-sensitive, so the casing must stay as written.
 */
const val ALERT_ID = "alertID"
const val ALERT_IDS = "alertIds"
const val ALERT_PRIORITY = "alertPriority"
const val ALERT_STATUS = "alertStatus"
const val SEEN = "seen"
const val SEARCH_TYPE = "searchType"
const val SEARCH_TYPE_ID = "searchTypeId"
const val ERROR_TYPE = "errorType"
const val BULK_COUNT = "bulkCount"
const val IS_BULK_ACTION = "isBulkAction"
/**
 * Only this ATTRIBUTE_ constant carries KEY in its name. The ones after it hold action strings
 * such as "ack" or "closeAll".
 */
const val ATTRIBUTE_KEY_ALERT_ACTION_NAME = "actionName"
const val ATTRIBUTE_ALERT_ACTION_ACK_ALL = "ackAll"
const val ATTRIBUTE_ALERT_ACTION_ACK = "ack"
const val ATTRIBUTE_ALERT_ACTION_ALL = "all"
const val ATTRIBUTE_ALERT_ACTION_ADD_NOTE = "addNote"
const val ATTRIBUTE_ALERT_ACTION_ADD_RESPONDER = "addResponder"
const val ATTRIBUTE_ALERT_ACTION_ADD_TAG = "addTag"
const val ATTRIBUTE_ALERT_ACTION_ASSIGN = "assign"
const val ATTRIBUTE_ALERT_ACTION_CLOSE = "close"
const val ATTRIBUTE_ALERT_ACTION_CLOSE_ALL = "closeAll"
const val ATTRIBUTE_ALERT_ACTION_CRITICAL = "critical"
const val ATTRIBUTE_ALERT_ACTION_CUSTOM = "custom"
const val ATTRIBUTE_ALERT_ACTION_DELETE = "delete"
const val ATTRIBUTE_ALERT_ACTION_ESCALATE = "escalate"
const val ATTRIBUTE_ALERT_ACTION_OPEN = "open"
const val ATTRIBUTE_ALERT_ACTION_OTHER_ACTIONS = "otherActions"
const val ATTRIBUTE_ALERT_ACTION_SAVED = "saved"
const val ATTRIBUTE_ALERT_ACTION_SAVED_SEARCH = "savedSearch"
const val ATTRIBUTE_ALERT_ACTION_SAVED_SEARCHES = "savedSearches"
/**
 * Holds "seen", the same string as SEEN above, so the two compare equal despite their different
 * names.
 */
const val ATTRIBUTE_ALERT_ACTION_SEEN = "seen"
const val ATTRIBUTE_ALERT_ACTION_SELECT_ALERTS = "selectAlerts"
const val ATTRIBUTE_ALERT_ACTION_SNOOZE = "snooze"
const val ATTRIBUTE_ALERT_ACTION_TAKE_OWNERSHIP = "takeOwnership"
const val ATTRIBUTE_ALERT_ACTION_UNACK = "unack"
const val ATTRIBUTE_ALERT_ACTION_UNKNOWN = "unknown"
const val ATTRIBUTE_ALERT_ACTION_UNSEEN = "unseen"
const val ATTRIBUTE_ALERT_ACTION_UPDATE_MESSAGE = "updateMessage"
const val ATTRIBUTE_ALERT_ACTION_UPDATE_PRIORITY = "updatePriority"
const val IS_JIRA_APP_INSTALLED_ATTRIBUTE = "isJiraAppInstalled"
