/*
 * Renders the notification volume slider row: create inflates the layout without attaching it to
 * the parent, and bind sets the SeekBar range and position from a VolumeSlider item. After that,
 * bind installs a new change listener. The listener passes only user-made changes to the callback
 * and pushes a zero back up to one.
 */
package com.brinolix.opsgenie.ui.screens.main.myprofile.notificationsounds.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.recyclerview.widget.RecyclerView

import com.brinolix.opsgenie.databinding.ItemSoundsVolumeSliderBinding

class NotificationSoundsVolumeSliderViewHolder(
    private val binding: ItemSoundsVolumeSliderBinding,
    private val notificationVolumeChangeListener: (Int) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            parent: ViewGroup, notificationVolumeChangeListener: (Int) -> Unit
        ): NotificationSoundsVolumeSliderViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = ItemSoundsVolumeSliderBinding.inflate(inflater, parent, false)
            return NotificationSoundsVolumeSliderViewHolder(
                binding, notificationVolumeChangeListener
            )
        }
    }

    fun bind(slider: NotificationSoundItem.VolumeSlider) {
        with(binding) {
            // The max is set before progress because SeekBar clamps progress to its current max,
            // so a higher selectedVolume would otherwise be cut short.
            seekBarVolume.max = slider.maxVolume
            seekBarVolume.incrementProgressBy(1)
            // The listener is cleared first so that setting progress below does not run a listener
            // left from an earlier bind of this recycled holder.
            seekBarVolume.setOnSeekBarChangeListener(null)
            seekBarVolume.progress = slider.selectedVolume

            seekBarVolume.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Volume never drops to zero; only user changes are reported
                    when {
                        // Resetting to 1 fires this callback again with fromUser false, so the
                        // clamp itself is never sent to the callback.
                        progress == 0 -> seekBarVolume.progress = 1
                        fromUser -> notificationVolumeChangeListener.invoke(progress)
                    }
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) = Unit
                override fun onStopTrackingTouch(seekBar: SeekBar?) = Unit
            })
        }
    }
}
