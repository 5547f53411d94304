/*
 * Declares seven internal AuthEvent constants for the site switcher bottom sheet. All of them are
 * operational and carry noneSubjectId, so they differ only in action and action subject. They come
 * in success and failure pairs for refreshing sites, saving recent sites and loading recent sites,
 * plus one extra event, resultDelegated.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics.AuthEvent
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthAction
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthActionSubject
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthEventType
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthScreen
import com.atlassian.mobilekit.module.authentication.event.noneSubjectId

/**
 * This file contains the analytics events that are sent to GAS.
 */

internal val refreshSiteSuccess = AuthEvent(
    screen = AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
    action = AuthAction.REFRESHED,
    actionSubject = AuthActionSubject.SITES,
    actionSubjectId = noneSubjectId,
    eventType = AuthEventType.OPERATIONAL
)

/**
 * Failure counterpart of refreshSiteSuccess: it has the same screen and SITES subject, with the
 * action REFRESH_FAILED.
 */
internal val refreshSiteFailed = AuthEvent(
    screen = AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
    action = AuthAction.REFRESH_FAILED,
    actionSubject = AuthActionSubject.SITES,
    actionSubjectId = noneSubjectId,
    eventType = AuthEventType.OPERATIONAL
)


/**
 * The save pair uses the RECENT_SITES subject instead of SITES. Its names match the outcomes that
 * AddRecentSelectedSiteImpl reports through siteSwitcherAnalytics after each write.
 */
internal val saveRecentSitesSuccess = AuthEvent(
    screen = AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
    action = AuthAction.SAVED,
    actionSubject = AuthActionSubject.RECENT_SITES,
    actionSubjectId = noneSubjectId,
    eventType = AuthEventType.OPERATIONAL
)

/**
 * Paired with saveRecentSitesSuccess; only the action, SAVE_FAILED, is different.
 */
internal val saveRecentSitesFailed = AuthEvent(
    screen = AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
    action = AuthAction.SAVE_FAILED,
    actionSubject = AuthActionSubject.RECENT_SITES,
    actionSubjectId = noneSubjectId,
    eventType = AuthEventType.OPERATIONAL
)

/**
 * Success event for loading recent sites, using LOADED. It has the same subject as the save
 * events.
 */
internal val loadRecentSitesSuccess = AuthEvent(
    screen = AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
    action = AuthAction.LOADED,
    actionSubject = AuthActionSubject.RECENT_SITES,
    actionSubjectId = noneSubjectId,
    eventType = AuthEventType.OPERATIONAL
)

/**
 * Differs from loadRecentSitesSuccess only in its action, LOAD_FAILED.
 */
internal val loadRecentSitesFailed = AuthEvent(
    screen = AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
    action = AuthAction.LOAD_FAILED,
    actionSubject = AuthActionSubject.RECENT_SITES,
    actionSubjectId = noneSubjectId,
    eventType = AuthEventType.OPERATIONAL
)


/**
 * Shares the SITES subject with the refresh pair but uses the generic SUCCESS action. The action
 * alone is what tells it apart from refreshSiteSuccess.
 */
internal val resultDelegated = AuthEvent(
    screen = AuthScreen.MOBILE_SITE_SWITCHER_BOTTOM_SHEET,
    action = AuthAction.SUCCESS,
    actionSubject = AuthActionSubject.SITES,
    actionSubjectId = noneSubjectId,
    eventType = AuthEventType.OPERATIONAL
)
