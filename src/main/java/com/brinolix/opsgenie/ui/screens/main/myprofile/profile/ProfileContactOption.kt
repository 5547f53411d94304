/*
 * Pairs a list of identifiers, such as several phone numbers, with the ContactType they all belong
 * to.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.profile

data class ProfileContactOption(val identifierList: List<String>, val contactType: ContactType)
