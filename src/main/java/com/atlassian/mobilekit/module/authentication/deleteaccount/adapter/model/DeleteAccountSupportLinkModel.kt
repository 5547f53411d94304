/*
 * Renders a support-link row whose text is fully or partly clickable. bind computes the clickable
 * range, attaches a theme-colored, non-underlined ClickableSpan over it and enables link movement
 * on the holder's view. A tap first calls the supplied onClick callback and then starts a VIEW
 * intent for linkUrl. The holder is kept from bind until unbind clears it.
 */
package com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.model

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.deleteaccount.adapter.viewholder.DeleteAccountSupportLinkViewHolder

class DeleteAccountSupportLinkModel(
    val linkText: String,
    val linkUrl: String,
    val linkHighlightText: String? = null,
    val onClick: () -> Unit
) : DeleteAccountBaseModel<DeleteAccountSupportLinkViewHolder> {

    private var holder: DeleteAccountSupportLinkViewHolder? = null

    override fun bind(holder: DeleteAccountSupportLinkViewHolder) {
        val spannableText = SpannableString(linkText)
        val context = holder.itemView.context
        spannableText.setLink(context, holder)
        // SPANNABLE buffer type keeps the text spannable inside the TextView so the span attached
        // above stays clickable.
        holder.supportLinkView.setText(spannableText, TextView.BufferType.SPANNABLE)
        this.holder = holder
    }

    private fun SpannableString.setLink(context: Context, holder: DeleteAccountSupportLinkViewHolder) {
        val (startIndex, endIndex) = getIndices()
        this.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // The callback runs before the intent, so it still fires when no activity can open
                // the URL.
                this@DeleteAccountSupportLinkModel.onClick()
                startSupportLink(context)
            }
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
                ds.color = context.getColorFromAttributes(R.attr.auth_delete_account_link_color)
            }
        }, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        holder.supportLinkView.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun getIndices(): Pair<Int, Int> {
        // The first case-insensitive match is used; e.g. linkText "Contact support here" with
        // highlight "SUPPORT" gives (8, 15). A null or missing highlight makes the whole text
        // clickable.
        return if (linkHighlightText != null && linkText.contains(linkHighlightText, true)) {
            val startIndex = linkText.indexOf(linkHighlightText, startIndex = 0, ignoreCase = true)
            val endIndex = startIndex + linkHighlightText.length
            Pair(startIndex, endIndex)
        } else {
            Pair(0, linkText.length)
        }
    }

    private fun startSupportLink(context: Context) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)))
        } catch (e: ActivityNotFoundException) {
            Sawyer.safe.d(TAG, "Activity not found", e)
        }
    }

    override fun unbind() {
        super.unbind()
        holder = null
    }

    companion object {
        private const val TAG = "DeleteAccountSupportLinkModel"
    }
}
