/*
 * Turns phone numbers, mail addresses, user names and URLs into Intents and starts them from the
 * given Context, catching ActivityNotFoundException to report through onError or to fall back to a
 * second Intent. The launch*IfAvailable functions share one shape: when the caller passes true for
 * availability, they open a link from one of the private builders at the bottom through launchUrl;
 * otherwise they pass the getPlayStoreLinkIntent result for JIRA_PACKAGE_NAME to
 * IntentUtil.startActivityForAction. Availability is decided by the caller, except in
 * openSlackChannel, which probes isPackageInstalled itself. isWorkProfile feeds
 * shouldEnableDNDFeatures, which combines it with the API level.
 */
package com.brinolix.opsgenie.util

import android.app.admin.DevicePolicyManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.brinolix.opsgenie.R
import java.util.UUID

/**
 * Opens the dialer with phoneNumber filled in; ACTION_DIAL does not place the call itself, so no
 * call permission is involved.
 */
fun callToUser(context: Context, phoneNumber: String, onError: (String) -> Unit) {
    Intent(
        Intent.ACTION_DIAL,
        Uri.fromParts("tel", phoneNumber, null)
    ).apply {
        // NEW_TASK is required when starting from a non-Activity Context such as the application
        // context, where a start without it throws.
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
        .also {
            // Only a missing handler is caught, and it is turned into an onError message instead
            // of a crash.
            try {
                context.startActivity(it)
            } catch (e: ActivityNotFoundException) {
                onError("Call is not supported for your device")
            }
        }
}

fun mailToUser(
    context: Context,
    emailAddress: String,
    cc: String? = null,
    subject: String? = null,
    body: String? = null,
    onError: (String) -> Unit
) {
    // The mailto URI carries an empty address, so the recipient reaches the mail app only through
    // EXTRA_EMAIL as a one-element array.
    Intent(
        Intent.ACTION_SENDTO,
        Uri.fromParts("mailto", "", null)
    ).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        // cc, subject and body are added only when non-null, so omitted arguments leave no empty
        // extras on the Intent.
        cc?.let { putExtra(Intent.EXTRA_CC, arrayOf(cc)) }
        subject?.let { putExtra(Intent.EXTRA_SUBJECT, subject) }
        body?.let { putExtra(Intent.EXTRA_TEXT, body) }
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
        .also {
            try {
                context.startActivity(it)
            } catch (e: ActivityNotFoundException) {
                onError("Mail is not supported for your device or any email configuration is not found")
            }
        }
}

/**
 * Views a skype: URI built from the user name; it works only if some installed app handles that
 * scheme, otherwise onError is called.
 */
fun skypeCallToUser(
    context: Context,
    skypeUserName: String,
    onError: (String) -> Unit
) {
    Intent(
        Intent.ACTION_VIEW,
        Uri.fromParts("skype", skypeUserName, null)
    ).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
        .also {
            try {
                context.startActivity(it)
            } catch (e: ActivityNotFoundException) {
                onError("Skype is not installed or configured")
            }
        }
}

/**
 * Tries a Custom Tab with the B400 toolbar colour and the B500 secondary toolbar colour.
 */
fun launchUrl(context: Context, url: String) {
    try {
        CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(
                CustomTabColorSchemeParams.Builder()
                    .setToolbarColor(
                        ContextCompat.getColor(
                            context, R.color.B400
                        )
                    ).setSecondaryToolbarColor(
                        ContextCompat.getColor(
                            context, R.color.B500
                        )
                    )
                    .build()
            ).build()
            .launchUrl(context, Uri.parse(url))
    } catch (e: Exception) {
        // Any exception from building or launching the Custom Tab lands here, not just a missing
        // handler, and the same URL is retried as a plain ACTION_VIEW.
        IntentUtil.startActivityForAction(
            context = context,
            intent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) },
            errorMessage = "We could not find any browser to launch url"
        )
    }
}

fun launchUrlWithoutCustomTabs(context: Context, url: String) {
    IntentUtil.startActivityForAction(
        context = context,
        intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)),
        errorMessage = "We could not find any browser to launch url"
    )
}

