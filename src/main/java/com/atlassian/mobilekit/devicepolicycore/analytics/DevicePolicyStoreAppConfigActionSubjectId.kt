/*
 * Singleton analytics subject id whose base class receives "storeAppConfig".
 */
package com.atlassian.mobilekit.devicepolicycore.analytics

data object DevicePolicyStoreAppConfigActionSubjectId : DevicePolicyCoreActionSubjectId("storeAppConfig")
