/*
 * Combines the base, blocking stream, temporary-file, observable and observable-expiration store
 * contracts with the module-level BlockingFileStore interface. That interface is named in full
 * because the simple name refers to this one, and no members are added.
 */
package com.atlassian.mobilekit.module.datakit.filestore

import com.atlassian.mobilekit.module.datakit.BaseStore
import com.atlassian.mobilekit.module.datakit.BlockingStreamStore
import com.atlassian.mobilekit.module.datakit.ObservableExpirableStore
import com.atlassian.mobilekit.module.datakit.ObservableStore
import com.atlassian.mobilekit.module.datakit.TemporaryFileProvider

interface BlockingFileStore : BaseStore, BlockingStreamStore, TemporaryFileProvider, ObservableStore, ObservableExpirableStore,
    com.atlassian.mobilekit.module.datakit.BlockingFileStore
