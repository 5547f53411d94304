/*
 * Lists indicator statuses with their XML attribute numbers; NONE's -1 means no status.
 */
package com.atlassian.mobilekit.module.atlaskit.components

enum class Status(val xmlValue: Int) {
    NONE(-1),
    APPROVED(0),
    DECLINED(1),
    LOCKED(2);
}
