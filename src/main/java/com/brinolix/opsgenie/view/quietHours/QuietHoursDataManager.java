/*
 * Read access to current quiet-hours data, its timezone and change status.
 */
package com.brinolix.opsgenie.view.quietHours;

import com.brinolix.opsgenie.beans.user.QuietHours;

public interface QuietHoursDataManager {

    QuietHours getData();

    String getTimezone();

    boolean isChanged();
}
