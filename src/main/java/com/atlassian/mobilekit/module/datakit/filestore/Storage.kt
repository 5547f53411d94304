/*
 * Names two storage locations for a store: internal and external.
 */
package com.atlassian.mobilekit.module.datakit.filestore

enum class Storage {
    INTERNAL,
    EXTERNAL,
}
