/*
 * Tracks which app activity, if any, is in picture-in-picture mode, and lets callers close that
 * activity or bring it back to full screen. On construction it reads the activities declared in
 * the package and checks them against PiPScreenType and against their launch mode, then registers
 * lifecycle callbacks. Those callbacks keep a single shared pair of task id and screen type up to
 * date. The query methods read that pair, and the finish and cancel methods clear it after acting
 * on the matching app task.
 */
package com.brinolix.opsgenie.device

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.domain.manager.PiPManager
import com.brinolix.opsgenie.domain.manager.PiPManager.PiPScreenType
import com.squareup.anvil.annotations.ContributesBinding

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@ContributesBinding(AppScope::class)
class PiPManagerImpl @Inject constructor(
    private val application: Application,
) : PiPManager {

    /**
     * Manifest mismatches are only logged, never thrown; for example, three PiP activities in the
     * manifest against two enum entries logs the size mismatch and also names the activity missing
     * from the enum.
     */
    init {
        val activitiesSupportsPiP = getAllActivitiesSupportPiP()
        val piPScreenTypes = PiPManager.PiPScreenType.values()
        if (activitiesSupportsPiP.size != piPScreenTypes.size) {
            ErrorEventLogger.logError(
                "The size of activities stated as PiP in AndroidManifest" +
                        " isn't match with the size of activities defined in PiPScreenType."
            )
        }
        activitiesSupportsPiP.forEach { activity ->
            val piPScreenType = piPScreenTypes.firstOrNull { it.className == activity.name }
            if (piPScreenType == null) {
                ErrorEventLogger.logError(
                    "${activity.name} is defined as PiP in AndroidManifest" +
                            " but not exist in PiPScreenType enum class."
                )
            }
        }
        activitiesSupportsPiP.forEach { activity ->
            if (activity.launchMode != ActivityInfo.LAUNCH_SINGLE_TASK) {
                ErrorEventLogger.logError("The launch mode of ${activity.name} has to be set to singleTask.")
            }
        }
        registerActivityLifecycleCallbackToApplication()
    }

    /**
     * Holds the task id and screen type of the PiP activity last seen in PiP mode; null means
     * none. Its initializer runs after the init block, because Kotlin runs initializers in
     * declaration order.
     */
    private var activityInPiPMode: Pair<Int, PiPScreenType>? = null

    /**
     * Only activities listed in PiPScreenType change the state, so callbacks from other screens
     * leave it untouched; a PiP activity seen outside PiP mode clears it.
     */
    private fun updateActivityState(activity: Activity) {
        if (activity.isPiPActivity()) {
            activityInPiPMode = if (activity.isInPictureInPictureMode) {
                Pair(activity.taskId, activity.toPiPActivityType())
            } else {
                null
            }
        }
    }

    private fun registerActivityLifecycleCallbackToApplication() {
        application.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityPaused(activity: Activity) {
                updateActivityState(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                updateActivityState(activity)
            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
                updateActivityState(activity)
            }

            override fun onActivityStopped(activity: Activity) {
                updateActivityState(activity)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityDestroyed(activity: Activity) {}
            override fun onActivityStarted(activity: Activity) {}
        })
    }

    override fun isPiPActive(): Boolean = activityInPiPMode != null

    override fun getActivePiPScreenType(): PiPScreenType? = activityInPiPMode?.second

    override fun finishAnyActivePiPTask() {
        // Finishes the app task whose id matches the stored one and clears the state; if no such
        // task remains, the state is kept.
        activityInPiPMode?.let { pair ->
            val taskId = pair.first
            (application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).appTasks.forEach {
                if (it.taskInfo.id == taskId) {
                    it.finishAndRemoveTask()
                    activityInPiPMode = null
                }
            }
        }
    }

    override fun cancelPiPModeOfAnyActivePiPTask() {
        activityInPiPMode?.let { pair ->
            val taskId = pair.first
            (application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).appTasks.forEach {
                if (it.taskInfo.id == taskId) {
                    val intent = it.taskInfo.baseIntent.apply {
                        // Relaunching the task's base intent with these flags brings the existing
                        // task to the front and out of PiP; the assignment replaces any flags the
                        // intent already carried.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
                    }
                    application.startActivity(intent)
                    activityInPiPMode = null
                }
            }
        }
    }

    private fun getAllActivitiesSupportPiP(): List<ActivityInfo> {
        val activities = application.packageManager.getPackageInfo(
            application.packageName,
            PackageManager.GET_ACTIVITIES
        ).activities
        // Keeps only the activities whose manifest flags mark PiP support.
        return activities!!.filter { it.supportsPictureInPicture() }
    }
}
