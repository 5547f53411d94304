/*
 * Reified shortcuts that turn Kotlin type arguments into the Class or Type that Moshi needs to
 * look up an adapter.
 */
package com.brinolix.opsgenie.util.extentions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

inline fun <reified T : Any> Moshi.adapter(): JsonAdapter<T> = adapter(T::class.java)

/**
 * AnnotationType is passed as the qualifier annotation for the lookup.
 */
inline fun <reified Type : Any, reified AnnotationType : Annotation> Moshi.adapterWithAnnotation(): JsonAdapter<Type> =
    adapter(
        Type::class.java,
        AnnotationType::class.java
    )

/**
 * T::class.java alone would lose the element type, so List<T> is built as a parameterized type.
 */
inline fun <reified T : Any> Moshi.listAdapter(): JsonAdapter<List<T>> =
    adapter(Types.newParameterizedType(List::class.java, T::class.java))

inline fun <reified T : Any> Moshi.setAdapter(): JsonAdapter<Set<T>> =
    adapter(Types.newParameterizedType(Set::class.java, T::class.java))
