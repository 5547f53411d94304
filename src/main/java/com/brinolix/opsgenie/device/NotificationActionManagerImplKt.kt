/*
 * Builds a customer identifier from an account's user id and its customer's id and name.
 */
@file:JvmName("NotificationActionManagerImplKt")

package com.brinolix.opsgenie.device

import com.brinolix.opsgenie.base.internal.account.Account
import com.brinolix.opsgenie.domain.model.CustomerIdentifier

internal val Account.customerIdentifier: CustomerIdentifier
    get() = CustomerIdentifier(userId, customer.id, customer.name)
