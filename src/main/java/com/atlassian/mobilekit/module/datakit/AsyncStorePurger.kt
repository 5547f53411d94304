/*
 * Joins the plain and expirable async purgers into one type.
 */
package com.atlassian.mobilekit.module.datakit

interface AsyncStorePurger : AsyncDataPurger, AsyncExpirableDataPurger
