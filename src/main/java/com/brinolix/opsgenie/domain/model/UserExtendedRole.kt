package com.brinolix.opsgenie.domain.model

enum class UserExtendedRole(val value: String) {
    None("None"),
    User("User"),
    Admin("Admin"),
    Owner("Owner"),
    Stakeholder("Stakeholder");

    companion object {
        // Falls back to None when no role has the given value
        fun getType(value: String): UserExtendedRole {
            values().forEach { type ->
                if (type.value == value) {
                    return type
                }
            }
            return None
        }
    }
}
