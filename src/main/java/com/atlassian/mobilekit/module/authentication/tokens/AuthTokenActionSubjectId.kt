package com.atlassian.mobilekit.module.authentication.tokens

/**
 * A sealed class to define the subject id of a particular action subject
 */
sealed class AuthTokenActionSubjectId(val subjectId: String) {

}
