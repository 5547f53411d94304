package com.atlassian.mobilekit.deviceintegrity

data class Compromised(val info: String?) : IntegrityVerdict() {
    // True when the verdict meets a lower integrity level but not strong integrity.
    fun checkHardwareBackedKeyStoreAbsence(): Boolean {
        val raw = info ?: return false
        // A plain substring test runs first, so a strong-integrity label wins even when lower
        // labels also appear.
        if (raw.contains("MEETS_STRONG_INTEGRITY", ignoreCase = true)) return false
        return raw.contains("MEETS_BASIC_INTEGRITY", ignoreCase = true) ||
            raw.contains("MEETS_DEVICE_INTEGRITY", ignoreCase = true) ||
            raw.contains("MEETS_VIRTUAL_INTEGRITY", ignoreCase = true)
    }
}
