// Stand-in for the Surface Duo display-mask SDK (not served): only the members this project calls.
package com.microsoft.device.display;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The hinge area of a dual-screen device, read from the system resource
 * config_mainBuiltInDisplayMaskRectApproximation (a path of x,y points, natural orientation).
 * Devices without it have no mask.
 */
public final class DisplayMask {
    private final List<Rect> rects;
    private final int naturalWidth;
    private final int naturalHeight;

    private DisplayMask(List<Rect> rects, int naturalWidth, int naturalHeight) {
        this.rects = rects;
        this.naturalWidth = naturalWidth;
        this.naturalHeight = naturalHeight;
    }

    public static DisplayMask fromResourcesRectApproximation(Context context) {
        Resources resources = context.getResources();
        List<Rect> rects = new ArrayList<>();
        int id = resources.getIdentifier("config_mainBuiltInDisplayMaskRectApproximation", "string", "android");
        // Without this resource this stub gives an empty mask on any device, whereas the Surface
        // Duo class comes with that device's system and is absent on other devices.
        if (id != 0) {
            Matcher numbers = Pattern.compile("-?\\d+(\\.\\d+)?").matcher(resources.getString(id));
            Rect bounds = null;
            while (numbers.find()) {
                int x = Math.round(Float.parseFloat(numbers.group()));
                if (!numbers.find()) break;
                int y = Math.round(Float.parseFloat(numbers.group()));
                if (bounds == null) bounds = new Rect(x, y, x, y); else bounds.union(x, y);
            }
            if (bounds != null && !bounds.isEmpty()) rects.add(bounds);
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int width = Math.min(metrics.widthPixels, metrics.heightPixels);
        int height = Math.max(metrics.widthPixels, metrics.heightPixels);
        return new DisplayMask(Collections.unmodifiableList(rects), width, height);
    }

    /** The mask rects turned for a Surface.ROTATION_* value. */
    public List<Rect> getBoundingRectsForRotation(int rotation) {
        List<Rect> rotated = new ArrayList<>();
        for (Rect r : rects) {
            switch (rotation) {
                case Surface.ROTATION_90:
                    rotated.add(new Rect(r.top, naturalWidth - r.right, r.bottom, naturalWidth - r.left));
                    break;
                case Surface.ROTATION_180:
                    rotated.add(new Rect(naturalWidth - r.right, naturalHeight - r.bottom,
                            naturalWidth - r.left, naturalHeight - r.top));
                    break;
                case Surface.ROTATION_270:
                    rotated.add(new Rect(naturalHeight - r.bottom, r.left, naturalHeight - r.top, r.right));
                    break;
                default:
                    rotated.add(new Rect(r));
            }
        }
        return rotated;
    }
}
