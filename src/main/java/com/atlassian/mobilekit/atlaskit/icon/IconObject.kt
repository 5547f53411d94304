/*
 * Maps type names and product generator ids to drawable resource ids for icons.
 * getIconResourceNullable matches a type string exactly and returns null for an unknown type, and
 * getIconResource wraps it with a generic-document fallback. getProductIconResourceNullable does a
 * separate lookup for product ids. The object holds no state, so its methods can be called in any
 * order.
 */
package com.atlassian.mobilekit.atlaskit.icon

import com.atlassian.mobilekit.module.atlaskit.R

object IconObject {
    /**
     * Generator ids are compared only against the id argument of getProductIconResourceNullable,
     * never against type names.
     */
    private const val GENERATOR_CONFLUENCE_ID = "https://www.atlassian.com/#Confluence"
    private const val GENERATOR_JIRA_ID = "https://www.atlassian.com/#Jira"

    private const val TEXT_DIGITAL_DOCUMENT = "schema:TextDigitalDocument"
    private const val BLOG_POSTING = "schema:BlogPosting"

    private const val SOURCE_CODE_REPOSITORY = "atlassian:SourceCodeRepository"
    private const val SOURCE_CODE_PULL_REQUEST = "atlassian:SourceCodePullRequest"
    private const val SOURCE_CODE_COMMIT = "atlassian:SourceCodeCommit"
    private const val SOURCE_CODE_REFERENCE = "atlassian:SourceCodeReference"

    private const val DIGITAL_DOCUMENT = "schema:DigitalDocument"

    private const val PROJECT = "atlassian:Project"
    private const val TASK = "atlassian:Task"
    private const val TEMPLATE = "atlassian:Template"

    /**
     * Matching is exact and case-sensitive: "schema:TextDigitalDocument" yields the page icon, but
     * "schema:textdigitaldocument" yields null.
     */
    fun getIconResourceNullable(typeName: String): Int? = when (typeName) {
        TEXT_DIGITAL_DOCUMENT -> R.drawable.ak_icon_object_page
        BLOG_POSTING -> R.drawable.ak_icon_object_blog
        SOURCE_CODE_REPOSITORY -> R.drawable.ak_icon_object_source_code
        SOURCE_CODE_PULL_REQUEST -> R.drawable.ak_icon_object_pull_request
        SOURCE_CODE_COMMIT -> R.drawable.ak_icon_object_commit
        SOURCE_CODE_REFERENCE -> R.drawable.ak_icon_object_branch
        DIGITAL_DOCUMENT -> R.drawable.ak_icon_object_generic_document
        PROJECT -> R.drawable.ak_people_group_themed
        TASK -> R.drawable.ak_icon_object_task
        TEMPLATE -> R.drawable.ak_document_filled_themed
        else -> null
    }

    /**
     * Never returns null; an unmatched type gets the same drawable as DIGITAL_DOCUMENT.
     */
    fun getIconResource(typeName: String): Int =
        getIconResourceNullable(typeName) ?: R.drawable.ak_icon_object_generic_document

    /**
     * Only the two generator ids match, so a type name such as TASK passed here gives null.
     */
    fun getProductIconResourceNullable(id: String): Int? = when (id) {
        GENERATOR_CONFLUENCE_ID -> R.drawable.product_confluence
        GENERATOR_JIRA_ID -> R.drawable.product_jira
        else -> null
    }
}
