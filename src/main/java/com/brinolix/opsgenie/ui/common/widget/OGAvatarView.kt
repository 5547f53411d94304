/*
 * Shows a square avatar that holds either a circular profile image loaded from a URL or the
 * abbreviation of a full name. bind stores the data and calls updateView, which chooses the child
 * to show. If the image fails to load, the callback clears the URL in the stored data and runs
 * updateView again, so the view falls back to the abbreviation. onMeasure forces a square, and
 * onSizeChanged scales the abbreviation's padding to the width.
 */
package com.brinolix.opsgenie.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Transformation
import com.atlassian.mobilekit.datakit.imageloader.load
import com.atlassian.mobilekit.model.getOrNull
import com.brinolix.opsgenie.base.util.extentions.getInflater
import com.brinolix.opsgenie.databinding.ViewOgAvatarBinding
import com.brinolix.opsgenie.util.extentions.abbreviate

class OGAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {


    private val binding = ViewOgAvatarBinding.inflate(getInflater(), this)

    /**
     * Stays null until bind is called, so the init pass shows the empty state: blank text and a
     * hidden image.
     */
    private var data: AvatarViewData? = null

    init {
        updateView()
    }


    fun bind(data: AvatarViewData) {
        this.data = data

        updateView()

    }

    private fun updateView() {
        // Copies the mutable property into a local so Kotlin can smart-cast it in the branches
        // below.
        val data = data

        if (data == null) {
            binding.apply {
                textViewAbbreviation.text = ""


                imageViewProfile.visibility = View.GONE
            }

        } else if (data.profileImageUrl != null) {
            binding.apply {
                textViewAbbreviation.visibility = View.GONE

                imageViewProfile.visibility = View.VISIBLE

                // The callback's result gives null from getOrNull when loading fails, which
                // triggers the fallback.
                imageViewProfile.load(ImageModel.URL(data.profileImageUrl), transformation = Transformation.Circular) {
                    // Fall back to the abbreviation when the image can't be loaded
                    if (it.getOrNull() == null) {
                        // Copies whatever data is bound now and sets the URL to null, so the
                        // second updateView pass takes the abbreviation branch and cannot loop
                        // back into loading.
                        this@OGAvatarView.data = this@OGAvatarView.data?.copy(profileImageUrl = null)
                        updateView()
                    }
                }
            }
        } else {
            binding.apply {
                imageViewProfile.visibility = View.GONE

                textViewAbbreviation.visibility = View.VISIBLE
                binding.textViewAbbreviation.text = data.fullName.abbreviate()
            }
        }
    }

    // Measures the view as a square
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {

        var width = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)

        var height = MeasureSpec.getSize(heightMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)


        // An exact, non-zero width wins, then an exact, non-zero height, and otherwise the smaller
        // side is used. For example, width AT_MOST 300 and height AT_MOST 200 give 200.
        var size = width

        if (widthMode == MeasureSpec.EXACTLY && width > 0) {
            size = width
        } else if (heightMode == MeasureSpec.EXACTLY && height > 0) {
            size = height
        } else if (width < height) {
            size = width
        } else {
            size = height
        }

        // Both dimensions are passed to FrameLayout as EXACTLY with the same size, which keeps the
        // view square.
        val finalMeasureSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)

        super.onMeasure(finalMeasureSpec, finalMeasureSpec)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)


        // Padding is one sixth of the width on every side. For example, w = 120 gives 20 px, so
        // the text area shrinks and grows with the avatar.
        val paddingRate = 6

        binding.textViewAbbreviation.setPadding(
            w / paddingRate,
            w / paddingRate,
            w / paddingRate,
            w / paddingRate
        )
    }


    /**
     * fullName is shown only when profileImageUrl is null or its image fails to load.
     */
    data class AvatarViewData(
        val fullName: String,
        val profileImageUrl: String?
    )
}
