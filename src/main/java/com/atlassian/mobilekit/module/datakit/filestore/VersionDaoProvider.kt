/*
 * Supplies a VersionDao; VersionFileStore asks for one on each version read or insert.
 */
package com.atlassian.mobilekit.module.datakit.filestore

import com.atlassian.mobilekit.module.datakit.filestore.db.VersionDao

fun interface VersionDaoProvider {
    fun provideVersionDao(): VersionDao
}
