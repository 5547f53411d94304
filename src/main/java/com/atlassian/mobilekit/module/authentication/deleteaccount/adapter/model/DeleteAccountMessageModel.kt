package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.BulletSpan
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import androidx.core.text.HtmlCompat
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder.DeleteAccountMessagesViewHolder

class DeleteAccountMessageModel(
    val message: String,
    val link: String? = null,
    val bulletSpanRequired: Boolean = true,
    val dividerRequired: Boolean = false
) : DeleteAccountBaseModel<DeleteAccountMessagesViewHolder> {

    private var holder: DeleteAccountMessagesViewHolder? = null

    override fun bind(holder: DeleteAccountMessagesViewHolder) {
        val context = holder.itemView.context
        // The HTML result is wrapped in a SpannableString so that setSpan can be called on it in
        // the extension helpers below.
        val spannableText = SpannableString(message.getSpannedText())
        spannableText.setLink(context, holder)
        spannableText.setBulletSpan(context)
        holder.setDivider()
        holder.messageView.text = spannableText
        this.holder = holder
    }

    override fun unbind() {
        this.holder = null
    }

    private fun SpannableString.setBulletSpan(context: Context) {
        if (bulletSpanRequired) {
            this.setSpan(
                BulletSpan(INDENT, context.getColorFromAttributes(R.attr.auth_bullet_color)),
                0,
                this.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    private fun SpannableString.setLink(context: Context, holder: DeleteAccountMessagesViewHolder) {
        link?.let { link ->
            if (this.contains(link, true)) {
                // The search runs on the rendered text with the HTML tags already removed, so the
                // link must match visible text; e.g. "Go to <b>x.com</b>" with link "x.com" gives
                // linkStart 6 and linkEnd 11.
                val linkStart = this.indexOf(link, startIndex = 0, ignoreCase = true)
                val linkEnd = linkStart + link.length
                this.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        clickLink(context, link)
                    }
                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                        ds.color = context.getColorFromAttributes(R.attr.auth_delete_account_link_color)
                    }
                }, linkStart, linkEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                // A ClickableSpan only gets taps when the TextView has a LinkMovementMethod, and
                // this is set only when the link text was found.
                holder.messageView.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    // Links without a scheme are opened over HTTPS
    private fun clickLink(context: Context, link: String) {
        try {
            if (link.startsWith(HTTP_SCHEME) || link.startsWith(HTTPS_SCHEME)) {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            } else {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(HTTPS_SCHEME + link)))
            }
        } catch (e: ActivityNotFoundException) {
            // A missing handler is only logged at debug level, so the tap does nothing visible.
            Sawyer.safe.d(TAG, "Activity not found", e)
        }
    }

    private fun DeleteAccountMessagesViewHolder.setDivider() {
        // Both branches set the visibility explicitly, so a reused holder never keeps the divider
        // state of a previous row.
        if (dividerRequired) {
            divider.visibility = View.VISIBLE
        } else {
            divider.visibility = View.GONE
        }
    }

    private fun Context.getColorFromAttributes(attribute: Int): Int {
        val typedValue = TypedValue()
        // resolveRefs is true, so a theme attribute that points to a color resource is followed,
        // and data holds the final color int.
        this.theme.resolveAttribute(attribute, typedValue, true)
        return typedValue.data
    }

    private fun String.getSpannedText(): Spanned {
        return HtmlCompat.fromHtml(String.format(this), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }

    companion object {
        private const val HTTP_SCHEME = "http://"
        private const val HTTPS_SCHEME = "https://"
        private const val TAG = "DeleteAccountMessageModel"
        /**
         * BulletSpan reads this as the gap, in pixels, between the bullet and the text.
         */
        private const val INDENT = 15
    }
}
