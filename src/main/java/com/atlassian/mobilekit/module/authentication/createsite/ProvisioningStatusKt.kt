/*
 * Reports whether provisioning has ended: true for Created or Failed, false for Creating.
 */
@file:JvmName("ProvisioningStatusKt")

package com.atlassian.mobilekit.module.authentication.createsite

val ProvisioningStatus.isCompleted: Boolean
    get() = this is ProvisioningStatus.Created || this == ProvisioningStatus.Failed
