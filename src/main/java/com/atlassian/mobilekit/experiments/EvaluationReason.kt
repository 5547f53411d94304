package com.atlassian.mobilekit.experiments

/**
 * Where an evaluated value came from.
 */
enum class EvaluationReason {
    Bootstrap,
    Cache,
    Error,
    InvalidBootstrap,
    LocalOverride,
    Network,
    NetworkNotModified,
    Sticky,
    Uninitialized,
    Unrecognized,
}
