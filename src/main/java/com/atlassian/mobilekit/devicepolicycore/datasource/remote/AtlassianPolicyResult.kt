/*
 * Outcome of one policy fetch: Success carries the parsed response, while Error carries the
 * exception describing the failure.
 */
package com.atlassian.mobilekit.devicepolicycore.datasource.remote

import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse

sealed class AtlassianPolicyResult {
    data class Success(val atlassianPolicyResponse: AtlassianPolicyResponse) : AtlassianPolicyResult()
    data class Error(val cause: Throwable) : AtlassianPolicyResult()
}
