/*
 * Binds the footer row: a button whose text is a localized label followed by a colored link text,
 * and a fixed description line. Clicking the button calls the item's privacy callback. create
 * inflates the layout without attaching it to the parent, because RecyclerView attaches item views
 * itself.
 */
package com.brinolix.opsgenie.ui.screens.main.settings

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.util.extentions.getColorFromAttr
import com.brinolix.opsgenie.base.util.extentions.inflater
import com.brinolix.opsgenie.databinding.ItemSettingsPrivacyAndVersionBinding

class SettingsPrivacyAndVersionViewHolder(private val binding: ItemSettingsPrivacyAndVersionBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SettingsItem.PrivacyAndVersion) {
        with(binding) {
            buttonPrivacyPolicy.run {
                val spannablePrivacyString = getSpannablePrivacyString(context)
                // The SPANNABLE buffer type makes the TextView keep the text as a Spannable, so
                // the color span survives.
                setText(spannablePrivacyString, TextView.BufferType.SPANNABLE)
                setOnClickListener { item.onClickPrivacy() }
            }

            description.text = "Notifier v3.9.2"
        }
    }

    /**
     * The result is the label, then ": ", then the link text with its scheme removed. The span
     * runs from the end of that prefix to the end of the string, so only the link part is tinted.
     * For example, a 10-character label gives a 12-character prefix, so the span starts at index
     * 12.
     */
    fun getSpannablePrivacyString(context: Context): Spannable {
        val beforeSpannedString = context.getString(R.string.view_our_privacy_policy) + ": "
        // replaceFirst removes only the first occurrence of the literal scheme. The click handler
        // does not read this string.
        val linkText = "https://www.app-vendor.example/privacy".replaceFirst("https://", "")
        var string = beforeSpannedString + linkText
        return SpannableString(string).apply {
            setSpan(
                ForegroundColorSpan(context.getColorFromAttr(R.attr.colorTextSettingsPrivacyurl)),
                beforeSpannedString.length,
                string.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    companion object {
        fun create(parent: ViewGroup): SettingsPrivacyAndVersionViewHolder {
            val binding = ItemSettingsPrivacyAndVersionBinding.inflate(parent.inflater, parent, false)
            return SettingsPrivacyAndVersionViewHolder(binding)
        }
    }
}
