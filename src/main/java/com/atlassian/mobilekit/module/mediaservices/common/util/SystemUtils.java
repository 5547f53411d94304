/*
 * Copies text to the system clipboard as a plain-text clip labelled with CLIPBOARD_KEY, logging
 * each copy.
 */
package com.atlassian.mobilekit.module.mediaservices.common.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.atlassian.mobilekit.infrastructure.logging.Sawyer;

public class SystemUtils {

    private static final String TAG = SystemUtils.class.getSimpleName();

    private static final String CLIPBOARD_KEY = "com.atlassian.mediaviewer.clipboard";

    public static void copyStringToClipboard(Context context, String string) {
        Sawyer.safe.d(TAG, "Copy to clipboard");

        ClipboardManager clipboardManager =
                (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label is a user-visible description of the clip, not a lookup key, and the text is
        // the clip's only item.
        ClipData clip = ClipData.newPlainText(CLIPBOARD_KEY, string);
        // setting the clip to the clipboard
        clipboardManager.setPrimaryClip(clip);
    }

}
