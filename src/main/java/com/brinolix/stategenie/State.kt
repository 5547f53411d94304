/*
 * Marker type for the state that stores and reducers handle.
 */
package com.brinolix.stategenie

public interface State
