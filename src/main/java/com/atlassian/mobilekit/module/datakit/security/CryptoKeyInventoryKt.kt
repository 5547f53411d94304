/*
 * Reports whether a key store key's material is held in secure hardware. From API 31 it accepts a
 * trusted-environment or StrongBox security level, and earlier versions read the deprecated flag
 * instead.
 */
@file:JvmName("CryptoKeyInventoryKt")

package com.atlassian.mobilekit.module.datakit.security

import android.os.Build
import android.security.keystore.KeyInfo
import android.security.keystore.KeyProperties

fun KeyInfo.residesInSecureHardware(): Boolean {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        securityLevel == KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT || securityLevel == KeyProperties.SECURITY_LEVEL_STRONGBOX
    } else {
        @Suppress("DEPRECATION")
        isInsideSecureHardware
    }
}
