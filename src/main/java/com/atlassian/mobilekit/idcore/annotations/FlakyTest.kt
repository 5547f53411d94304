/*
 * Marks a test function with a count that can be read through reflection at runtime.
 */
package com.atlassian.mobilekit.idcore.annotations

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class FlakyTest(
    val count: Int,
)
