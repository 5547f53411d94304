package com.atlassian.mobilekit.module.atlaskit.components.secure.print

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import androidx.print.PrintHelper
import com.atlassian.mobilekit.devicepolicy.DevicePolicy
import com.atlassian.mobilekit.module.atlaskit.R
import java.io.FileNotFoundException

/**
 * A lightweight class to assist the implementation of printing within an application.
 * Printing is blocked with a toast while the device policy enforces the data export restriction.
 */
class SecurePrintHelper(private val context: Context) {

    private val printHelper = PrintHelper(context)

    /**
     * Create a print job to print a single [Bitmap], with a chosen job name and optional
     * listener.
     *
     * @param jobName The user-visible name of the print job
     * @param bitmap The in-memory bitmap to print as an image
     * @param callback A callback object to get notified when the print job is complete; may be
     * null
     */
    fun printBitmap(
        jobName: String,
        bitmap: Bitmap,
        callback: PrintHelper.OnPrintFinishCallback? = null
    ) {
        // The policy is read on every call, so a change takes effect on the next print without
        // recreating this helper. While printing is blocked the callback is never passed on, so it
        // is never notified.
        if (!DevicePolicy.enforceDataExportRestriction) {
            printHelper.printBitmap(jobName, bitmap, callback)
        } else {
            // This branch only shows a message: no print job is created and the caller gets no
            // other sign that printing was refused.
            Toast.makeText(
                context,
                context.getString(R.string.ak_data_export_printing_restriction),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Create a print job to print a single image, with a chosen job name and optional
     * listener.
     *
     * @param jobName The user-visible name of the print job
     * @param imageFile The local image resource to print
     * @param callback A callback object to get notified when the print job is complete; may be
     * null
     *
     * @throws FileNotFoundException if [imageFile] cannot be opened.
     */
    @Throws(FileNotFoundException::class)
    fun printBitmap(
        jobName: String,
        imageFile: Uri,
        callback: PrintHelper.OnPrintFinishCallback? = null
    ) {
        // The file is only handed to PrintHelper when printing is allowed, so
        // FileNotFoundException can only come from this branch.
        if (!DevicePolicy.enforceDataExportRestriction) {
            printHelper.printBitmap(jobName, imageFile, callback)
        } else {
            Toast.makeText(
                context,
                context.getString(R.string.ak_data_export_printing_restriction),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * Sets the desired scale mode: [PrintHelper.SCALE_MODE_FILL] or
     * [PrintHelper.SCALE_MODE_FIT].
     */
    fun setScaleMode(scaleMode: Int) {
        // Scale, orientation and color settings go straight to the wrapped PrintHelper whatever
        // the policy, and apply to later print calls.
        printHelper.setScaleMode(scaleMode)
    }

    /**
     * Sets the desired orientation for printing: [PrintHelper.ORIENTATION_LANDSCAPE] or
     * [PrintHelper.ORIENTATION_PORTRAIT].
     */
    fun setOrientation(orientation: Int) {
        printHelper.setOrientation(orientation)
    }

    /**
     * Set the color mode for printing.
     *
     * @param colorMode [PrintHelper.COLOR_MODE_COLOR] or [PrintHelper.COLOR_MODE_MONOCHROME].
     */
    fun setColorMode(colorMode: Int) {
        printHelper.setColorMode(colorMode)
    }
}
