/*
 * Holds the EUS module API, null until setEUSModuleApi is called; only that method can change it.
 */
package com.atlassian.mobilekit.module.authentication.eus

import com.atlassian.mobilekit.module.eus.EUSModuleApi

class EUSConfig {
    var eusModuleApi: EUSModuleApi? = null
        private set

    fun setEUSModuleApi(eusModuleApi: EUSModuleApi) {
        this.eusModuleApi = eusModuleApi
    }
}
