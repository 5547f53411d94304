/*
 * Injectable preference store that hands all of its BaseStore behaviour to the store built by
 * createStore.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl

import android.content.Context
import com.atlassian.mobilekit.module.datakit.BaseStore
import javax.inject.Inject

class ProvisioningStore @Inject constructor(context: Context) : BaseStore by createStore(context)
