/*
 * Maps each theme the user can choose to an AppCompatDelegate night-mode constant.
 */
package com.brinolix.opsgenie.domain.manager

import androidx.appcompat.app.AppCompatDelegate

enum class AvailableTheme(val title: String, val mode: Int) {
    Light(title = "Light", mode = AppCompatDelegate.MODE_NIGHT_NO),
    Dark(title = "Dark", mode = AppCompatDelegate.MODE_NIGHT_YES),
    Automatic(title = "Automatic (based on OS)", mode = AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
    ;

    companion object {
        /**
         * first throws NoSuchElementException when the mode matches none of the three entries.
         */
        fun getThemeFromMode(mode: Int) = values().first { it.mode == mode }
        fun getAvailableThemes() = values().asList()
    }
}
