/*
 * Single type joining the blocking and asynchronous file store contracts with the module-level
 * FileStore interface.
 */
package com.atlassian.mobilekit.module.datakit.filestore

interface FileStore : BlockingFileStore, AsyncFileStore, com.atlassian.mobilekit.module.datakit.FileStore
