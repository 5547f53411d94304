package com.brinolix.opsgenie.util;

import android.os.Build;

import com.brinolix.opsgenie.R;

/**
 * <b>OpsGenieBuild</b> class contains methods whose build versions need to be determined.
 *
 */
public class OpsGenieBuild extends Build.VERSION{

    /**
     *
     * @return style of dialog according to android version
     */
    public static int getDialogTheme() {
        // Above KitKat the app dialog theme is used. A theme id of 0 lets the dialog take its
        // theme from the context.
        return SDK_INT > Build.VERSION_CODES.KITKAT
                ? R.style.OpsGenieDialogTheme : 0;
    }
}
