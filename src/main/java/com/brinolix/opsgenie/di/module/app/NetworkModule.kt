/*
 * Builds the app-wide Retrofit from the OkHttpClient of OkHttpClientModule, with Moshi for JSON
 * and RxJava 2 call adapters. Moshi builds the real response converter, and a private factory
 * wraps it in NullHandleMoshiResponseBodyConverter together with a ResourceProvider. Request
 * bodies go to Moshi unchanged.
 */
package com.brinolix.opsgenie.di.module.app

import com.brinolix.opsgenie.base.di.anvil.AppScope
import com.brinolix.opsgenie.di.module.app.internal.OkHttpClientModule
import com.brinolix.opsgenie.di.qualifier.AppRetrofit
import com.brinolix.opsgenie.domain.model.Region
import com.brinolix.opsgenie.util.NullHandleMoshiResponseBodyConverter
import com.brinolix.opsgenie.util.ResourceProvider
import com.brinolix.opsgenie.util.moshi
import com.squareup.anvil.annotations.ContributesTo

import dagger.Module
import dagger.Provides

import java.lang.reflect.Type

import javax.inject.Singleton

import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The app Retrofit, used before sign-in. Callers that know the region or sandbox URL rebuild it
 * with that base URL; the authenticated one is derived from it with the customer's base URL.
 */
@ContributesTo(AppScope::class)
@Module(includes = [OkHttpClientModule::class])
class NetworkModule {

    /**
     * Retrofit is immutable and needs a base URL before build(), so the US region URL is only the
     * default here. Pointing at another URL means making a new instance with newBuilder(), while
     * this one stays as it is.
     */
    @Provides
    @Singleton
    @AppRetrofit
    fun provideRetrofit(okHttpClient: OkHttpClient, resourceProvider: ResourceProvider): Retrofit =
        Retrofit.Builder()
            .baseUrl(Region.US.apiUrl)
            .client(okHttpClient)
            .addConverterFactory(NullHandleMoshiConverterFactory(resourceProvider))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()

    /**
     * Moshi converters whose response side turns any parse failure into an OGException.
     */
    private class NullHandleMoshiConverterFactory(
        private val resourceProvider: ResourceProvider
    ) : Converter.Factory() {
        // One Moshi factory, built from the shared moshi instance, serves both directions.
        private val moshiConverterFactory = MoshiConverterFactory.create(moshi)

        // Moshi's result is typed Converter<ResponseBody, *>, so it is cast to a nullable
        // Converter<ResponseBody, Any> to fit the wrapper; the suppression covers that unchecked
        // cast.
        @Suppress("UNCHECKED_CAST")
        override fun responseBodyConverter(
            type: Type,
            annotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<ResponseBody, *> = NullHandleMoshiResponseBodyConverter(
            resourceProvider,
            moshiConverterFactory.responseBodyConverter(type, annotations, retrofit) as Converter<ResponseBody, Any>?
        )

        // Requests are not wrapped, so only response parsing goes through the extra handling.
        override fun requestBodyConverter(
            type: Type,
            parameterAnnotations: Array<out Annotation>,
            methodAnnotations: Array<out Annotation>,
            retrofit: Retrofit
        ): Converter<*, RequestBody>? =
            moshiConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }
}
