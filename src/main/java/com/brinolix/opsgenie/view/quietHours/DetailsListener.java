/*
 * Callback receiving the finished item when quiet-hours detail editing ends.
 */
package com.brinolix.opsgenie.view.quietHours;

import com.brinolix.opsgenie.beans.user.QuietHoursItem;

public interface DetailsListener {

    void onDetailsFinish(QuietHoursItem item);
}
