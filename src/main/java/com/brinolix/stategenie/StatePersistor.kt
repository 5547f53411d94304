/*
 * Persistor for a store's state type, built on ValuePersistor.
 */
package com.brinolix.stategenie

public interface StatePersistor<StateType : State> : ValuePersistor<StateType>
