/*
 * Empty marker interface; Title is the only shown type implementing it.
 */
package com.atlassian.mobilekit.module.authentication.account.ui.view.model

interface ViewModel
