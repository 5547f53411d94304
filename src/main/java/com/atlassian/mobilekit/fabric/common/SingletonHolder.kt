package com.atlassian.mobilekit.fabric.common

/**
 * Base for companion objects of classes that have one instance per process, built on first use
 * from an argument (typically a Context). Later calls return that instance and ignore the argument.
 */
open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T = instance ?: synchronized(this) {
        instance ?: creator!!(arg).also {
            instance = it
            creator = null
        }
    }
}
