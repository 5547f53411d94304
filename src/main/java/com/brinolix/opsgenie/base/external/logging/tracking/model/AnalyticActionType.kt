/*
 * Lists the action verbs, each with a title string. Most titles are past-tense forms, but Login
 * keeps its bare form.
 */
package com.brinolix.opsgenie.base.external.logging.tracking.model

enum class AnalyticActionType(val title: String) {
    Navigate("navigated"),
    Click("clicked"),
    Type("typed"),
    Swipe("swiped"),
    Initialize("initialized"),
    Create("created"),
    Login("login"),
    Provide("provided"),
    Update("updated"),
    LongPress("longPressed"),
    Execute("executed"),
    Fail("failed"),
    Receive("received"),
    Dismiss("dismissed"),
    Add("added"),
    View("viewed"),
    ViewedFail("viewedFailed")
}
