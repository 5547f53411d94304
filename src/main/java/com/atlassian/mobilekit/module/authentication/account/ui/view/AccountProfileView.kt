/*
 * Shows a horizontal row with a user's name, email and avatar, inflated from a layout into this
 * view itself. Each setter shows its child view when given usable data and hides it with GONE
 * otherwise, so callers can pass null to remove a line from the row.
 */
package com.atlassian.mobilekit.module.authentication.account.ui.view

import android.content.Context
import android.util.AttributeSet
import android.util.Patterns
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView
import com.atlassian.mobilekit.module.authentication.R

class AccountProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val userNameView: TextView
    private val userEmailView: TextView
    private val userImageView: AvatarView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Inflates with this view as root, so the layout's views become its children; the
        // findViewById calls below depend on this running first.
        inflate(context, R.layout.auth_account_view, this)

        userNameView = findViewById(R.id.user_name_tv)
        userEmailView = findViewById(R.id.user_email_tv)
        userImageView = findViewById(R.id.user_image_iv)
    }

    fun setUserName(name: CharSequence?) {
        // Null and empty both hide the name rather than leaving a blank line.
        if (name.isNullOrEmpty()) {
            userNameView.visibility = View.GONE
        } else {
            userNameView.visibility = View.VISIBLE
            userNameView.text = name
        }
    }

    fun setUserEmail(email: CharSequence?) {
        if (email.isNullOrEmpty()) {
            userEmailView.visibility = View.GONE
        } else {
            userEmailView.visibility = View.VISIBLE
            userEmailView.text = email
        }
    }

    fun setUserImage(url: String?) {
        // Null or any string not matching the platform web URL pattern hides the avatar instead of
        // trying to load it.
        if (url == null || !Patterns.WEB_URL.matcher(url).matches()) {
            userImageView.visibility = View.GONE
        } else {
            userImageView.visibility = View.VISIBLE
            userImageView.setUserAvatar(url)
        }
    }
}
