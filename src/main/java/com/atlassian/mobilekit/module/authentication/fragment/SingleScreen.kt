package com.atlassian.mobilekit.module.authentication.fragment

import androidx.annotation.LayoutRes

/**
 * This is a data class to configure the different screens displayed for a user interaction
 *
 * @property layoutRes resource id for screen
 * */
data class SingleScreen(@param:LayoutRes val layoutRes: Int) : Config()
