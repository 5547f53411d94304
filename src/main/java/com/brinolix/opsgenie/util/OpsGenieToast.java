/*
 * Shows toasts cut to 140 characters and drops repeats of the same message. The full message is
 * kept in lastMessage. A main-looper callback clears it 4 seconds after each shown toast, after
 * which the same message may show again.
 */
package com.brinolix.opsgenie.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * <b>OpsGenieToast</b> class for showing toasts.
 */

public class OpsGenieToast
{
    /**
     * Shared by all calls and compared with the full message text, not the truncated toast text.
     */
    private static String lastMessage = "";
    private static final int MAX_TOAST_SIZE = 140;

    public static final String THREE_DOT = "...";

    public static void show(Context context, CharSequence text, int duration)
    {
        final String message = text.toString();
        final String toastText = processString(message);
        show(context, toastText, duration, message);
    }

    public static void show(Context context, int messageId, int duration)
    {
        final String message = ResourceUtil.getString(messageId);
        final String toastText = processString(message);
        show(context, toastText, duration, message);
    }

    private static void show(Context context, String toastText, int duration, String message)
    {
        // An identical message within the 4-second window is dropped; for example, a second
        // "Saved" shown 1 second after the first never appears.
        if (!lastMessage.equals(message))
        {
            lastMessage = message;
            Toast.makeText(context, toastText, duration).show();
            cleanLastMessage();
        }
    }

    private static void cleanLastMessage()
    {
        Handler handler = new Handler(Looper.getMainLooper());
        // Runs on the main thread whatever thread called show. If another toast was shown in
        // between, this earlier callback still clears lastMessage at its own time.
        handler.postDelayed(new LastMessageClearRunnable(), 4000);
    }

    private static String processString(CharSequence text)
    {
        String newText = text.toString();
        // A 200-character message becomes its first 140 characters plus "...", 143 characters in
        // all.
        if (newText.length() > MAX_TOAST_SIZE)
        {
            newText = newText.substring(0, MAX_TOAST_SIZE) + THREE_DOT;
        }
        return newText;
    }

    public static String getLastMessage()
    {
        return lastMessage;
    }

    private static class LastMessageClearRunnable implements Runnable
    {
        @Override
        public void run()
        {
            OpsGenieToast.lastMessage = "";
        }
    }

}
