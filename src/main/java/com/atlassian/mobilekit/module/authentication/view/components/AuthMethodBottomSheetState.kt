/*
 * Keeps a modal bottom sheet's requested visibility, sign-up mode and auth methods in Compose
 * state, and keeps that state in step with Material's ModalBottomSheetState in both directions.
 * Swipes and taps reach isVisible through confirmValueChange, which updates the flag and calls
 * onDismiss when the sheet hides. Changes made to isVisible in code reach the sheet only when a
 * coroutine calls syncVisibility, which shows or hides it.
 */
package com.atlassian.mobilekit.module.authentication.view.components

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalDensity

import com.atlassian.mobilekit.module.authentication.tokens.OAuthSocialOption

class AuthMethodBottomSheetState(
    isVisible: Boolean,
    isSignUp: Boolean,
    authMethods: List<OAuthSocialOption>,
    val onDismiss: () -> Unit
) {
    var isVisible by mutableStateOf(isVisible)
    var isSignUp by mutableStateOf(isSignUp)
    var authMethods by mutableStateOf(authMethods)

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun rememberModalBottomSheetState(): ModalBottomSheetState {
        val density = LocalDensity.current
        // remember has no keys, so each composition creates the sheet state once, starting hidden
        // with the half-expanded stop skipped.
        return remember {
            ModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Hidden,
                isSkipHalfExpanded = true,
                density = density,
                confirmValueChange = {
                    val actualIsVisible = it != ModalBottomSheetValue.Hidden
                    if (actualIsVisible != isVisible) {
                        // The flag is written back only on a real change, and a hide calls
                        // onDismiss. The lambda always returns true, so every transition is
                        // accepted.
                        isVisible = actualIsVisible
                        if (!actualIsVisible) {
                            onDismiss()
                        }
                    }
                    true
                }
            )
        }
    }

    @OptIn(ExperimentalMaterialApi::class)
    suspend fun syncVisibility(modalBottomSheetState: ModalBottomSheetState) {
        if (isVisible && !modalBottomSheetState.isVisible) {
            modalBottomSheetState.show()
        }

        if (!isVisible && modalBottomSheetState.isVisible) {
            // isVisible is already false here, so confirmValueChange sees no change during hide()
            // and does not call onDismiss a second time.
            onDismiss()
            modalBottomSheetState.hide()
        }
    }
}
