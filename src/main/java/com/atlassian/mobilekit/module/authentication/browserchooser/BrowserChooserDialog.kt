/*
 * Bottom-sheet dialog that lets the user pick which app should handle a given Intent from a
 * supplied list of resolved activities, then launches that Intent restricted to the chosen
 * package. The list and the Intent both travel in the fragment arguments set by newInstance.
 * Results go to the host activity only when it implements BrowserChooserListener: a launch, an app
 * that could not be started, or a cancel. With exactly one entry the launch happens straight away
 * in onCreateView without showing the grid; otherwise the adapter forwards taps to
 * notifyBrowserSelection.
 */
package com.atlassian.mobilekit.module.authentication.browserchooser

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.res.Configuration
import android.graphics.Point
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.tokens.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A dialog to present to the user the list of installed
 * browsers that are eligible to launch the given [Intent]
 */
class BrowserChooserDialog : BottomSheetDialogFragment() {

    /**
     * Listener to get notifications from the
     * browser chooser.
     */
    interface BrowserChooserListener {
        /**
         * A browser has been launched by the user
         *
         * @param packageName the package name of the browser
         * that has been just launched
         */
        fun browserLaunched(packageName: String)

        /**
         * The given browser is unsupported
         *
         * @param appLabel the label of the given rejected browser
         */
        fun unsupportedBrowserFound(browsersList: ArrayList<ResolveInfo>, appLabel: CharSequence, packageName: String)

        /**
         * User cancelled the dialog
         */
        fun dialogCanceled()
    }

