/*
 * Groups the connectivity check, power-state restrictions, the network probe and waiting for
 * connectivity, together with ConnectivityObserver callbacks.
 */
package com.atlassian.mobilekit.module.authentication.managers

import rx.Observable

interface NetworkManager : ConnectivityObserver {
    fun isNetworkAvailable(): Boolean
    fun getNetworkRestrictions(): NetworkRestrictions
    fun isInAtlassianNetwork(): Boolean
    fun checkForAtlassianNetwork(): rx.Observable<Boolean>
    fun waitForConnectivity(): rx.Observable<Boolean>
}
