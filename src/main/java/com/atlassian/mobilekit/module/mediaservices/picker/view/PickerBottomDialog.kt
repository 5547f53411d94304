/*
 * Shows a bottom sheet that lists media picker sources, one row each with an optional icon and a
 * title; tapping a row closes the sheet and then runs that source's click listener. The row list
 * is built when the dialog is created and wired to a RecyclerView adapter that reads the same
 * source list for binding and for clicks. On start the sheet is forced fully expanded. The
 * sourceClicked flag is cleared on every show and set when a row is tapped.
 */
package com.atlassian.mobilekit.module.mediaservices.picker.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.mediaservices.picker.R
import com.atlassian.mobilekit.module.mediaservices.picker.model.MediaPickerSource
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.extensions.LayoutContainer

internal class PickerBottomDialog(
    context: Context,
    private val mediaPickerSources: List<MediaPickerSource>
) : BottomSheetDialog(context) {

    private var sourceClicked = false

    override fun show() {
        // Cleared here so each showing starts with no tap recorded, even when the same dialog
        // instance is shown again.
        sourceClicked = false
        super.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(createView())
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        (findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)?.let {
            val bottomSheetBehavior = BottomSheetBehavior.from<View>(it)
            // With collapsing skipped, dragging the sheet down hides it rather than stopping at
            // the peek height.
            bottomSheetBehavior.skipCollapsed = true
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    fun createView(): View {
        // Inflated with no parent, so the layout root gets no parent-derived layout params; the
        // dialog supplies the container.
        val view = LayoutInflater.from(context).inflate(R.layout.mediaservices_picker, null)
        view.findViewById<RecyclerView>(R.id.recyclerView).apply {
            // The row count comes from a list this class never changes, so the RecyclerView size
            // does not depend on adapter content.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@PickerBottomDialog.context)
            adapter = BottomSheetSourceAdapter()
        }
        return view
    }

    private inner class BottomSheetSourceAdapter : RecyclerView.Adapter<BottomSheetSourceAdapter.SourceViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SourceViewHolder
            = SourceViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.mediaservices_picker_item, parent, false)
            )

        override fun onBindViewHolder(holder: SourceViewHolder, position: Int) {
            holder.setData(mediaPickerSources[position])
        }

        override fun getItemCount() = mediaPickerSources.size

        inner class SourceViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
            View.OnClickListener, LayoutContainer {
            init {
                containerView.setOnClickListener(this)
            }

            fun setData(item: MediaPickerSource) {
                // An icon of -1 means the source has no icon, and the image view keeps whatever
                // the layout inflates.
                if (item.icon != -1) {
                    containerView.findViewById<AppCompatImageView>(R.id.imageView).setImageResource(item.icon)
                }
                containerView.findViewById<TextView>(R.id.textView).setText(item.title)
            }

            override fun onClick(v: View) {
                // The tapped row's layout position indexes the same list that onBindViewHolder
                // used, so the click maps to the row's source.
                val pickerSource = mediaPickerSources[layoutPosition]
                sourceClicked = true
                // The sheet is dismissed before the listener runs; a null listener means the tap
                // only closes the sheet.
                dismiss()
                pickerSource.onClickListener?.onClick()
            }
        }
    }

}
