/*
 * Maps the two attachment kinds to their lowercase string values.
 */
package com.brinolix.opsgenie.domain.model

enum class AttachmentType(val value: String) {
    Link("link"),
    File("file");

    companion object {
        /**
         * Case-sensitive scan over every entry; any unmatched string, such as "Link", yields null.
         */
        fun getType(value: String): AttachmentType? {
            for (type in values()) {
                if (type.value == value) return type
            }

            return null
        }
    }
}
