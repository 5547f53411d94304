package com.atlassian.mobilekit.module.emoji

/**
 * Each constant dispatches to its own visitor method. A new constant must override accept, so
 * every type gets a handler.
 */
enum class Type(val label: String) {

    STANDARD("STANDARD") {
        override fun <T, P> accept(visitor: TypeVisitor<T, P>, data: P): T {
            return visitor.standard(data)
        }
    },
    ATLASSIAN("ATLASSIAN") {
        override fun <T, P> accept(visitor: TypeVisitor<T, P>, data: P): T {
            return visitor.atlassian(data)
        }
    },
    SITE("SITE") {
        override fun <T, P> accept(visitor: TypeVisitor<T, P>, data: P): T {
            return visitor.site(data)
        }
    };

    /**
     * Method used to differentiate emoji by type.
     *
     * @param visitor Handler
     * @param data Data
     * @return Result data
     */
    abstract fun <T, P> accept(visitor: TypeVisitor<T, P>, data: P): T

    /**
     * T is the result type and P the data that accept passes through unchanged; an implementation
     * handles all three types.
     */
    interface TypeVisitor<T, P> {

        /**
         * Data is [STANDARD] type
         * @param data Data
         * @return Result data
         */
        fun standard(data: P): T

        /**
         * Data is [ATLASSIAN] type
         * @param data Data
         * @return Result data
         */
        fun atlassian(data: P): T

        /**
         * Data is [SITE] type
         * @param data Data
         * @return Result data
         */
        fun site(data: P): T
    }
}
