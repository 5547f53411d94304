/*
 * Shows one onboarding frame. newInstance stores an OnBoardingFrame in the fragment arguments.
 * onCreateView inflates the layout, binds its three views, and then reads the frame back to set
 * the image, the title and an optional subtitle. loadViews must run before setFrame, because
 * setFrame writes to the lateinit view fields.
 */
package com.atlassian.mobilekit.module.authentication.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.atlassian.mobilekit.module.authentication.OnBoardingFrame
import com.atlassian.mobilekit.module.authentication.R

class ValuePropositionFrameFragment : Fragment() {
    private lateinit var frameImage: ImageView
    private lateinit var title: TextView
    private lateinit var subtitle: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.auth_value_proposition_frame, null)
        loadViews(view)
        // The !! throws if the fragment was created without the KEY_FRAME argument, so instances
        // should come from newInstance.
        setFrame(requireArguments().getParcelable(KEY_FRAME)!!)
        return view
    }

    private fun loadViews(root: View) {
        frameImage = root.findViewById(R.id.value_prop_image)
        title = root.findViewById(R.id.value_prop_title)
        subtitle = root.findViewById(R.id.value_prop_subtitle)
    }

    private fun setFrame(frame: OnBoardingFrame) {
        frameImage.setImageResource(frame.frameImage)
        title.setText(frame.title)
        // A subtitle of -1 means there is no subtitle, and the view is set to GONE so it takes no
        // space in the layout.
        if (frame.subtitle != -1) {
            subtitle.setText(frame.subtitle)
            subtitle.visibility = View.VISIBLE
        } else {
            subtitle.visibility = View.GONE
        }
    }

    companion object {
        private const val KEY_FRAME = "KEY_FRAME"
        fun newInstance(frame: OnBoardingFrame) = ValuePropositionFrameFragment().apply {
            arguments = Bundle().also { it.putParcelable(KEY_FRAME, frame) }
        }
    }
}
