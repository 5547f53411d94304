package com.atlassian.mobilekit.module.datakit

/**
 * File Store is both an [AsyncFileStore] and a [BlockingFileStore]
 */
interface FileStore :
    BlockingFileStore,
    AsyncFileStore
