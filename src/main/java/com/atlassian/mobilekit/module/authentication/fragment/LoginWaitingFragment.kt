/*
 * Displays a fixed waiting layout and has no behaviour of its own.
 */
package com.atlassian.mobilekit.module.authentication.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.atlassian.mobilekit.module.authentication.R
import kotlin.jvm.JvmStatic

class LoginWaitingFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.auth_fragment_login_wait, container, false)
    }

    companion object {
        const val TAG = "LoginWaitingFragment"

        @JvmStatic
        val newInstance: LoginWaitingFragment get() {
            return LoginWaitingFragment()
        }
    }
}
