/*
 * Groups the asynchronous store, expiration, stream, purge and temporary-file contracts into the
 * single type an asynchronous file store must satisfy, and declares no members of its own.
 */
package com.atlassian.mobilekit.module.datakit.filestore

import com.atlassian.mobilekit.module.datakit.AsyncExpirableStore
import com.atlassian.mobilekit.module.datakit.AsyncStore
import com.atlassian.mobilekit.module.datakit.AsyncStorePurger
import com.atlassian.mobilekit.module.datakit.AsyncStreamStore
import com.atlassian.mobilekit.module.datakit.AsyncTemporaryFileProvider

interface AsyncFileStore : AsyncStore, AsyncExpirableStore, AsyncStreamStore, AsyncStorePurger, AsyncTemporaryFileProvider
