package com.atlassian.mobilekit.module.atlaskit.components.secure.print

import android.content.Context
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import android.widget.Toast
import com.atlassian.mobilekit.devicepolicy.DevicePolicy
import com.atlassian.mobilekit.module.atlaskit.R

/**
 * A lightweight class to assist the implementation of printing within an application.
 */
class SecurePrintManagement(private val context: Context) {

    /**
     * Print the content of a document under the given print job name, unless the device
     * policy enforces the data export restriction, in which case a toast is shown instead.
     *
     * @param printManager The print manager used to create the print job.
     * @param printJobName The user-visible name of the print job.
     * @param documentAdapter An adapter that emits the document to print.
     * @param attributes Attributes describing how the document should be printed.
     *
     * @return The created print job, or null if printing is restricted.
     */
    fun print(
        printManager: PrintManager,
        printJobName: String,
        documentAdapter: PrintDocumentAdapter,
        attributes: PrintAttributes
    ): PrintJob? {
        // The policy is checked per call. When printing is restricted, the adapter is never passed
        // to the print manager.
        return if (!DevicePolicy.enforceDataExportRestriction) {
            printManager.print(printJobName, documentAdapter, attributes)
        } else {
            val errorMessage = context.getString(R.string.ak_data_export_printing_restriction)
            Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
            // Callers must treat null as "nothing was printed".
            null
        }
    }
}
