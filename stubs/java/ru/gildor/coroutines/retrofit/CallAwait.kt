// Stand-in for ru.gildor.coroutines:kotlin-coroutines-retrofit (not served): only the member this project calls.
package ru.gildor.coroutines.retrofit

import retrofit2.Call
import retrofit2.await as retrofitAwait

/**
 * Suspends until the call completes and returns its body; a non-2xx response throws
 * retrofit2.HttpException. Delegates to Retrofit's own suspend support.
 */
suspend fun <T : Any> Call<T>.await(): T = retrofitAwait()
