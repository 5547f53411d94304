package com.atlassian.mobilekit.fabric.analytics

/**
 * Enum to represent the different platform types used by fabric
 *
 * [typeNameString] the type of this editor expressed as a string
 *
 * [NATIVE] specifies that the editor is native
 *
 * [HYBRID] specifies that the editor description is hybrid
 */
enum class PlatformType(val typeNameString: String) {
    /**
     * typeNameString is sent as the "platform" attribute value, so changing it changes what gets
     * reported.
     */
    NATIVE("mobileNative"),
    HYBRID("mobileHybrid")
}
