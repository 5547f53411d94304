/*
 * Host hooks that quiet-hours fragments use: the support fragment manager and the tab bar.
 */
package com.brinolix.opsgenie.view.quietHours;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;

interface QuietHoursActivityDelegate {

    FragmentManager getSupportFragmentManager();

    TabLayout getTabs();
}
