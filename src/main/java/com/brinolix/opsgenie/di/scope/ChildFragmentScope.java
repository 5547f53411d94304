/*
 * Declares a custom Dagger scope for types and methods, kept at runtime so it stays visible
 * through reflection.
 */
package com.brinolix.opsgenie.di.scope;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD})
public @interface ChildFragmentScope {
}
