/*
 * Derives a Customer's Region from its regionUrl using Region.getType.
 */
@file:JvmName("RegionKt")

package com.brinolix.opsgenie.domain.model

import com.brinolix.opsgenie.base.internal.account.Customer

val Customer.region: Region
    get() = Region.getType(regionUrl)