fun openSlackChannel(
    context: Context,
    workspaceId: String,
    channelId: String,
) {
    val pm: PackageManager = context.packageManager

    // If the package named com.Slack is found, the deep link with team and id is used; otherwise
    // the https redirect with team and channel. Both IDs are interpolated without encoding, so
    // they must not contain query characters such as &.
    if (isPackageInstalled("com.Slack", pm)) {
        launchUrlWithoutCustomTabs(
            context,
            "slack://channel?team=$workspaceId&id=$channelId"
        )
    } else {
        launchUrlWithoutCustomTabs(
            context,
            "https://slack.com/app_redirect?team=$workspaceId&channel=$channelId"
        )
    }
}

fun openAppPlayStorePage(context: Context) {
    val appPackageName = context.packageName
    try {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(NATIVE_PLAYSTORE_LINK + appPackageName)
            )
        )
    } catch (anfe: ActivityNotFoundException) {
        context.startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse(WEB_PLAYSTORE_LINK + appPackageName)
            )
        )
    }
}

/**
 * Random version-4 UUID in its 36-character dashed string form.
 */
fun generateUUID(): String {
    return UUID.randomUUID().toString()
}

/**
 * A package counts as installed when getPackageInfo returns; NameNotFoundException maps to false.
 * On newer API levels, package visibility rules can also make an installed package read as false.
 */
fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean {
    var found = true
    try {
        packageManager.getPackageInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        found = false
    }

    return found
}

/**
 * Unlike openAppPlayStorePage, this checks resolveActivity before anything is started and returns
 * an Intent instead of launching one.
 */
fun getPlayStoreLinkIntent(packageName: String, packageManager: PackageManager): Intent {
    val nativeLink =
        Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")).addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK
        )
    if (nativeLink.resolveActivity(packageManager) == null) {
        return Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
        )
    }

    return nativeLink
}

fun launchJiraAppIfAvailable(
    isJiraAppAvailable: Boolean,
    context: Context?
): Unit? {
    // Returns null when context is null, and Unit otherwise.
    return context?.run {
        if (isJiraAppAvailable) {
            // A true isJiraAppAvailable must mean the package has a launcher Intent, because a
            // null from getLaunchIntentForPackage throws at !! before IntentUtil is ever reached.
            IntentUtil.startActivityForAction(
                context = this,
                intent = this.packageManager.getLaunchIntentForPackage(JIRA_PACKAGE_NAME)!!,
                errorMessage = this.getString(R.string.transition_error_opening_jira_app)
            )
        } else {
            IntentUtil.startActivityForAction(
                context = this,
                intent = getPlayStoreLinkIntent(
                    packageName = JIRA_PACKAGE_NAME,
                    packageManager = this.packageManager
                ),
                errorMessage = this.getString(R.string.transition_error_opening_google_play_store_app)
            )
        }
    }
}

/**
 * A null ctx makes this a no-op. When the app is available, the https alert-list link goes through
 * launchUrl rather than an explicit Intent to the package.
 */
fun launchAlertListInJiraAppIfAvailable(
    jiraAppAvailable: Boolean,
    atlCloudName: String,
    ctx: Context?,
) {
    ctx?.run {
        if (jiraAppAvailable) {
            launchUrl(
                context = this,
                url = getAlertListLink(atlCloudName)
            )
        } else {
            IntentUtil.startActivityForAction(
                context = this,
                intent = getPlayStoreLinkIntent(
                    packageName = JIRA_PACKAGE_NAME,
                    packageManager = this.packageManager
                ),
                errorMessage = this.getString(R.string.transition_error_opening_google_play_store_app)
            )
        }
    }
}

/**
 * Same branch as the alert list, with the incident-list link; this one takes a non-null Context.
 */
