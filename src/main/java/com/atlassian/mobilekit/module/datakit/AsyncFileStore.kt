/*
 * Groups the asynchronous store, expiry, stream, purge and temporary-file contracts into one type.
 */
package com.atlassian.mobilekit.module.datakit

interface AsyncFileStore :
    AsyncStore,
    AsyncExpirableStore,
    AsyncStreamStore,
    AsyncStorePurger,
    AsyncTemporaryFileProvider
