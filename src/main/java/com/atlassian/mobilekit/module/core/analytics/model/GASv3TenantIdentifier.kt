package com.atlassian.mobilekit.module.core.analytics.model

/**
 * Tenant identifier used in Analytics
 */
public sealed interface GASv3TenantIdentifier {
    /** The identifier's string value  */
    public val identifier: String

    /**
     * Cloud id value type for tenant
     *
     * @property identifier The string based identifier of the data tenant
     */
    public data class CloudIDType(public override val identifier: String) : GASv3TenantIdentifier

    /**
     * Org id value type for tenant
     *
     * @property identifier The string based identifier of the data tenant
     */
    public data class OrgIDType(public override val identifier: String) : GASv3TenantIdentifier

    /**
     * Custom tenant id value type for tenant or organization identifier
     *
     * @property identifier The string based identifier of the data tenant
     * @property customTenantIdType The custom unique tenant id type defined by the consuming app
     */
    public data class Custom(
        public override val identifier: String,
        public val customTenantIdType: String,
    ) : GASv3TenantIdentifier

    /**
     * No Tenant context value for the tenant identifier - Use when the event is not associated to any tenant
     */
    private object NoTenant : GASv3TenantIdentifier {
        /**
         * NoTenant is private, so callers reach it only through NONE. A reference check against
         * NONE therefore matches it.
         */
        override val identifier: String = ""
    }

    /**
     * Through these factories, an empty identifier always yields NONE rather than a typed tenant
     * holding an empty value.
     */
    public companion object {
        /** No tenant  */
        @JvmField
        public val NONE: GASv3TenantIdentifier = NoTenant

        /**
         * Cloud id as tenant identifier, or [NONE] when empty
         *
         * @param identifier The string based identifier of the data tenant
         */
        @JvmStatic
        public fun cloudId(
            identifier: String,
        ): GASv3TenantIdentifier {
            // A whitespace-only identifier is not empty, so it still yields CloudIDType.
            return if (identifier.isEmpty()) NONE else CloudIDType(identifier)
        }

        /**
         * Org id as tenant identifier, or [NONE] when empty
         *
         * @param identifier The string based identifier of the data tenant
         */
        @JvmStatic
        public fun orgId(
            identifier: String,
        ): GASv3TenantIdentifier {
            // The same rule applies: only a zero-length identifier maps to NONE.
            return if (identifier.isEmpty()) NONE else OrgIDType(identifier)
        }

        /**
         * Custom tenant id value type for tenant or organization identifier, or [NONE] when empty
         *
         * @param tenantId The string based identifier of the data tenant
         * @param tenantIdType The custom tenant id type
         */
        @JvmStatic
        public fun customId(
            tenantId: String,
            tenantIdType: String,
        ): GASv3TenantIdentifier {
            // Only tenantId is checked. An empty tenantIdType still produces Custom.
            return if (tenantId.isEmpty()) NONE else Custom(tenantId, tenantIdType)
        }
    }
}
