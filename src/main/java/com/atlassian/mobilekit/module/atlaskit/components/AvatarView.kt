package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.atlassian.mobilekit.androidextensions.obtainStyledAttributes
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.Placeholder
import com.atlassian.mobilekit.datakit.imageloader.Transformation
import com.atlassian.mobilekit.datakit.imageloader.load
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.atlaskit.R

/**
 * View class for displaying user or container avatar with optional status and online / away indicator
 */
class AvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    private lateinit var avatarImageView: ImageView
    private lateinit var presenceIndicator: PresenceView
    private lateinit var statusIndicator: StatusView
    private val borderBackground = GradientDrawable()

    private var avatarUrl: Uri = Uri.EMPTY
    private var defaultAvatarResource: Int = DEFAULT_AVATAR_RESOURCE

    var avatarBorderWidth = 0
        set(value) {
            field = value
            // A width of 0 drops the background, so no oval border is drawn. Any change needs a
            // new layout because the measured size includes the border.
            background = if (value == 0) {
                null
            } else {
                borderBackground
            }
            requestLayout()
        }

    /**
     * Size of the avatar [com.atlassian.mobilekit.module.atlaskit.components.AvatarSize]
     */
    var size: AvatarSize = AvatarSize.MEDIUM
        set(value) {
            // Indicators are resized on every assignment, even when the size is unchanged. This is
            // how the init block gives them the XML size when it equals the MEDIUM default. Both
            // indicators must already be looked up before this runs.
            presenceIndicator.setSize(value)
            statusIndicator.size = value

            if (field != value) {
                field = value
                requestLayout()
                // Only URL avatars are reloaded, because their URL carries the pixel size as the
                // "s" parameter. Resource avatars have avatarUrl set to Uri.EMPTY and keep their
                // image.
                if (avatarUrl != Uri.EMPTY) {
                    loadAvatar(avatarUrl, defaultAvatarResource)
                }
            }
        }

    /**
     * Type of the avatar used to display different dimensions and rounding.
     */
    private var appearance: AvatarAppearance = AvatarAppearance.CIRCLE
        set(value) {
            // Switching between user and container shape clears both indicators, so an indicator
            // from the previous shape is not shown on the new one.
            if (field != value) {
                presenceIndicator.setPresence(Presence.NONE)
                statusIndicator.setStatus(Status.NONE)
            }
            field = value
        }

    init {
        // One oval drawable serves as the border. onMeasure sizes it to the avatar plus the border
        // on each side.
        borderBackground.shape = GradientDrawable.OVAL
        // Inflate and look up the children before reading attributes, because assigning size below
        // calls into both indicators.
        LayoutInflater.from(context).inflate(R.layout.ak_avatar, this)
        avatarImageView = findViewById(R.id.ak_avatar_image)
        presenceIndicator = findViewById(R.id.ak_avatar_presence)
        statusIndicator = findViewById(R.id.ak_avatar_status)

        obtainStyledAttributes(
            attrs, R.styleable.AvatarView, defStyleAttr, defStyleRes
        ) { array ->
            size = AvatarSize.fromXmlAttr(
                array.getInt(R.styleable.AvatarView_avatarSize, 0)
            )

            // 0 means the attribute is absent.
            val image = array.getResourceId(R.styleable.AvatarView_image, 0)
            if (image != 0) {
                avatarImageView.setImageResource(image)
            }

            val borderColor = array.getColorStateList(R.styleable.AvatarView_borderColor)
            if (borderColor != null) {
                // Only the default color of the state list is used. Other states have no effect on
                // the border.
                setBorderColor(borderColor.defaultColor)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val avatarSize: Int = size.resolvedSize(context)
        // With an avatar of 40 and a border of 2, the oval is 44 by 44, leaving 2 visible around
        // the image.
        borderBackground.setSize(avatarSize + avatarBorderWidth * 2, avatarSize + avatarBorderWidth * 2)

        val profileSize =
            MeasureSpec.makeMeasureSpec(avatarSize, MeasureSpec.EXACTLY)
        avatarImageView.measure(profileSize, profileSize)

        // The spec mode is UNSPECIFIED, so the indicators are measured at their own size rather than
        // being constrained by the available space.
        val indicatorSize = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        presenceIndicator.measure(indicatorSize, indicatorSize)
        statusIndicator.measure(indicatorSize, indicatorSize)
        // The view always takes this size, whatever the parent offers. With a resolved size of 40,
        // padding of 4 on every side and a border of 2, it measures 40 + 8 + 4 = 52 square.
        setMeasuredDimension(
            paddingStart + avatarSize + paddingEnd + avatarBorderWidth * 2,
            paddingTop + avatarSize + paddingBottom + avatarBorderWidth * 2
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Positions the status indicator at the corner of the avatar based on avatar size. In case of roundedRect
        // the indicator border radius is used as a negative margin, for a circle the user indicator margin.
        val flp = statusIndicator.layoutParams
        // Margins are set before super.onLayout, which reads them to place the children in this
        // same pass.
        if (flp is MarginLayoutParams) {
            if (appearance == AvatarAppearance.ROUNDED_RECT) {
                // The negative margin pushes the status indicator past the top right corner of the
                // rounded rectangle.
                flp.topMargin = size.indicatorBorderRadius(context) * -1
                flp.rightMargin = size.indicatorBorderRadius(context) * -1
            } else if (appearance == AvatarAppearance.CIRCLE) {
                flp.topMargin = size.userIndicatorMargin(context)
                flp.rightMargin = size.userIndicatorMargin(context)
            }
        }

        val lp = presenceIndicator.layoutParams
        if (lp is MarginLayoutParams) {
            lp.bottomMargin = size.userIndicatorMargin(context)
            lp.rightMargin = size.userIndicatorMargin(context)
        }
        super.onLayout(changed, left, top, right, bottom)
    }

    /**
     * Sets a user avatar image using the provided URI.
     * The [avatarUrl] is considered a **geq** size of the image meaning the image can be any size [size] or
     * bigger as it gets resized before it is downloaded from the storage.
     *
     * @param avatarUrl     - URI of the image
     * @param defaultResource     - image resource to be displayed if image load fails
     * @param requestListener     - image loading callback for notifying on success or error
     */
    @JvmOverloads
    fun setUserAvatar(
        avatarUrl: String?,
        defaultResource: Int = DEFAULT_AVATAR_RESOURCE,
        requestListener: ((Result<Drawable?>) -> Unit)? = null
    ) {
        appearance = AvatarAppearance.CIRCLE
        loadAvatar(avatarUrl.toUri(), defaultResource, requestListener)
    }

    /**
     * Sets a container avatar image using the provided URI.
     * The [avatarUrl] is considered a **geq** size of the image meaning the image can be any size [size] or
     * bigger as it gets resized before it is downloaded from the storage.
     *
     * @param avatarUrl   - URI of the image
     * @param defaultResource   - image resource to be displayed if image load fails
     * @param requestListener   - image loading callback for notifying on success or error
     */
    @JvmOverloads
    fun setContainerAvatar(
        avatarUrl: String?,
        defaultResource: Int = DEFAULT_CONTAINER_RESOURCE,
        requestListener: ((Result<Drawable?>) -> Unit)? = null
    ) {
        appearance = AvatarAppearance.ROUNDED_RECT
        loadAvatar(avatarUrl.toUri(), defaultResource, requestListener)
    }

    /**
     * Sets a user avatar image using the provided URI.
     * The [avatarUrl] is considered a **geq** size of the image meaning the image can be any size [size] or
     * bigger as it gets resized before it is downloaded from the storage.
     *
     * @param avatarUrl     - URI of the image
     * @param defaultResource     - image resource to be displayed if image load fails
     */
    @Deprecated(
        message = "Use setUserAvatar(avatarUrl) instead.",
        replaceWith = ReplaceWith("setUserAvatar(avatarUrl)")
    )
    fun setUserAvatarUrl(avatarUrl: String?, defaultResource: Int) {
        appearance = AvatarAppearance.CIRCLE
        loadAvatar(avatarUrl.toUri(), defaultResource)
    }

    /**
     * Sets a container avatar image using the provided URI.
     * The [avatarUrl] is considered a **geq** size of the image meaning the image can be any size [size] or
     * bigger as it gets resized before it is downloaded from the storage.
     *
     * @param avatarUrl   - URI of the image
     * @param defaultResource   - image resource to be displayed if image load fails

     */
    @Deprecated(
        message = "Use setContainerAvatar(avatarUrl) instead.",
        replaceWith = ReplaceWith("setContainerAvatar(avatarUrl)")
    )
    @JvmOverloads
    fun setContainerAvatarUrl(avatarUrl: String?, defaultResource: Int = DEFAULT_CONTAINER_RESOURCE) {
        appearance = AvatarAppearance.ROUNDED_RECT
        loadAvatar(avatarUrl.toUri(), defaultResource)
    }

    private fun loadAvatar(
        avatarUrl: Uri,
        defaultResource: Int,
        imageLoaderListener: ((Result<Drawable?>) -> Unit)? = null
    ) {
        // Stored so that a later size change can reload the same image with a new "s" value.
        this.avatarUrl = avatarUrl
        defaultAvatarResource = defaultResource
        Sawyer.unsafe.d(AVATAR_LOG_TAG, "setting avatar image url to ${getUrlWithSize()}")
        when (appearance) {
            AvatarAppearance.CIRCLE -> avatarImageView.load(
                ImageModel.URL(getUrlWithSize().toString()),
                Placeholder.FromResource(defaultResource),
                Transformation.Circular,
                listener = imageLoaderListener
            )
            AvatarAppearance.ROUNDED_RECT -> {
                // Same radius as in setAvatarResource, so URL and resource container avatars have
                // matching corners.
                val containerRadius = context.resolveDimen(6f)
                avatarImageView.load(
                    ImageModel.URL(
                        getUrlWithSize().toString()
                    ),
                    Placeholder.FromResource(defaultResource),
                    Transformation.RoundedCorners(containerRadius),
                    listener = imageLoaderListener
                )
            }
        }
    }

    /**
     * Sets user avatar image using an image resource.
     *
     * @param imageResource - the resource id of the image to be shown / used
     */
    fun setUserAvatarResource(imageResource: Int) {
        appearance = AvatarAppearance.CIRCLE
        setAvatarResource(imageResource)
    }

    /**
     * Sets container avatar image using an image resource.
     *
     * @param imageResource - the resource id of the image to be shown / used
     */
    fun setContainerAvatarResource(imageResource: Int) {
        appearance = AvatarAppearance.ROUNDED_RECT
        setAvatarResource(imageResource)
    }

    private fun setAvatarResource(imageResource: Int) {
        // Clearing the URL stops a later size change from reloading an earlier remote image over
        // this resource.
        avatarUrl = Uri.EMPTY
        defaultAvatarResource = imageResource
        when (appearance) {
            AvatarAppearance.CIRCLE -> avatarImageView.load(
                ImageModel.Resource(imageResource),
                transformation = Transformation.Circular
            )
            AvatarAppearance.ROUNDED_RECT -> {
                val containerRadius = context.resolveDimen(6f)
                avatarImageView.load(
                    ImageModel.Resource(imageResource),
                    transformation = Transformation.RoundedCorners(containerRadius)
                )
            }
        }
    }

    /**
     * Shows a presence indicator with specified [presence] type
     *
     * @param presence            type of presence to be displayed
     * @param animateTransition   indicates whether the presence change should be animated
     */
    @JvmOverloads
    fun setPresence(
        presence: Presence,
        animateTransition: Boolean = false,
        @DrawableRes resId: Int = R.drawable.ic_presence_invalid
    ) {
        // Presence is only shown on circular user avatars. On a container the indicator is forced
        // to NONE instead.
        if (isUserAvatar()) {
            presenceIndicator.setPresence(presence, animateTransition, resId)
        } else {
            Sawyer.safe.d(AVATAR_LOG_TAG, "Attempting to set presence on a container avatar, ignoring - set appearance to ROUNDED_RECT first")
            presenceIndicator.setPresence(Presence.NONE)
        }
    }

    /**
     * Get current presence of the avatar
     *
     * @return current presence of the avatar [com.atlassian.mobilekit.module.atlaskit.components.Presence]
     */
    fun getPresence() = presenceIndicator.getPresence()

    /**
     * Shows a status indicator with specified [Status] type
     *
     * @param status  type of status to be displayed
     * @param animateTransition   indicates whether the status change should be animated
     */
    @JvmOverloads
    fun setStatus(status: Status, animateTransition: Boolean = false) =
        statusIndicator.setStatus(status, animateTransition)

    /**
     * Get current status of the avatar
     *
     * @return current status of the avatar [com.atlassian.mobilekit.module.atlaskit.components.Status]
     */
    fun getStatus(): Status = statusIndicator.status

    /**
     * Set the border color of the avatar
     *
     * @param borderColor     - border color resource
     */
    fun setBorderColorRes(@ColorRes borderColor: Int) {
        borderBackground.setColor(resources.getColor(borderColor, context.theme))
        presenceIndicator.setBorderColorRes(borderColor)
        statusIndicator.setBorderColorRes(borderColor)
    }

    /**
     * Set the border color of the avatar
     *
     * @param borderColor     - border color
     */
    fun setBorderColor(@ColorInt borderColor: Int) {
        borderBackground.setColor(borderColor)
        presenceIndicator.setBorderColor(borderColor)
        statusIndicator.setBorderColor(borderColor)
    }

    /**
     * For example, "a.png?x=1" with a resolved size of 48 becomes "a.png?x=1&s=48", and an
     * existing s=10 is replaced by s=48. Uri.EMPTY stays empty.
     */
    private fun getUrlWithSize(): Uri =
        avatarUrl.replaceOrAppendQueryParameter("s", "${size.resolvedSize(context)}")

    /**
     * A null URL becomes Uri.EMPTY. No size parameter is added to it, and a size change does not
     * reload it.
     */
    private fun String?.toUri(): Uri = this?.let { Uri.parse(it) } ?: Uri.EMPTY

    private fun isUserAvatar() =
        appearance == AvatarAppearance.CIRCLE

    private fun isContainerAvatar() =
        appearance == AvatarAppearance.ROUNDED_RECT

    enum class AvatarAppearance {
        CIRCLE,
        ROUNDED_RECT
    }
}
