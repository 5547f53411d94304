/*
 * Bottom sheet that lets the user choose which browser handles an intent. The candidate list and
 * the intent come from fragment arguments set by newInstance. With exactly one candidate it
 * launches that browser straight from onCreateView. Otherwise it fills a grid through
 * BrowserChooserAdapter, whose taps come back to notifyBrowserSelection. Launches, cancels and
 * failed launches are reported to the hosting activity only when that activity implements
 * BrowserChooserListener. In landscape or on tablets, onResume centres the sheet at a fixed width
 * and sets its peek height to 60% of the display height.
 */
package com.atlassian.mobilekit.idcore.authentication.browserchooser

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
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.idcore.R
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class BrowserChooserDialog : BottomSheetDialogFragment() {

    /**
     * Replaced by the argument list in onCreateView. handleExceptionAndDismissDialog later uses
     * its size to decide whether any other choice remains.
     */
    private var browsersList: java.util.ArrayList<ResolveInfo> = java.util.ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val returnValue: View = inflater.inflate(R.layout.idcore_intent_chooser_view, container, false)
        val context: Context? = getContext()
        if (context != null) {
            // The !! throws if the list argument is missing, so the dialog must be built through
            // newInstance.
            browsersList = arguments?.getParcelableArrayList(ARG_BROWSERS_LIST)!!
            // With a single candidate the browser is launched at once and the grid is never
            // filled.
            if (browsersList.size == 1) {
                    val browserApplicationInfo = browsersList[0]
                    val applicationName = browserApplicationInfo.loadLabel(context.packageManager)
                    val browserPackageName = browserApplicationInfo.activityInfo.packageName
                    notifyBrowserSelection(browserPackageName, applicationName)
            } else {
                val packageManager = context.packageManager
                setRecyclerView(returnValue, packageManager, browsersList)
            }
        }
        return returnValue
    }

    override fun onResume() {
        super.onResume()
        if (isLandscape() || isTablet()) {
            val activity = activity
            if (activity != null) {
                val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager

                @Suppress("DEPRECATION")
                val display = windowManager.defaultDisplay
                val displayMetrics = DisplayMetrics()
                display.getMetrics(displayMetrics)
                // The width must be applied after the dialog window exists, which is why this
                // happens in onResume rather than onCreateView.
                setWidth()
                setPeekHeight(display)
            }
        }
    }

    /**
     * The listener is told about the cancel before the dialog dismisses itself.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        val activity: FragmentActivity? = getActivity()
        if (activity != null && activity is BrowserChooserListener) {
            activity.dialogCanceled()
        }
        dismiss()
    }

    /**
     * Restricts the stored intent to the chosen package and starts it. On success it reports
     * browserLaunched and dismisses. If the browser cannot be found or may not be launched, the
     * failure goes to the listener, and the dialog closes only when
     * handleExceptionAndDismissDialog returns true.
     */
    fun notifyBrowserSelection(browserPackageName: String, applicationName: CharSequence) {
        try {
            // The intent is the same object kept in the arguments, so each call overwrites its
            // package before launching.
            val intent: Intent = arguments?.getParcelable(ARG_INTENT)!!
            intent.setPackage(browserPackageName)
            startActivity(intent)
            browserLaunched(browserPackageName)
            dismiss()
        } catch (e: ActivityNotFoundException) {
            Sawyer.safe.d(TAG, "Activity not found", e)
            if (handleExceptionAndDismissDialog(browserPackageName, applicationName)) {
                dismiss()
            }
        } catch (e: SecurityException) {
            Sawyer.safe.d(TAG, "Forbidden to launch activity", e)
            if (handleExceptionAndDismissDialog(browserPackageName, applicationName)) {
                dismiss()
            }
        }
    }

    // Returns true when the dialog should be dismissed, i.e. there is no other browser left to pick.
    private fun handleExceptionAndDismissDialog(browserPackageName: String, applicationName: CharSequence): Boolean {
        val activity = getActivity()
        if (activity != null && activity is BrowserChooserListener) {
            activity.unsupportedBrowserFound(browsersList, applicationName, browserPackageName)
            // With two or more browsers the sheet stays open so the user can pick another one. The
            // list itself is not changed here.
            return browsersList.size <= 1;
        }
        // Without a listening activity there is nothing to retry with, so the caller dismisses.
        return true;
    }

    private fun browserLaunched(browserPackageName: String) {
        val activity = getActivity()
        if (activity != null && activity is BrowserChooserListener) {
            activity.browserLaunched(browserPackageName)
        }
    }

    private fun setRecyclerView(returnValue: View, packageManager: PackageManager, apps: List<ResolveInfo>) {
        val browserList: RecyclerView = returnValue.findViewById(R.id.browser_chooser_recyclerview)
        browserList.visibility = View.VISIBLE
        browserList.adapter = BrowserChooserAdapter(apps, packageManager, this)
        // Caps the grid at GRID_COUNT columns. For example, 2 apps give 2 columns and 5 apps give
        // 3 columns over two rows.
        val noOfColumns = if (apps.size < GRID_COUNT) apps.size else GRID_COUNT
        browserList.layoutManager = GridLayoutManager(context, noOfColumns)
    }

    private fun setPeekHeight(display: Display?) {
        // The fragment's root view sits inside the bottom sheet container, and that container is
        // what BottomSheetBehavior is attached to.
        val bottomSheet = view?.parent as? View
        bottomSheet?.let {
            val size = Point()
            display?.getSize(size)
            // For example, a display 2000 px tall gives a peek height of 1200 px. If the display
            // is null the point stays at 0, so the peek height becomes 0.
            BottomSheetBehavior.from(it).peekHeight = (size.y * SIZE_MULTIPLIER).toInt()
        }
    }

    private fun setWidth() {
        val dialogWidth = resources.getDimensionPixelSize(R.dimen.idcore_chooser_custom_width)
        // requireNotNull throws if the dialog has no window yet.
        val window = requireNotNull(dialog?.window)
        window.setGravity(Gravity.CENTER)
        window.setLayout(dialogWidth, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun isLandscape(): Boolean {
        return resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }

    private fun isTablet() = resources.getBoolean(R.bool.idcore_is_tab)

    /**
     * Implemented by the hosting activity. Every callback is skipped when the activity does not
     * implement it.
     */
    interface BrowserChooserListener {

        fun unsupportedBrowserFound(browsersList: ArrayList<ResolveInfo>, applicationNameThatFailedToLaunch: CharSequence?, packageNameThatFailedToLaunch: String)

        fun dialogCanceled()

        fun browserLaunched(browserPackageName: String?)
    }

    companion object {
        const val TAG = "BrowserChooserDialog"
        private const val GRID_COUNT = 3
        private const val SIZE_MULTIPLIER = 0.6
        private const val ARG_BROWSERS_LIST = "ARG_BROWSERS_LIST"
        private const val ARG_INTENT = "ARG_INTENT"

        /**
         * Stores the list and the intent under the private keys that onCreateView and
         * notifyBrowserSelection read back.
         */
        fun newInstance(apps: ArrayList<ResolveInfo>, highlitIntent: Intent): BrowserChooserDialog {
            val fragment = BrowserChooserDialog()
            val args = Bundle()
            args.putParcelableArrayList(ARG_BROWSERS_LIST, apps)
            args.putParcelable(ARG_INTENT, highlitIntent)
            fragment.arguments = args
            return fragment
        }
    }
}
