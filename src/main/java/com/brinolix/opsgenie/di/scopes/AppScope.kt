/*
 * Abstract class with a private constructor, usable only as a type-level scope key.
 */
package com.brinolix.opsgenie.di.scopes

abstract class AppScope private constructor()