fun launchIncidentListInJiraAppIfAvailable(
    jiraAppAvailable: Boolean,
    atlCloudName: String,
    context: Context,
) {

    if (jiraAppAvailable) {
        launchUrl(
            context = context,
            url = getIncidentListLink(atlCloudName)
        )
    } else {
        IntentUtil.startActivityForAction(
            context = context,
            intent = getPlayStoreLinkIntent(
                packageName = JIRA_PACKAGE_NAME,
                packageManager = context.packageManager
            ),
            errorMessage = context.getString(R.string.transition_error_opening_google_play_store_app)
        )
    }

}

/**
 * Adds alertTinyId as a second path segment after the cloud name.
 */
fun launchAlertDetailInJiraAppIfAvailable(
    isJiraAppAvailable: Boolean,
    atlassianCloudName: String,
    alertTinyId: String,
    context: Context,
) {
    if (isJiraAppAvailable) {
        launchUrl(
            context = context,
            url = getAlertDetailsLink(
                atlassianCloudName, alertTinyId
            )
        )
    } else {
        IntentUtil.startActivityForAction(
            context = context,
            intent = getPlayStoreLinkIntent(
                packageName = JIRA_PACKAGE_NAME,
                packageManager = context.packageManager
            ),
            errorMessage = context.getString(R.string.transition_error_opening_google_play_store_app)
        )
    }
}

fun launchNotificationSettingsInJiraAppIfAvailable(
    isJiraAppAvailable: Boolean,
    atlassianAccountId: String?,
    atlassianCloudId: String?,
    context: Context,
) {
    // Both IDs must be non-empty to build the link; if either is null or empty, the store listing
    // opens even when the app is available. The isNullOrEmpty checks let both pass as non-null
    // String.
    if (isJiraAppAvailable && (!atlassianAccountId.isNullOrEmpty() && !atlassianCloudId.isNullOrEmpty())) {
        launchUrl(
            context = context,
            url = getNotificationSettingsLink(
                atlassianAccountId = atlassianAccountId,
                atlassianCloudId = atlassianCloudId
            )
        )
    } else {
        IntentUtil.startActivityForAction(
            context = context,
            intent = getPlayStoreLinkIntent(
                packageName = JIRA_PACKAGE_NAME,
                packageManager = context.packageManager
            ),
            errorMessage = context.getString(R.string.transition_error_opening_google_play_store_app)
        )
    }

}

/**
 * Same availability branch, with the contact-methods link.
 */
fun launchContactMethodsInJiraIfAvailable(
    jiraAppAvailable: Boolean,
    atlCloudName: String,
    context: Context,
) {
    if (jiraAppAvailable) {
        launchUrl(
            context = context,
            url = getContactMethodsLink(atlCloudName)
        )
    } else {
        IntentUtil.startActivityForAction(
            context = context,
            intent = getPlayStoreLinkIntent(
                packageName = JIRA_PACKAGE_NAME,
                packageManager = context.packageManager
            ),
            errorMessage = context.getString(R.string.transition_error_opening_google_play_store_app)
        )
    }

}

/**
 * Same availability branch, with the notification-rules link.
 */
fun launchNotificationRulesInJiraIfAvailable(
    jiraAppAvailable: Boolean,
    atlCloudName: String,
    context: Context,
) {

    if (jiraAppAvailable) {
        launchUrl(
            context = context,
            url = getNotificationRulesLink(atlCloudName)
        )
    } else {
        IntentUtil.startActivityForAction(
            context = context,
            intent = getPlayStoreLinkIntent(
                packageName = JIRA_PACKAGE_NAME,
                packageManager = context.packageManager
            ),
            errorMessage = context.getString(R.string.transition_error_opening_google_play_store_app)
        )
    }

}

/**
 * A null ctx makes this a no-op, as in launchAlertListInJiraAppIfAvailable.
 */
fun launchOnCallInJiraIfAvailable(
    jiraAppAvailable: Boolean,
    atlCloudName: String,
    ctx: Context?,
) {
    ctx?.run {
        if (jiraAppAvailable) {
            launchUrl(
                context = this,
                url = getOnCallLink(atlCloudName)
            )
        } else {
            IntentUtil.startActivityForAction(
                context = this,
                intent = getPlayStoreLinkIntent(
                    packageName = JIRA_PACKAGE_NAME,
                    packageManager = this.packageManager
                ),
                errorMessage = this.getString(R.string.transition_error_opening_google_play_store_app)
            )
        }
    }

}

