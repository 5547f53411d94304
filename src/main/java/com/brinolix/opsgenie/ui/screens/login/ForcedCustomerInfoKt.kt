/*
 * Builds a ForcedCustomerInfo from an Account's username and its customer's name and region.
 */
@file:JvmName("ForcedCustomerInfoKt")

package com.brinolix.opsgenie.ui.screens.login

import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.domain.model.region

val Account.forcedCustomerInfo: ForcedCustomerInfo
    get() = ForcedCustomerInfo(username, customer.name, customer.region)
