/*
 * Runs the create-site screen: a site name field that always keeps a fixed domain suffix appended,
 * optional terms and privacy links, an optional marketing opt-in checkbox and an optional Compose
 * warning. Settings arrive in the arguments Bundle built by createArguments and are read in
 * onCreateView before init wires up the views. The fragment is its own TextWatcher, so each edit
 * strips the suffix, lowercases the name and passes it to CreateSiteParentView for validation. The
 * parent then calls back into the show*State methods, which set the indicators, field error,
 * footer and button. onAttach must run before any edit, because it loads the suffix and its colour
 * span.
 */
package com.atlassian.mobilekit.module.authentication.fragment

import android.content.Context
import android.os.Bundle
import android.text.Annotation
import android.text.Editable
import android.text.Selection
import android.text.SpanWatcher
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.SpannedString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsTheme
import com.atlassian.mobilekit.module.atlaskit.components.TextField
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.CreateSiteWarning
import com.atlassian.mobilekit.module.atlaskit.R as AtlaskitR

import java.util.Locale

/**
 * Every user action goes to createSiteParentView, and that parent drives the validation state
 * shown here.
 */
class CreateSiteFragment constructor(private val createSiteParentView: CreateSiteParentView) :
    Fragment(),
    TextWatcher {

    /**
     * These view references are assigned in init, and most later methods dereference them with !!,
     * so the public show* methods may only be called after onCreateView.
     */
    private var siteNameTextView: TextField? = null
    private var createSiteToolBar: Toolbar? = null
    private var siteNameValidationIndicator: ProgressBar? = null
    private var siteNameAvailableIndicator: ImageView? = null
    /**
     * Set from the arguments in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var productName: String
    /**
     * These four flags are copied from the arguments and default to false when a key is absent.
     */
    private var localeRequiresMarketingCommunicationOptIn: Boolean = false
    private var usersChoiceOnMarketingCommunicationOptIn: Boolean = false
    private var showEula: Boolean = false
    private var showWarning: Boolean = false
    private var warningView: ComposeView? = null
    private lateinit var softwareName: String
    lateinit var provisioningDomain: String

    /**
     * Loaded in onAttach and used by afterTextChanged; siteNameSuffix is both appended to the
     * input and stripped from it.
     */
    private lateinit var siteNameSuffix: String
    /**
     * A single span instance is reused on every edit, so setting it again moves it onto the new
     * suffix range rather than adding another span.
     */
    private lateinit var siteSuffixForgroundSpan: ForegroundColorSpan
    private var createSiteButton: Button? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Resources are available once the fragment is attached, which is why these are set here
        // and not at construction.
        siteNameSuffix = resources.getString(R.string.auth_site_name_suffix)
        siteSuffixForgroundSpan = ForegroundColorSpan(
            resources.getColor(AtlaskitR.color.N100)
        )
    }

    override fun onDetach() {
        super.onDetach()

        // Hides the soft keyboard bound to the activity window when the fragment leaves; if the
        // activity is already gone, the safe calls make this a no-op.
        val imm = activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(activity?.window?.decorView?.windowToken, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.auth_create_site_screen, container, false)
        // requireArguments throws if no Bundle was set; a missing string throws
        // IllegalArgumentException, while a missing boolean just reads as false.
        requireArguments().let { args ->
            provisioningDomain = args.getString(PROVISIONING_DOMAIN)
                ?: throw IllegalArgumentException("Provisioning domain cannot be null")
            productName = args.getString(PRODUCT_NAME)
                ?: throw IllegalArgumentException("Product name cannot be null")
            softwareName = args.getString(SOFTWARE_NAME)
                ?: throw IllegalArgumentException("Software name cannot be null")
            localeRequiresMarketingCommunicationOptIn =
                args.getBoolean(LOCALE_REQUIRES_MARKETING_COMMUNICATION_OPT_IN)
            usersChoiceOnMarketingCommunicationOptIn =
                args.getBoolean(USERS_CHOICE_ON_MARKETING_COMMUNICATION_OPT_IN)
            showEula = args.getBoolean(SHOW_EULA)
            showWarning = args.getBoolean(SHOW_WARNING)
        }
        // Must follow the argument parsing, because initWarning reads showWarning and
        // initSiteNameTextView formats productName and softwareName.
        init(view)
        return view
    }

    private fun init(rootView: View) {
        createSiteToolBar = rootView.findViewById(R.id.auth_site_toolbar_image)
        siteNameValidationIndicator = rootView.findViewById(R.id.site_name_validation_indicator)
        // The progress spinner starts hidden until the parent reports that validation is in
        // progress.
        siteNameValidationIndicator!!.visibility = View.INVISIBLE
        siteNameAvailableIndicator = rootView.findViewById(R.id.site_name_available_indicator)
        siteNameTextView = rootView.findViewById(R.id.site_name_text_view)
        createSiteButton = rootView.findViewById(R.id.create_site_button)
        createSiteButton?.setOnClickListener { onCreateSiteButtonClicked() }
        warningView = rootView.findViewById(R.id.compose_warning_view)
        initWarning()
        initConsent(rootView)
        initSiteNameTextView()
        initToolbar()
    }

    private fun initConsent(rootView: View) {
        val eula: TextView = rootView.findViewById(R.id.eula)
        initEula(eula)
        val marketingConsent: CheckBox = rootView.findViewById(R.id.marketing_consent)
        initMarketingConsent(marketingConsent)
    }

    /**
     * The checkbox is shown only when the locale requires an opt-in; it then starts from the
     * user's earlier choice and reports every toggle to the parent.
     */
    private fun initMarketingConsent(marketingConsent: CheckBox) {
        marketingConsent.visibility =
            if (localeRequiresMarketingCommunicationOptIn) View.VISIBLE else View.GONE
        if (localeRequiresMarketingCommunicationOptIn) {
            marketingConsent.isChecked = usersChoiceOnMarketingCommunicationOptIn
            marketingConsent.setOnCheckedChangeListener { _, isChecked ->
                createSiteParentView.onMarketingConsentChanged(isChecked)
            }

            // doOnPreDraw runs once, just before the first draw, so the parent learns the checkbox
            // was shown and what its state was at that moment.
            marketingConsent.doOnPreDraw {
                if (marketingConsent.visibility == View.VISIBLE) {
                    createSiteParentView.onMarketingConsentViewed(marketingConsent.isChecked)
                }
            }
        }
    }

    /**
     * getText returns a SpannedString only when the string resource holds markup; require throws
     * IllegalArgumentException otherwise, and valueOf makes a mutable copy so link spans can be
     * added.
     */
    private fun getEulaText(): Spannable {
        val text = getText(R.string.auth_create_site_eula)
        require(text is SpannedString)
        return SpannableString.valueOf(text)
    }

    private fun initEula(eula: TextView) {
        eula.visibility = if (showEula) View.VISIBLE else View.GONE
        if (showEula) {
            val spannableText = getEulaText()
            // Looks for annotation spans in the string resource whose key is "link"; the value
            // "terms_of_service" or "privacy_policy" picks which address to attach, and any other
            // value is left without a link.
            spannableText.getSpans(0, spannableText.length, Annotation::class.java)
                .map { it as Annotation }
                .filter { annotation -> annotation.key == "link" }
                .forEach { annotation ->
                    when (annotation.value) {
                        "terms_of_service" ->
                            setupLink(
                                spannableText,
                                spannableText.getSpanStart(annotation),
                                spannableText.getSpanEnd(annotation),
                                "https://www.vendor.example/legal/cloud-terms-of-service"
                            )
                        "privacy_policy" ->
                            setupLink(
                                spannableText,
                                spannableText.getSpanStart(annotation),
                                spannableText.getSpanEnd(annotation),
                                "https://www.vendor.example/legal/privacy-policy"
                            )
                    }
                }

            eula.text = spannableText
            // Without LinkMovementMethod, the URLSpans would be drawn but taps on them would not
            // open anything.
            eula.movementMethod = LinkMovementMethod.getInstance()

            // Reported once, just before the EULA text is first drawn.
            eula.doOnPreDraw {
                createSiteParentView.onEulaViewed()
            }
        }
    }

    /**
     * The warning is composed whether or not it is shown, and only its visibility follows the
     * flag. The three callbacks report a cancel dismissal, a create-site dismissal and cancelling
     * site creation altogether.
     */
    private fun initWarning() {
        warningView?.visibility = if (showWarning) View.VISIBLE else View.GONE
        warningView?.setContent {
            AdsTheme {
                CreateSiteWarning(
                    {
                        createSiteParentView.onWarningDismissed(
                            CreateSiteParentView.WarningDismissAction.CANCELLED
                        )
                    },
                    {
                        createSiteParentView.onWarningDismissed(
                            CreateSiteParentView.WarningDismissAction.CREATE_SITE
                        )
                    },
                    { createSiteParentView.onCreateSiteCanceled() }
                )
            }
        }
    }

    /**
     * Wraps the range in a URLSpan whose click runs the hook first and then opens the url through
     * the base class. The hook defaults to a no-op, and the callers here pass none.
     */
    private fun setupLink(
        spannableText: Spannable,
        start: Int,
        end: Int,
        url: String,
        onClick: () -> Unit = {}
    ) {
        spannableText.setSpan(
            object : URLSpan(url) {
                override fun onClick(widget: View) {
                    onClick.invoke()
                    super.onClick(widget)
                }
            },
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Keeps the input on one line with an end ellipsis, sets the default footer from productName
     * and softwareName, and registers this fragment as the text watcher.
     */
    private fun initSiteNameTextView() {
        siteNameTextView!!.editText!!.ellipsize = TextUtils.TruncateAt.END
        siteNameTextView!!.editText!!.isSingleLine = true
        val placeHolder = String.format(getString(R.string.auth_site_name_hint))
        siteNameTextView!!.placeholder = placeHolder
        val message = String.format(
            getString(R.string.auth_create_site_text_view_default_footer_message),
            productName,
            softwareName
        )
        siteNameTextView!!.footerText = message
        siteNameTextView?.addTextChangedListener(this)
    }

    /**
     * The cast throws ClassCastException if the host is not an AppCompatActivity. The toolbar
     * becomes the action bar, shows a close icon as its up indicator with no title, and cancels
     * creation when the navigation button is tapped.
     */
    private fun initToolbar() {
        (activity as AppCompatActivity).setSupportActionBar(createSiteToolBar)
        createSiteToolBar?.setNavigationOnClickListener {
            createSiteParentView.onCreateSiteCanceled()
        }
        val actionBar = (activity as AppCompatActivity).supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP)
            actionBar.setDisplayShowTitleEnabled(false)
            actionBar.setHomeAsUpIndicator(AtlaskitR.drawable.ic_close)
        }
    }

    private fun onCreateSiteButtonClicked() {
        createSiteParentView.onCreateSiteButtonClicked()
    }

    /**
     * A result that arrives after the field was cleared is ignored, leaving the idle state that
     * afterTextChanged set for empty input.
     */
    fun showSiteNameValidationError(siteNameValidationError: String) {
        if (siteNameTextView?.text?.isEmpty()!!) {
            return
        }
        siteNameValidationIndicator!!.visibility = View.INVISIBLE
        siteNameAvailableIndicator!!.visibility = View.INVISIBLE
        siteNameTextView!!.isInvalid = true
        // The footer is cleared so that only the invalid message shows under the field.
        siteNameTextView!!.footerText = ""
        siteNameTextView!!.invalidMessage = siteNameValidationError
        createSiteButton!!.isEnabled = false
        showAsStandard(createSiteButton!!)
    }

    /**
     * The state for empty input: no spinner, no tick, no error, the default footer and a disabled
     * grey button.
     */
    fun showSiteValidationIdleState() {
        siteNameValidationIndicator!!.visibility = View.INVISIBLE
        siteNameAvailableIndicator!!.visibility = View.INVISIBLE
        siteNameTextView!!.isInvalid = false
        val message = String.format(
            getString(R.string.auth_create_site_text_view_default_footer_message),
            productName,
            softwareName
        )
        siteNameTextView!!.footerText = message
        createSiteButton!!.isEnabled = false
        showAsStandard(createSiteButton!!)
    }

    /**
     * Shows the spinner and disables the button while the parent checks the name; the footer is
     * not changed.
     */
    fun showSiteValidationInProgressState() {
        siteNameValidationIndicator!!.visibility = View.VISIBLE
        siteNameAvailableIndicator!!.visibility = View.INVISIBLE
        createSiteButton!!.isEnabled = false
        siteNameTextView!!.isInvalid = false
        showAsStandard(createSiteButton!!)
    }

    /**
     * The only state that enables the button and gives it primary colours, and it also shows the
     * available tick.
     */
    fun showSiteNameAvailableState(@Suppress("UNUSED_PARAMETER") siteName: String) {
        siteNameValidationIndicator!!.visibility = View.INVISIBLE
        siteNameAvailableIndicator!!.visibility = View.VISIBLE
        val successMessage = String.format(
            getString(R.string.auth_create_site_text_view_default_footer_message),
            productName,
            softwareName
        )
        siteNameTextView!!.footerText = successMessage
        createSiteButton!!.isEnabled = true
        siteNameTextView!!.isInvalid = false
        showAsPrimary(createSiteButton!!)
    }

    /**
     * Clears the flag as well as hiding the view, so showWarning stays consistent with what is on
     * screen.
     */
    fun hideWarning() {
        showWarning = false
        warningView?.visibility = View.GONE
    }

    /**
     * The colours for the enabled button; showAsStandard sets the colours used in every disabled
     * state.
     */
    private fun showAsPrimary(button: Button) {
        button.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity().baseContext,
                AtlaskitR.color.B400
            )
        )
        button.setTextColor(
            ContextCompat.getColor(
                requireActivity().baseContext,
                AtlaskitR.color.N0
            )
        )
    }

    private fun showAsStandard(button: Button) {
        button.setBackgroundColor(
            ContextCompat.getColor(
                requireActivity().baseContext,
                AtlaskitR.color.N30
            )
        )
        button.setTextColor(
            ContextCompat.getColor(
                requireActivity().baseContext,
                AtlaskitR.color.N500
            )
        )
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * Appending the suffix edits the Editable, which enters this method again. For example, typing
     * "MySite" into an empty field leaves "MySite" plus the suffix, and the parent receives
     * "mysite".
     */
    override fun afterTextChanged(s: Editable?) {
        s?.let {
            if (it.isNotEmpty()) {
                addSuffixToSiteName(it)
            }
        }
        // replace removes every occurrence of the suffix, not just the trailing one. If only the
        // suffix is left, or nothing at all, the screen returns to the idle state and the parent
        // is not asked to validate.
        if (s.toString().replace(siteNameSuffix, "").isEmpty()) {
            showSiteValidationIdleState()
        } else {
            val currentSiteName =
                s.toString().replace(siteNameSuffix, "").lowercase(Locale.US)
            createSiteParentView.onNewSiteNameAvailableForValidation(currentSiteName)
        }
    }

    /**
     * Ensures that the text ends with the suffix, then marks the suffix range with a
     * cursor-guarding watcher and the grey colour span.
     */
    private fun addSuffixToSiteName(s: Editable) {
        // add suffix if not present.
        if (!s.toString().endsWith(siteNameSuffix)) {
            s.append(siteNameSuffix)
        }
        // put cursor before suffix.
        // prepare suffix spans.
        val suffixStartingPosition = s.toString().lastIndexOf(siteNameSuffix)
        val suffixEndingPosition = suffixStartingPosition + siteNameSuffix.length

        // The SpanWatcher is notified of span changes, including the Selection spans that track
        // the cursor. Whenever a reported new start is not the suffix start, the cursor is moved
        // back to just before the suffix. In the "ab" example, suffixStart is 12 − 10 = 2.
        s.setSpan(
            object : SpanWatcher {
                override fun onSpanChanged(
                    text: Spannable?,
                    what: Any?,
                    ostart: Int,
                    oend: Int,
                    nstart: Int,
                    nend: Int
                ) {
                    val suffixStart = text!!.length - siteNameSuffix.length
                    if (suffixStart != nstart) {
                        Selection.setSelection(text, suffixStart)
                    }
                }

                override fun onSpanAdded(text: Spannable?, what: Any?, start: Int, end: Int) {
                }

                override fun onSpanRemoved(text: Spannable?, what: Any?, start: Int, end: Int) {
                }
            },
            suffixStartingPosition,
            suffixEndingPosition,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // add foreground suffix span.
        s.setSpan(
            siteSuffixForgroundSpan,
            suffixStartingPosition,
            suffixEndingPosition,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * These keys are shared by createArguments and onCreateView, so changing one on only one side
     * would make onCreateView throw or fall back to false.
     */
    companion object {
        const val TAG = "CreateSiteFragment"

        const val CONSENT_CONFIGURATION = "ConsentConfiguration"
        const val PRODUCT_NAME = "ProductName"
        const val SOFTWARE_NAME = "SoftwareName"
        const val LOCALE_REQUIRES_MARKETING_COMMUNICATION_OPT_IN =
            "LocaleRequiresMarketingCommunicationOptIn"
        const val USERS_CHOICE_ON_MARKETING_COMMUNICATION_OPT_IN =
            "UsersChoiceOnMarketingCommunicationOptIn"
        const val SHOW_EULA = "ShowEula"
        const val SHOW_WARNING = "ShowWarning"
        const val PROVISIONING_DOMAIN = "CreateSiteProvisioningDomain"

        /**
         * Builds the Bundle that onCreateView expects; it should be set as the fragment's
         * arguments before the view is created.
         */
        @Suppress("LongParameterList")
        fun createArguments(
            provisioningDomain: String,
            productName: String,
            softwareName: String,
            localeRequiresMarketingCommunicationOptIn: Boolean,
            usersChoiceOnMarketingCommunicationOptIn: Boolean,
            showEula: Boolean,
            showWarning: Boolean
        ): Bundle {
            return Bundle().apply {
                putString(PROVISIONING_DOMAIN, provisioningDomain)
                putString(PRODUCT_NAME, productName)
                putString(SOFTWARE_NAME, softwareName)
                putBoolean(
                    LOCALE_REQUIRES_MARKETING_COMMUNICATION_OPT_IN,
                    localeRequiresMarketingCommunicationOptIn
                )
                putBoolean(
                    USERS_CHOICE_ON_MARKETING_COMMUNICATION_OPT_IN,
                    usersChoiceOnMarketingCommunicationOptIn
                )
                putBoolean(
                    SHOW_EULA,
                    showEula
                )
                putBoolean(
                    SHOW_WARNING,
                    showWarning
                )
            }
        }
    }
}
