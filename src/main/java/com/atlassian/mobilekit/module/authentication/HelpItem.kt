/*
 * Pairs the text a help entry shows with the launcher it runs when chosen. defaultHelp builds a
 * HelpConfig with a header text and two entries: a login troubleshooting page, then a
 * contact-support entry that the caller supplies.
 */
package com.atlassian.mobilekit.module.authentication

data class HelpItem(
    val textProvider: TextProvider,
    val helpLauncher: HelpLauncher
) {
    companion object {
        fun defaultHelp(contactSupportLauncher: HelpLauncher) =
            HelpConfig(
                { it.getString(R.string.auth_help_text) },
                listOf(
                    HelpItem(
                        { it.getString(R.string.auth_login_help) },
                        UrlHelpLauncher(LOGIN_TROUBLESHOOT_URL)
                    ),
                    HelpItem(
                        { it.getString(R.string.auth_contact_support) },
                        contactSupportLauncher
                    )
                )
            )
    }
}
