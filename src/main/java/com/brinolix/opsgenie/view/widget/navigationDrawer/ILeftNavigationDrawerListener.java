/*
 * Callbacks that NavigationDrawer invokes, with no arguments, after its left alert-filter list
 * closes following a tap on a filter entry.
 */
package com.brinolix.opsgenie.view.widget.navigationDrawer;

public interface ILeftNavigationDrawerListener {

    void onAllAlertsButtonClick();

    void onOpenAlertsButtonClick();

    void onClosedAlertsButtonClick();

    void onUnackedAlertsButtonClick();

    void onNotSeenAlertsButtonClick();

    void onButtonClick();

    void onSavedSearchButtonClick();
}
