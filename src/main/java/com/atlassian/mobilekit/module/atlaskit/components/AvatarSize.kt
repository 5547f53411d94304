/*
 * Avatar sizes keyed by integer XML attribute values; an unrecognized value falls back to XSMALL.
 */
package com.atlassian.mobilekit.module.atlaskit.components

enum class AvatarSize(val xmlValue: Int) {
    XXSMALL(0),
    XSMALL(1),
    SMALL(2),
    MEDIUM(3),
    LARGE(4),
    XLARGE(5),
    XXLARGE(6);

    companion object {
        fun fromXmlAttr(xmlValue: Int) = AvatarSize.values().firstOrNull { it.xmlValue == xmlValue } ?: XSMALL
    }
}
