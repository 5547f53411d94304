/*
 * Describes a mentionable user by id, name, optional nickname and avatar URL, with a mutable
 * access level and user type. The shown name prefers the nickname and falls back to the name.
 */
package com.atlassian.mobilekit.module.mentions

open class Mention {

    val avatarUrl: String?
    val id: String
    val nickname: String?
    val name: String
    var accessLevel: AccessLevel? = null
    var userType: UserType? = null

    constructor(avatarUrl: String?, id: String, nickname: String?, name: String) {
        this.avatarUrl = avatarUrl
        this.id = id
        this.nickname = nickname
        this.name = name
    }

    /**
     * Copies all six fields, including the mutable access level and user type that the primary
     * constructor leaves null.
     */
    constructor(mention: Mention) : this(mention.avatarUrl, mention.id, mention.nickname, mention.name) {
        this.accessLevel = mention.accessLevel
        this.userType = mention.userType
    }

    val displayValue: String?
        get() = if (isNicknameAvailable) nickname else name

    /**
     * A nickname of only whitespace counts as unavailable, so displayValue falls back to the name.
     */
    val isNicknameAvailable get() =  !nickname.isNullOrBlank()

    /**
     * A null access level is treated as having access, the same as CONTAINER.
     */
    fun hasAccessToContainer() = accessLevel == null || accessLevel == AccessLevel.CONTAINER

    override fun toString(): String {
        return "Mention{'$displayValue'}"
    }

    enum class AccessLevel {
        NONE, SITE, APPLICATION, CONTAINER, OBJECT;

        companion object {
            /**
             * valueOf is case-sensitive, so "CONTAINER" maps to the constant while "container", an
             * unknown name or null gives null.
             */
            fun valueOfOrNull(value: String?) = try {
                value?.let { valueOf(value) }
            } catch (t: Throwable) {
                null
            }
        }
    }

    enum class UserType {
        DEFAULT, CUSTOMER, APP, SYSTEM
    }

    companion object {
        @JvmStatic
        fun hasAccessToContainer(level: AccessLevel?): Boolean {
            return level == null || level == AccessLevel.CONTAINER
        }
    }
}
