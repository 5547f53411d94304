/*
 * Abstract base that redeclares the left-drawer filter callbacks as abstract, so each subclass
 * must implement them. onButtonClick is not redeclared here, so a concrete subclass must still
 * supply it through the interface.
 */
package com.brinolix.opsgenie.view.widget.navigationDrawer;

public abstract class LeftNavigationDrawerListener implements ILeftNavigationDrawerListener {
    private static final String TAG = "LeftNavigationDrawerListener";

    @Override
    public abstract void onAllAlertsButtonClick();

    @Override
    public abstract void onOpenAlertsButtonClick();

    @Override
    public abstract void onClosedAlertsButtonClick();

    @Override
    public abstract void onUnackedAlertsButtonClick();

    @Override
    public abstract void onNotSeenAlertsButtonClick();

    @Override
    public abstract void onSavedSearchButtonClick();
}
