/*
 * Adds no members to StorePurger; it only types purgers meant for databases.
 */
package com.atlassian.mobilekit.module.datakit.databasestore

import com.atlassian.mobilekit.module.datakit.StorePurger

interface DatabasePurger : StorePurger
