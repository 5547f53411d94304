/*
 * Lets a data owner push a new quiet-hours snapshot and timezone to a view.
 */
package com.brinolix.opsgenie.view.quietHours;

import com.brinolix.opsgenie.beans.user.QuietHours;

public interface QuietHoursPresenter {
    void updateViews(QuietHours quietHours, String timezone);
}
