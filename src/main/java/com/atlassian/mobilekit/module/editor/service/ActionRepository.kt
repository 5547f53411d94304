/*
 * Keeps the old ActionRepository name usable as a deprecated alias of ActionService.
 */
package com.atlassian.mobilekit.module.editor.service

import com.atlassian.mobilekit.module.actions.service.ActionService

@Deprecated("Use ActionService instead, this will be removed in the upcoming major release 13.0.0", ReplaceWith("ActionService"))
typealias ActionRepository = ActionService
