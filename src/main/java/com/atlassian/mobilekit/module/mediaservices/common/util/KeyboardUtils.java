/*
 * Hides the on-screen keyboard for whichever view in an activity currently has focus; instances
 * are built through dependency injection.
 */
package com.atlassian.mobilekit.module.mediaservices.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import javax.inject.Inject;

public class KeyboardUtils {

    @Inject
    public KeyboardUtils() {
    }

    public void hideFromWindow(final Activity activity) {
        // Without a focused view there is no window token to target, so nothing is hidden.
        final View focus = activity.getCurrentFocus();
        if (focus != null) {
            final InputMethodManager inputManager =
                    (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
            }
        }
    }
}
