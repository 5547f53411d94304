/*
 * Top-level log trees: two separate DebugTree instances for safe and unsafe logging, plus a
 * reporting tree for production.
 */
@file:JvmName("LogModuleKt")

package com.brinolix.opsgenie.di.module.app

import com.atlassian.mobilekit.infrastructure.logging.DebugTree
import com.atlassian.mobilekit.infrastructure.logging.LogTree
import com.atlassian.mobilekit.infrastructure.logging.SafeLogTree
import com.brinolix.opsgenie.util.logging.MobilekitReportingTree

val SAFE_TREE: LogTree = DebugTree()

/**
 * A distinct instance from SAFE_TREE.
 */
val UNSAFE_TREE: LogTree = DebugTree()

/**
 * Production [SafeLogTree] backed by [MobilekitReportingTree].
 */
val PRODUCTION_TREE: SafeLogTree = MobilekitReportingTree()
