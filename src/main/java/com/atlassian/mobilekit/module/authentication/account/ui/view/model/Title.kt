/*
 * Wraps one text string as a ViewModel, such as a title row.
 */
package com.atlassian.mobilekit.module.authentication.account.ui.view.model

class Title(val text: String) : ViewModel
