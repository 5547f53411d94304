package com.atlassian.mobilekit.module.authentication.rest

import retrofit2.Response
import rx.Observable
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * Matches only declared types of the form Observable<Response<T>>; any other Observable return
 * type falls to the handler's unsupported-type branch.
 */
object ObservableResponse {

    /**
     * Check whether a [Method] represents a request that returns an [Observable] stream of [Response].
     */
    operator fun contains(method: Method) = method.genericReturnType.let { returnType ->
        returnType is ParameterizedType
            && returnType.rawType == Observable::class.java
            && returnType.actualTypeArguments.first().let { arg ->
            arg is ParameterizedType && arg.rawType == Response::class.java
        }
    }
}
