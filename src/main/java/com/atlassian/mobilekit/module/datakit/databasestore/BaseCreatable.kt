/*
 * Supplies a creation timestamp that defaults to the moment of construction.
 */
package com.atlassian.mobilekit.module.datakit.databasestore

abstract class BaseCreatable(override var creationTimeMillis: Long = System.currentTimeMillis()) : Creatable
