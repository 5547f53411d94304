/*
 * Static helpers that read resources, system settings and device facts through the
 * application-wide context from OpsGenieApplication.getContext(), so callers need no Context of
 * their own. Nearly every method wraps its lookup in a try block, logs the failure through
 * ErrorUtil or CrashlyticsUtil, and returns a fallback instead of throwing: 0, -1, null, an empty
 * array, an empty Point or a placeholder string. getSelectableItemBackgroundDrawable chains two
 * helpers, resolving a theme attribute to a resource id and then loading that id as a drawable.
 * getModVersion reads a system property by running the getprop command in a child process.
 */
package com.brinolix.opsgenie.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class ResourceUtil
{
    private final static String TAG = "ResourceUtil";

    public ResourceUtil()
    {
    }

    /**
     * Formats the string with the given arguments; on any Throwable it returns "N/A: " plus the
     * id, so id 42 yields "N/A: 42" and callers always get non-null text.
     */
    public static String getString(int id, Object... arguments)
    {
        String str;
        try
        {
            str = OpsGenieApplication.getContext().getString(id, arguments);
        }
        catch (Throwable e)
        {
            ErrorUtil.logException(TAG, e);
            str = "N/A: " + String.valueOf(id);
        }
        return str;
    }

    public static float getDimension(int resourceId)
    {
        // Stays 0.0F if the id is missing or the context lookup throws.
        float dimension = 0.0F;
        try
        {
            dimension = OpsGenieApplication.getContext().getResources().getDimension(resourceId);
        }
        catch (Throwable e)
        {
            ErrorUtil.logException(TAG, e);
        }
        return dimension;
    }

    public static int getColor(int resourceId)
    {
        int color = 0;
        try
        {
            color = OpsGenieApplication.getContext().getResources().getColor(resourceId);
        }
        catch (Throwable e)
        {
            ErrorUtil.logException(TAG, e);
        }
        return color;
    }

    public static Drawable getDrawable(Context context, int resourceId)
    {
        Drawable drawable = null;
        try
        {
            drawable = ContextCompat.getDrawable(context, resourceId);
        }
        catch (Throwable e)
        {
            ErrorUtil.logException(TAG, e);
        }
        return drawable;
    }

    public static int getIdentifier(String name, String defType, String defPackage)
    {
        // -1 is returned only when the lookup throws; Resources.getIdentifier itself returns 0 for
        // a name it cannot find, so callers can tell failure apart from not found.
        int resource = -1;
        try
        {
            resource = OpsGenieApplication.getContext().getResources().getIdentifier(name, defType, defPackage);
        }
        catch (Throwable e)
        {
            ErrorUtil.logException(TAG, e);
        }
        return resource;
    }

    public static int getOrientation()
    {
        // 0 on failure, which equals Configuration.ORIENTATION_UNDEFINED.
        int orientation = 0;
        try
        {
            orientation = OpsGenieApplication.getContext().getResources().getConfiguration().orientation;
        }
        catch (Throwable e)
        {
            ErrorUtil.logException(TAG, e);
        }
        return orientation;
    }

    public static int getDimensionPixelSize(int id)
    {
        int size = 0;
        try
        {
            size = OpsGenieApplication.getContext().getResources().getDimensionPixelSize(id);
        }
        catch (Throwable e)
        {
            ErrorUtil.logException(TAG, e);
        }
        return size;
    }

    public static String[] getStringArray(int id)
    {
        // Starts as an empty array so callers can iterate the result without a null check.
        String arr[] = new String[0];
        try
        {
            arr = OpsGenieApplication.getContext().getResources().getStringArray(id);
        }
        catch (Throwable e)
        {
            ErrorUtil.logException(TAG, e);
        }
        return arr;
    }

    public static Point getScreenSize()
    {
        // Left at (0, 0) if the window service or display cannot be read.
        Point size = new Point();
        try
        {
            WindowManager windowManager = (WindowManager) OpsGenieApplication.getContext()
                    .getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            // Display.getSize exists only from HONEYCOMB_MR2; older versions fall back to the
            // separate width and height getters.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
            {
                display.getSize(size);
            }
            else
            {
                size.x = display.getWidth();
                size.y = display.getHeight();
            }
        }
        catch (Exception e)
        {
            ErrorUtil.logException(TAG, "getScreenSize: Error while getting screenSize", e);
        }
        return size;
    }

    /**
     * Works for any attribute id, not just the one the parameter is named after; resolveRefs is
     * true so references are followed to the final resource.
     */
    public static int getDrawableResourceIdFromAttr(Resources.Theme theme, int selectableItemBackground)
    {
        int backgroundResource = 0;
        try
        {
            TypedValue outValue = new TypedValue();
            theme.resolveAttribute(selectableItemBackground, outValue, true);
            // A fresh TypedValue has resourceId 0, so an unresolved attribute or a non-reference
            // value yields 0.
            backgroundResource = outValue.resourceId;
        }
        catch (Exception e)
        {
            ErrorUtil.logException(TAG, "getDrawableFromAttr: Error while getting drawable", e);
        }
        return backgroundResource;
    }

    public static int getZenMode()
    {
        // -1 means the platform is older than Lollipop or the setting could not be read; failures
        // are logged at INFO level only.
        int zenMode = -1;
        try
        {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                zenMode = Settings.Global.getInt(OpsGenieApplication.getContext().getContentResolver(), "zen_mode");
        }
        catch (Exception e)
        {
            CrashlyticsUtil.log(Log.INFO, TAG, "getZenMode: Error while getting zen_mode" + e.toString());
        }
        return zenMode;
    }

    public static String getModVersion()
    {
        String result = getSystemProperty("ro.modversion");
        // Both a null read and an empty first line of getprop output become "Unknown".
        if (result == null || result.length() == 0)
        {
            result = "Unknown";
        }
        return result;
    }

    public static void setAlpha(View v, float alpha) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            v.setAlpha(alpha);
        } else {
            // Before HONEYCOMB View.setAlpha does not exist, so a zero-duration animation from
            // alpha to alpha with fillAfter holds the view at that opacity.
            AlphaAnimation animation = new AlphaAnimation(alpha, alpha);
            animation.setDuration(0);
            animation.setFillAfter(true);
            v.startAnimation(animation);
        }
    }

    /**
     * Returns the first line printed by "getprop <name>", or null when the command or read fails.
     */
    private static String getSystemProperty(String propName) {
        String line = null;
        Process process = null;
        BufferedReader pin = null;
        try
        {
            process = Runtime.getRuntime().exec("getprop " + propName);
            pin = new BufferedReader(new InputStreamReader(process.getInputStream()),
                    1024);
            line = pin.readLine();
            pin.close();
        }
        catch (Exception e)
        {
            Log.e(TAG, "Unable to read sysprop " + propName, e);
        }
        finally
        {
            // The finally block closes the reader and the process's output and error streams and
            // destroys the process, so the child and its pipes are released even when reading
            // throws.
            if (pin != null)
            {
                try
                {
                    pin.close();
                }
                catch (Exception e)
                {
                    Log.e(TAG, "Exception while closing InputStream", e);
                }
            }
            if (process != null)
            {
                try
                {
                    process.getOutputStream().close();
                    process.getErrorStream().close();
                }
                catch (Exception e)
                {
                    Log.e(TAG, "Exception while closing process streams", e);
                }
                process.destroy();
            }
        }
        return line;
    }

    public static Drawable getSelectableItemBackgroundDrawable(Context context)
    {
        // If the attribute cannot be resolved the id is 0, and getDrawable then logs the failure
        // and returns null.
        return getDrawable(context, getDrawableResourceIdFromAttr(context.getTheme(), R.attr.selectableItemBackground));
    }
}
