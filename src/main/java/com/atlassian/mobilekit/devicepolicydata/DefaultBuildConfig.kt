/*
 * Supplies BuildConfigInfo by exposing a private flag that starts false as isDebug.
 */
package com.atlassian.mobilekit.devicepolicydata

internal class DefaultBuildConfig : BuildConfigInfo {

    @Suppress("CustomX.NoGetPrefix", "UnsafeCallOnNullableType", "HardcodedDebugMode")
    private var debugEnabled: Boolean = false

    override val isDebug: Boolean
        get() = debugEnabled
}