/**
 * Same availability branch, with the forwarding-rules link.
 */
fun launchForwardingRulesInJiraAppIfAvailable(
    jiraAppAvailable: Boolean,
    atlCloudName: String,
    context: Context,
) {

    if (jiraAppAvailable) {
        launchUrl(
            context = context,
            url = getForwardingRulesLink(atlCloudName)
        )
    } else {
        IntentUtil.startActivityForAction(
            context = context,
            intent = getPlayStoreLinkIntent(
                packageName = JIRA_PACKAGE_NAME,
                packageManager = context.packageManager
            ),
            errorMessage = context.getString(R.string.transition_error_opening_google_play_store_app)
        )
    }

}

fun shouldEnableDNDFeatures(context: Context): Boolean {
    // Returns false only inside a work profile on API 33 (TIRAMISU) or later; for example, a work
    // profile on API 32 or a personal profile on API 34 both get true.
    return if (isWorkProfile(context) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        false
    } else {
        true
    }
}

fun isWorkProfile(context: Context): Boolean {
    // as? gives null when the service is unavailable, and the function then returns false.
    val devicePolicyManager = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as? DevicePolicyManager
    var profileOwnerPackage: String? = null

    // activeAdmins is null when there are no active admins, which also leaves the result false;
    // any active admin that is a profile owner makes it true.
    devicePolicyManager?.activeAdmins?.forEach {
        if (devicePolicyManager.isProfileOwnerApp(it.packageName)) {
            profileOwnerPackage = it.packageName
        }
    }

    return profileOwnerPackage != null

}

/**
 * The link builders append the cloud name as a raw path segment without encoding, so it must be a
 * single plain segment.
 */
private fun getAlertListLink(atlassianCloudName: String): String {
    return "https://j.opsg.in/a/$atlassianCloudName"
}

private fun getIncidentListLink(atlassianCloudName: String): String {
    return "https://j.opsg.in/i/$atlassianCloudName"
}

private fun getAlertDetailsLink(atlassianCloudName: String, alertTinyId: String): String {
    return "https://j.opsg.in/a/$atlassianCloudName/$alertTinyId"
}

private fun getContactMethodsLink(atlasssianCloudName: String): String {
    return "https://j.opsg.in/c/m/$atlasssianCloudName"
}

private fun getNotificationRulesLink(atlasssianCloudName: String): String {
    return "https://j.opsg.in/n/r/$atlasssianCloudName"
}

private fun getOnCallLink(atlasssianCloudName: String): String {
    return "https://j.opsg.in/oncall/$atlasssianCloudName"
}

private fun getForwardingRulesLink(atlasssianCloudName: String): String {
    return "https://j.opsg.in/f/r/$atlasssianCloudName"
}

private fun getNotificationSettingsLink(
    atlassianAccountId: String, atlassianCloudId: String
): String {
    return Uri.Builder()
        .scheme(JIRA_SCHEME)
        .authority(JIRA_PACKAGE_NAME)
        .appendPath(PATH_SHORTCUT)
        .appendPath(ACCOUNT_SWITCH)
        .appendPath("$atlassianAccountId\$$atlassianCloudId")
        .appendQueryParameter(SCREEN_QUERY_KEY, SCREEN_NOTIFICATION_SETTINGS).build().toString()
}

/**
 * Both prefixes have the app's package name appended in openAppPlayStorePage.
 */
private const val NATIVE_PLAYSTORE_LINK = "market://details?id="
private const val WEB_PLAYSTORE_LINK = "https://play.google.com/store/apps/details?id="
const val JIRA_PACKAGE_NAME = "com.atlassian.android.jira.core"
const val JIRA_SCHEME = "jira"
private const val PATH_SHORTCUT = "shortcut"
private const val ACCOUNT_SWITCH = "accountSwitch"
private const val SCREEN_QUERY_KEY = "screen"
private const val SCREEN_NOTIFICATION_SETTINGS = "notification-settings"
