/*
 * Answers `method in SuspendResponse` for suspend functions that return Response. Seen through
 * reflection, such a function's last parameter is Continuation<? super Response<T>>, so the check
 * reads that parameter's wildcard lower bound. A method with no parameters gives null there and is
 * rejected.
 */
package com.atlassian.mobilekit.module.authentication.rest

import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.WildcardType
import kotlin.coroutines.Continuation
import retrofit2.Response

object SuspendResponse {

    operator fun contains(method: Method) =
        method.genericParameterTypes.lastOrNull().let { type ->
            type is ParameterizedType &&
                    type.rawType == Continuation::class.java &&
                    type.actualTypeArguments.first().let { f ->
                        f is WildcardType && f.lowerBounds.any {
                            // For `suspend fun x(): Response<Foo>`, the lower bound is
                            // Response<Foo>, and its raw type Response matches.
                            it is ParameterizedType && it.rawType == Response::class.java
                        }
                    }
        }

}
