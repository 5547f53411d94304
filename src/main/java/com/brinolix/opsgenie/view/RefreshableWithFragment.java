/*
 * Refresh start and end signals that name the sending fragment.
 */
package com.brinolix.opsgenie.view;

import android.support.v4.app.Fragment;

public interface RefreshableWithFragment {

    void refreshingActionStarted(Fragment fragment);

    void refreshingActionEnded(Fragment fragment);

}
