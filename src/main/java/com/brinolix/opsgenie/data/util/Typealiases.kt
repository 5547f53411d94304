/*
 * A callback that receives an optional success message and returns nothing.
 */
package com.brinolix.opsgenie.data.util

typealias ResponseSuccessMapping = (successMessage: String?) -> Unit
