/*
 * Holds a shared, reassignable generator, so another UUIDGenerator can be swapped in.
 */
@file:JvmName("UUIDGeneratorKt")

package com.atlassian.mobilekit.fabric.common

import androidx.annotation.VisibleForTesting

@VisibleForTesting
var uuidGenerator = UUIDGenerator()
