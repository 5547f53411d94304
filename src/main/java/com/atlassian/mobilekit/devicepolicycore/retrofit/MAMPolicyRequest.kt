/*
 * Body of the policy POST, which Gson serializes using these property names.
 */
package com.atlassian.mobilekit.devicepolicycore.retrofit

data class MAMPolicyRequest(
    val appAri: String,
    val productIds: List<String>
)
