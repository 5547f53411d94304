/*
 * Builds the view for a profile dialog: a header with avatar, name and position, up to two
 * optional action buttons, and a list of presence, nickname, last-active and location rows. The
 * row list is computed once in the constructor, while build only reads it. positiveButton and
 * negativeButton must be called before build, since build reads the values they store.
 * setOrientation may only be called after build, because it touches the RecyclerView that build
 * assigns.
 */
package com.atlassian.mobilekit.module.profiles

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView
import com.atlassian.mobilekit.module.directory.model.Presence
import com.atlassian.mobilekit.module.directory.model.Profile
import com.atlassian.mobilekit.module.profiles.model.icon
import com.atlassian.mobilekit.module.profiles.model.isValid
import com.atlassian.mobilekit.module.profiles.model.label

/**
 * Creator of the profile dialog view
 */
class ProfileDialogViewBuilder(profile: Profile?, private val inflater: LayoutInflater, private val container: ViewGroup) {
    /**
     * Assigned in setupRecyclerView during build; reading it earlier, as setOrientation does,
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var recyclerView: RecyclerView
    private var profile: Profile? = profile
    private val profileItemList: List<ProfileItem>
    /**
     * 0 means no positive button; updatePosAction hides the button in that case.
     */
    private var posBtnResId: Int = 0
    private var negBtnResId: Int = 0
    private var posClickListener: View.OnClickListener? = null
    private var negClickListener: View.OnClickListener? = null

    /**
     * Runs after the property initializers above, so buildItemList sees the profile passed to the
     * constructor.
     */
    init {
        profileItemList = buildItemList()
    }

    fun positiveButton(@StringRes posBtnResId: Int, onClickListener: View.OnClickListener): ProfileDialogViewBuilder {
        this.posBtnResId = posBtnResId
        posClickListener = onClickListener
        return this
    }

    fun negativeButton(@StringRes negBtnResId: Int, onClickListener: View.OnClickListener): ProfileDialogViewBuilder {
        this.negBtnResId = negBtnResId
        negClickListener = onClickListener
        return this
    }

    /**
     * Drops the profile and listeners here only; buttons in an already built view keep the
     * listeners set on them, and profileItemList is not cleared.
     */
    internal fun destroy() {
        profile = null
        negClickListener = null
        posClickListener = null
    }

    @SuppressLint("InflateParams")
    fun build(attachToRoot: Boolean): View {
        // With attachToRoot true, inflate returns container rather than the inflated layout, so
        // the lookups below search inside container.
        val view = inflater.inflate(R.layout.mk_profile_dialog_container, container, attachToRoot)
        // Passing a parent without a flag attaches the content to dialogContainer.
        inflater.inflate(R.layout.profile_dialog_content, view.findViewById<View>(R.id.dialogContainer) as FrameLayout)
        updateHeader(view)
        updatePosAction(view)
        updateNegAction(view)
        setupRecyclerView(view)
        return view
    }

    private fun updateHeader(dialogView: View) {
        (dialogView.findViewById(R.id.profileImage) as AvatarView).setUserAvatar(profile?.avatarUrl)
        (dialogView.findViewById(R.id.profileTitle) as TextView).text = profile?.fullName
        (dialogView.findViewById(R.id.profile_subtitle) as TextView).text = profile?.position
    }

    private fun updatePosAction(dialogView: View) {
        val primaryAction = dialogView.findViewById<AppCompatButton>(R.id.primaryAction)
        // A resource ID of 0 is treated as unset, so the button is hidden instead of showing text.
        if (posBtnResId == 0) {
            primaryAction.visibility = View.GONE
        } else {
            primaryAction.visibility = View.VISIBLE
            primaryAction.setText(posBtnResId)
            primaryAction.setOnClickListener(posClickListener)
        }
    }

    private fun updateNegAction(dialogView: View) {
        val secondaryAction = dialogView.findViewById<AppCompatButton>(R.id.secondaryAction)
        if (negBtnResId == 0) {
            secondaryAction.visibility = View.GONE
        } else {
            secondaryAction.visibility = View.VISIBLE
            secondaryAction.setText(negBtnResId)
            secondaryAction.setOnClickListener(negClickListener)
        }
    }

    private fun setupRecyclerView(dialogView: View) {
        recyclerView = dialogView.findViewById<RecyclerView>(R.id.profileDialogRecyclerView).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            itemAnimator = DefaultItemAnimator()
            adapter = ProfileItemListAdapter(inflater, profileItemList)
        }
    }

    /**
     * Row order is presence, nickname, last active, location; rows without a value are skipped, so
     * the list may be empty.
     */
    @SuppressLint("CheckResult")
    private fun buildItemList(): List<ProfileItem> {
        val data = ArrayList<ProfileItem>()
        addPresenceIfVisible(data)
        addIfNotEmpty(data, profile?.nickname, R.drawable.ic_mk_profile_nickname)
        addIfNotEmpty(data, profile?.lastActiveString, R.drawable.ic_mk_profile_timezone)
        addIfNotEmpty(data, profile?.location, R.drawable.ic_mk_profile_location)
        return data
    }

    private fun addPresenceIfVisible(data: MutableList<ProfileItem>) {
        // A null profile or null status falls back to UNKNOWN, which still goes through isValid.
        val presenceStatus = profile?.presenceStatus ?: Presence.UNKNOWN

        if (presenceStatus.isValid()) {
            // A non-empty custom message wins; a null or empty one falls back to the status label,
            // so a valid status with message "" shows the label text.
            val message = profile?.message?.let { msg ->
                if (msg.isNotEmpty()) msg else null
            } ?: (presenceStatus.label(inflater.context))
            data.add(ProfileItem(imgResId = presenceStatus.icon(), text = message))
        }
    }

    private fun addIfNotEmpty(data: MutableList<ProfileItem>, string: String?, icon: Int) {
        // Null and empty strings are skipped; a string of spaces is still added.
        if (!string.isNullOrEmpty()) {
            data.add(ProfileItem(imgResId = icon, text = string))
        }
    }

    /**
     * set the dialog orientation by adjusting profile list item size
     */
    fun setOrientation(orientation: Int) {
        // Reset first so switching back to portrait undoes an earlier landscape reduction.
        recyclerView.layoutParams.height = LayoutParams.WRAP_CONTENT
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val displayMetrics = inflater.context.resources.displayMetrics
            val height = displayMetrics.heightPixels
            val reducedHeight = getDimen(R.dimen.mk_profile_item_list_height_landscape)
            // Example: with a reduced height of 200 px, a 600 px tall screen and 3 rows, the list
            // is capped at 200 px; with 2 rows or a 601 px screen it stays wrap_content.
            if (shouldReduceHeight(height, reducedHeight, profileItemList.size)) {
                recyclerView.layoutParams.height = reducedHeight
            }
        }
        recyclerView.invalidate()
    }

    /**
     * toInt truncates the pixel dimension toward zero, so 180.7 becomes 180.
     */
    private fun getDimen(@DimenRes dimenId: Int) =
        inflater.context.resources.getDimension(dimenId).toInt()

    private fun shouldReduceHeight(
        availableHeight: Int,
        reducedHeight: Int,
        itemCount: Int
    ): Boolean {
        // Needs at least three rows, and a screen no taller than three times the reduced height.
        val showingMinNumOfItemsToReduceSize = itemCount > 2
        return showingMinNumOfItemsToReduceSize && (availableHeight <= (reducedHeight * 3))
    }

}
