/*
 * Declares one callback that passes an implementer a nullable Bundle of arguments.
 */
package com.brinolix.opsgenie.ui.common.fragment

import android.os.Bundle

interface RenewableFragment {
    fun onNewArgs(args: Bundle?)
}
