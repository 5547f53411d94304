/*
 * Groups the base, blocking stream, temporary-file and observable store contracts into one type.
 */
package com.atlassian.mobilekit.module.datakit

interface BlockingFileStore :
    BaseStore,
    BlockingStreamStore,
    TemporaryFileProvider,
    ObservableStore,
    ObservableExpirableStore
