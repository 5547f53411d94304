/*
 * Fragment lifecycle callback that applies secure flags to the dialog of any DialogFragment when
 * it resumes, but only while the device policy enforces screenshot restriction. ScreenshotBlocker
 * registers it on FragmentActivity fragment managers.
 */
package com.atlassian.mobilekit.devicecompliance.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.atlassian.mobilekit.devicecompliance.screenshot.FlagSecureHelper
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi

class DeviceComplianceDialogFragmentTracker(
    private val devicePolicyApi: DevicePolicyApi
) : FragmentManager.FragmentLifecycleCallbacks() {

    override fun onFragmentResumed(fm: FragmentManager, fragment: Fragment) {
        super.onFragmentResumed(fm, fragment)
        secureDialogFragment(fragment)
    }

    private fun secureDialogFragment(fragment: Fragment) {
        // The policy is read on every resume, so a change reaches a dialog at its next resume.
        // This class never clears flags.
        if (fragment is DialogFragment && devicePolicyApi.enforceScreenshotRestriction) {
            FlagSecureHelper.setSecureFlags(fragment.dialog)
        }
    }
}
