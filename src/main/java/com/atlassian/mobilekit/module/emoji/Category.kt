/*
 * Lists the emoji categories and lets callers branch on them through a visitor instead of a when
 * expression. Each constant overrides accept to forward the caller's parameter to the
 * CategoryVisitor method of the same name and return that method's result. Adding a constant
 * therefore needs both a new override here and a new visitor method, and every existing visitor
 * then has to implement it.
 */
package com.atlassian.mobilekit.module.emoji

/**
 * Enumeration presenting all the available category of Emoji
 **/
enum class Category(val label: String) {
    /**
     * Every label repeats its constant's name exactly, so label and name yield the same string for
     * each value.
     */
    FREQUENT(label = "FREQUENT") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.frequent(param)
        }
    },
    PEOPLE(label = "PEOPLE") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.people(param)
        }
    },
    NATURE(label = "NATURE") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.nature(param)
        }
    },
    FOODS(label = "FOODS") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.foods(param)
        }
    },
    ACTIVITY(label = "ACTIVITY") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.activity(param)
        }
    },
    PLACES(label = "PLACES") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.places(param)
        }
    },
    OBJECTS(label = "OBJECTS") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.objects(param)
        }
    },
    SYMBOLS(label = "SYMBOLS") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.symbols(param)
        }
    },
    FLAGS(label = "FLAGS") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.flags(param)
        }
    },
    PRODUCTIVITY(label = "PRODUCTIVITY") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.productivity(param)
        }
    },
    CUSTOM(label = "CUSTOM") {
        override fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T {
            return visitor.custom(param)
        }
    };

    /**
     * Generic in both the result type T and the extra argument P, so one visitor can map each
     * category to any value computed from a caller-supplied argument without casts.
     */
    abstract fun <T, P> accept(visitor: CategoryVisitor<T, P>, param: P): T

    /**
     * Visitor to access [Category] values
     **/
    interface CategoryVisitor<T, P> {
        /**
         * Methods are declared alphabetically rather than in the enum's order, and implementers
         * must supply all eleven, one per constant.
         */
        fun activity(param: P): T
        fun custom(param: P): T
        fun flags(param: P): T
        fun foods(param: P): T
        fun frequent(param: P): T
        fun nature(param: P): T
        fun objects(param: P): T
        fun people(param: P): T
        fun places(param: P): T
        fun productivity(param: P): T
        fun symbols(param: P): T
    }
}