    /**
     * Replaced from the arguments in onCreateView; handleExceptionAndDismissDialog uses its size
     * to decide whether the dialog stays open.
     */
    private var browsersList: ArrayList<ResolveInfo> = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.authtoken_intent_chooser_view, container, false)
        val context = this.context

        // Without a context the list is not read, and the inflated view is returned with no grid
        // set up.
        if (context != null) {
            browsersList = arguments?.getParcelableArrayList<ResolveInfo>(ARG_BROWSERS_LIST) as ArrayList<ResolveInfo>
            // A single candidate needs no choice, so it is launched immediately, and
            // notifyBrowserSelection may dismiss the dialog while onCreateView is still running.
            if (browsersList.size == 1) {
                val onlyResolveInfo = browsersList[0]
                val label = onlyResolveInfo.loadLabel(context.packageManager)
                val packageName = onlyResolveInfo.activityInfo.packageName
                notifyBrowserSelection(packageName, label)
            } else {
                val packageManager = context.getPackageManager()
                setRecyclerView(view, packageManager, browsersList)
            }
        }
        return view
    }

    override fun onResume() {
        super.onResume()

        // Landscape and tablet layouts get a fixed-width centred window and a peek height tied to
        // the screen height; phones in portrait keep the default bottom-sheet sizing.
        if (isLandscape() || isTablet()) {
            val activity = activity
            if (activity != null) {
                val display = (activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
                val displayMetrics = DisplayMetrics()
                display.getMetrics(displayMetrics)

                setWidth()
                setPeekHeight(display)
            }
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        val activity = activity
        // Cancel is reported only to a host activity that implements the listener, but the dialog
        // is dismissed either way.
        if (activity != null && activity is BrowserChooserListener) {
            activity.dialogCanceled()
        }
        dismiss()
    }

    private fun isLandscape(): Boolean {
        val resources = resources
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    private fun isTablet(): Boolean {
        return resources.getBoolean(R.bool.authtoken_is_tab)
    }

    private fun setWidth() {
        val resources = resources
        val width = resources.getDimensionPixelSize(R.dimen.authtoken_chooser_custom_width)
        val window = requireNotNull(dialog?.window)
        window.setGravity(Gravity.CENTER)
        window.setLayout(width, WindowManager.LayoutParams.MATCH_PARENT)
    }

    private fun setPeekHeight(display: Display?) {
        val view = getView()
        // The bottom-sheet container is the parent of the fragment's root view; if the view or its
        // parent is missing, nothing is changed.
        val bottomSheet = view?.parent as? View

        bottomSheet?.let {
            val outMetrics = Point()
            display?.getSize(outMetrics)

            val behavior = BottomSheetBehavior.from(it)
            // Peek height is 60% of the display height in pixels; for example, a 2000 px display
            // gives (2000 * 0.6).toInt() = 1200 px.
            behavior.peekHeight = (outMetrics.y * 0.6).toInt()
        }
    }

    private fun setRecyclerView(view: View, packageManager: PackageManager, browserList: List<ResolveInfo>) {
        val recyclerView = view.findViewById<RecyclerView>(R.id.browser_chooser_recyclerview)
        recyclerView.visibility = View.VISIBLE

        recyclerView.adapter = BrowserChooserAdapter(browserList, packageManager, this)

        // Columns equal the entry count up to GRID_COUNT, so two browsers give two columns and
        // five give three columns over two rows.
        val numberOfColumns = if (browserList.size < GRID_COUNT) browserList.size else GRID_COUNT
        recyclerView.layoutManager = GridLayoutManager(this.context, numberOfColumns)
    }

    fun notifyBrowserSelection(packageName: String, appLabel: CharSequence) {
        var dismissDialog = true
        try {
            // The stored Intent gets its package set to the chosen app, so the system starts that
            // app rather than asking again.
            val intentObj = arguments?.getParcelable<Intent>(ARG_INTENT)!!
            intentObj.setPackage(packageName)
            startActivity(intentObj)
            browserLaunched(packageName)
        } catch (Ex: ActivityNotFoundException) {
            Sawyer.safe.d(TAG, "Activity not found", Ex)
            // Both failures are reported the same way, and the returned flag decides whether the
            // dialog closes or stays so another entry can be tried.
            dismissDialog = handleExceptionAndDismissDialog(packageName, appLabel)
        } catch (SecEx: SecurityException) {
            Sawyer.safe.d(TAG, "Forbidden to launch activity", SecEx)
            dismissDialog = handleExceptionAndDismissDialog(packageName, appLabel)
        }

        if (dismissDialog) {
            dismiss()
        }
    }

    /**
     * Notifies the listener of the unsupported browser; the dialog stays open
     * when other browsers are still available to choose from.
     */
    private fun handleExceptionAndDismissDialog(packageName: String, appLabel: CharSequence): Boolean {
        val activity = activity
        var dismissDialog = true
        if (activity != null && activity is BrowserChooserListener) {
            // With more than one entry the dialog stays open for another pick; with one entry, or
            // with no listening host activity, it is dismissed.
            if (browsersList.size > 1) {
                dismissDialog = false
            }
            activity.unsupportedBrowserFound(browsersList, appLabel, packageName)
        }
        return dismissDialog
    }

    private fun browserLaunched(packageName: String) {
        val activity = activity
        if (activity != null && activity is BrowserChooserListener) {
            activity.browserLaunched(packageName)
        }
    }

    companion object {
        const val TAG = "BrowserChooserDialog"

        /**
         * The key used to pass the intent to the dialog
         */
        private const val ARG_INTENT = "ARG_INTENT"

        /**
         * The key used to pass the list of browsers to the dialog
         */
        private const val ARG_BROWSERS_LIST = "ARG_BROWSERS_LIST"

        /**
         * The number of columns in the grid
         */
        private const val GRID_COUNT = 3

        /**
         * Creates a new instance of [BrowserChooserDialog]
         *
         * @param intentToChoose the intent object used to launch a [android.app.Activity]
         * @return the instance of [BrowserChooserDialog]
         */
        internal fun newInstance(browserList: ArrayList<ResolveInfo>, intentToChoose: Intent): BrowserChooserDialog {
            // Passing the list and Intent as arguments rather than constructor parameters means
            // they are restored with the fragment when it is recreated.
            return BrowserChooserDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(ARG_BROWSERS_LIST, browserList)
                    putParcelable(ARG_INTENT, intentToChoose)
                }
            }
        }
    }
}
