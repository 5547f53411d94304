/*
 * Answers `method in SingleResponse`: true only when the reflected return type is
 * Single<Response<…>>. For example, Single<Response<Void>> matches, while Single<Void> or
 * Observable<Response<X>> does not.
 */
package com.atlassian.mobilekit.module.authentication.rest

import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import retrofit2.Response
import rx.Single

object SingleResponse {

    operator fun contains(method: Method) = method.genericReturnType.let { type ->
        type is ParameterizedType &&
                type.rawType == Single::class.java &&
                type.actualTypeArguments.first().let { f ->
                    f is ParameterizedType && f.rawType == Response::class.java
                }
    }

}
