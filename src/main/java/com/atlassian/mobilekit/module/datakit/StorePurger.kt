package com.atlassian.mobilekit.module.datakit

/**
 * Group interface for purging datakit compatible stores.
 */
interface StorePurger : DataPurger, ExpirableDataPurger
