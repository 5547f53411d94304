package com.brinolix.stategenie.savedstate

import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import com.brinolix.stategenie.State
import com.brinolix.stategenie.StatePersistor

/**
 * Keeps the whole state in the SavedStateHandle under one key, so it survives process death.
 * The state is stored as it is, which is why it must be Parcelable.
 */
public class SavedStatePersistor<StateType>(
    private val savedStateHandle: SavedStateHandle,
) : StatePersistor<StateType> where StateType : State, StateType : Parcelable {

    override fun save(value: StateType) {
        savedStateHandle[KEY_STATE] = value
    }

    override fun restore(): StateType? = savedStateHandle[KEY_STATE]
}

private const val KEY_STATE = "stategenie_state"
