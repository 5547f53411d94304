/*
 * A subtype of StorePurger that declares no members of its own.
 */
package com.atlassian.mobilekit.module.datakit

interface DatabasePurger : StorePurger
