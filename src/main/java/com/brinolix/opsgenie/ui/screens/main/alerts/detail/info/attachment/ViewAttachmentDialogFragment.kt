/*
 * Shows an alert attachment inside a web view and lets a view model drive the screen through
 * commands. Once the view model is asked to load the attachment, it sends commands back: load a
 * URL with headers and a title, show or hide the progress dialog and the refresh indicator, close
 * the screen, or hand a downloaded file to another app. The web view client sends page finishes,
 * errors and downloads back to the view model. It routes non-web links out to other apps. The
 * external-browser menu item is created in the toolbar setup and shown by web view callbacks once
 * a page finishes or a download starts.
 */
package com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.attachment

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.net.MailTo
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.viewModels

import com.brinolix.opsgenie.R
import com.brinolix.opsgenie.base.external.logging.error.ErrorEventLogger
import com.brinolix.opsgenie.base.external.logging.tracking.model.AnalyticScreenType
import com.brinolix.opsgenie.base.internal.ui.fragment.BaseDialogFragment
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarMessage
import com.brinolix.opsgenie.base.util.binding.FragmentViewBindingDelegate
import com.brinolix.opsgenie.base.util.extentions.showHideProgressDialog
import com.brinolix.opsgenie.databinding.DialogFragmentViewAttachmentBinding
import com.brinolix.opsgenie.di.viewmodel.ViewModelFactory
import com.brinolix.opsgenie.domain.model.Attachment
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.attachment.ViewAttachmentViewModel.Command.LoadURL
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.attachment.ViewAttachmentViewModel.Command.NavigateToBack
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.attachment.ViewAttachmentViewModel.Command.ShowHideProgressDialog
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.attachment.ViewAttachmentViewModel.Command.ShowHideRefreshIndicator
import com.brinolix.opsgenie.ui.screens.main.alerts.detail.info.attachment.ViewAttachmentViewModel.Command.TryToOpenDownloadedAttachment
import com.brinolix.opsgenie.util.callToUser
import com.brinolix.opsgenie.util.IntentUtil
import com.brinolix.opsgenie.util.launchUrlWithoutCustomTabs
import com.brinolix.opsgenie.util.mailToUser
import com.brinolix.opsgenie.util.extentions.generateExtraKey
import com.brinolix.opsgenie.util.extentions.nonNullObserve
import com.brinolix.opsgenie.util.extentions.setIcon

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class ViewAttachmentDialogFragment : BaseDialogFragment(R.layout.dialog_fragment_view_attachment) {

    companion object {
        /**
         * Puts the attachment into the fragment arguments, where the lazy property reads it back
         * the first time it is needed.
         */
        fun newIntent(attachment: Attachment): ViewAttachmentDialogFragment {
            return ViewAttachmentDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(EXTRA_ATTACHMENT, attachment)
                }
            }
        }

        const val TAG = "view_attachment"

        private val EXTRA_ATTACHMENT = generateExtraKey("attachment")
    }

    @Inject
    lateinit var errorEventLogger: ErrorEventLogger

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Null when there are no arguments or the key is missing; the value is passed to the view
     * model as it is.
     */
    private val attachment by lazy { arguments?.getParcelable<Attachment>(EXTRA_ATTACHMENT) }

    private val binding: DialogFragmentViewAttachmentBinding by FragmentViewBindingDelegate(
        DialogFragmentViewAttachmentBinding::class.java,
        this
    )
    /**
     * Uses the injected factory, so it must not be read before onAttach has run the injection.
     */
    internal val viewModel: ViewAttachmentViewModel by viewModels { viewModelFactory }

    /**
     * Stays null until setUpToolbar inflates the menu, so every web view callback reaches it
     * through a safe call.
     */
    var openInExternalBrowserMenuItem: MenuItem? = null

    override fun onAttach(context: Context) {
        // Injection runs before the superclass attach, so the lateinit fields are set before later
        // lifecycle callbacks read them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun setUpUi(savedInstanceState: Bundle?) {
        setUpWebView()
        setUpToolbar()
        setUpSwipeRefresh()
    }

    override fun observeViewModel() {
        // The load is requested before the command observer is registered, so a command emitted at
        // once reaches this screen only if the command holder keeps it for late observers.
        viewModel.loadAttachment(attachment = attachment)

        viewModel.command.nonNullObserve(this) {
            when (it) {
                NavigateToBack -> {
                    dismiss()
                }
                is LoadURL -> {
                    // The refresh indicator is turned on before loading starts and stays on until
                    // a ShowHideRefreshIndicator command turns it off.
                    binding.swipeRefresh.updateRefresh(true)

                    binding.toolbar.setTitle(it.title)
                    // The headers from the command are sent with the request for the attachment
                    // URL.
                    binding.webView.loadUrl(it.url, it.headers)
                }
                is ShowHideProgressDialog -> {
                    showHideProgressDialog(it.willShow)
                }
                is ShowHideRefreshIndicator -> {
                    binding.swipeRefresh.updateRefresh(it.willShow)
                }
                is TryToOpenDownloadedAttachment -> {
                    with(it.downloadedAttachment) {
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            setDataAndType(uriOfDownloadedFile, contentType)
                            // Lets the receiving app read the content URI of the downloaded file
                            // without holding its own permission to it.
                            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }

                        // If the fragment has no context, the observer returns early and the
                        // dialog stays open; otherwise it is dismissed after the launch attempt
                        // returns.
                        context?.let { ctx ->
                            IntentUtil.startActivityForAction(
                                ctx,
                                intent,
                                "No suitable application found to open file type: $contentType"
                            )
                            dismiss()
                        } ?: return@nonNullObserve
                    }
                }
            }
        }
    }

    override fun logScreen() {
        errorEventLogger.recordScreen(AnalyticScreenType.ViewAttachment.screenName)
    }

    override fun onBackPressed() {
        // Back first steps through the web view history and closes the dialog only when there is
        // no page left to go back to.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        }
        else {
            dismiss()
        }
    }

    private fun setUpWebView() {
        with(binding.webView) {
            // Third-party cookies are accepted for this web view only.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            webChromeClient = WebChromeClient()
            webViewClient = object : WebViewClient() {
                // Returns true when the link is handled here instead of being loaded in the web view.
                private fun shouldOverrideUrl(uri: Uri?): Boolean {
                    if (uri == null) {
                        return false
                    }

                    when (uri.scheme) {
                        WebView.SCHEME_TEL -> {
                            context?.let {
                                uri.toString().let { currentUrl ->
                                    callToUser(it, currentUrl.substring(WebView.SCHEME_TEL.length)) { message ->
                                        showSnackbarMessage(GeniebarMessage.Error(message))
                                    }
                                }
                            } ?: return true
                        }
                        WebView.SCHEME_MAILTO -> {
                            context?.let {
                                val sendMail: MailTo = MailTo.parse(uri.toString())
                                mailToUser(it, sendMail.to, sendMail.cc, sendMail.subject, sendMail.body) { message ->
                                    showSnackbarMessage(GeniebarMessage.Error(message))
                                }
                            } ?: return true
                        }
                        "http", "https" -> {
                            // Web links return false, so the web view loads them itself and the
                            // caller tells the view model that it did not take over the URL.
                            return false
                        }
                        else -> {
                            // Any other scheme is passed to an ACTION_VIEW intent, and true is
                            // returned even without a context, so the web view never tries to load
                            // it.
                            context?.let {
                                val intent = Intent(Intent.ACTION_VIEW, uri)
                                IntentUtil.startActivityForAction(it, intent, "No app present to open scheme ${uri.scheme}")
                            } ?: return true

                            return true
                        }
                    }

                    // Reached after the tel and mailto branches, so a handled link is never loaded
                    // in the web view.
                    return true
                }

                // The string overload and the request overload share shouldOverrideUrl, and each
                // calls didNotOverrideUrl only when the link is left to the web view.
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    if (shouldOverrideUrl(url?.let { Uri.parse(it) })) {
                        return true
                    }
                    else {
                        viewModel.didNotOverrideUrl()
                    }

                    return super.shouldOverrideUrlLoading(view, url)
                }

                @SuppressLint("NewApi")
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                    // The request URL goes through its string form into a Uri; a null request
                    // gives a null Uri, which is treated as not handled.
                    if (shouldOverrideUrl(request?.url?.toString()?.toUri())) {
                        return true
                    }
                    else {
                        viewModel.didNotOverrideUrl()
                    }

                    return super.shouldOverrideUrlLoading(view, request)
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    // The view model is told every time a page finishes, including pages reached
                    // by following links or pull-to-refresh.
                    viewModel.onPageLoaded()

                    openInExternalBrowserMenuItem?.isVisible = true

                    super.onPageFinished(view, url)
                }

                @SuppressLint("NewApi")
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    // Main-frame errors reach the view model through the legacy callback, which
                    // the base implementation forwards to.
                    error?.takeIf { request?.isForMainFrame != true }?.let {
                        viewModel.onWebViewError(it.description.toString())
                    }

                    super.onReceivedError(view, request, error)
                }

                // This is the legacy error callback; a null description is sent to the view model
                // as an empty string.
                override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                    viewModel.onWebViewError(description ?: "")

                    super.onReceivedError(view, errorCode, description, failingUrl)
                }
            }

            // Only the download URL is used; the user agent, content disposition, mime type and
            // length are ignored. The menu item is shown so the user can open the link in a
            // browser.
            setDownloadListener { downloadUrl, _, _, _, _ ->
                openInExternalBrowserMenuItem?.isVisible = true

                viewModel.downloadFile(downloadUrl)
            }

            // JavaScript and DOM storage are on. Wide viewport together with overview mode fits
            // the page to the screen width. Pinch zoom works without on-screen zoom buttons, and
            // passwords are not saved.
            with(settings) {
                savePassword = false
                useWideViewPort = true
                javaScriptEnabled = true
                domStorageEnabled = true
                builtInZoomControls = true
                displayZoomControls = false
                loadWithOverviewMode = true
            }
        }
    }

    private fun setUpToolbar() {
        with(binding.toolbar) {
            // The title stays empty until a LoadURL command sets it.
            setTitle("")
            setIcon(R.drawable.ic_close, R.attr.colorToolbarIcon)

            inflateMenu(R.menu.menu_view_attachment)

            // The item is kept in a field so the web view callbacks can make it visible later.
            openInExternalBrowserMenuItem = menu.findItem(R.id.action_open_in_external_browser)

            val drawable = ContextCompat.getDrawable(context, R.drawable.ic_open_in_external_browser)
            // mutate keeps the color filter from changing other users of the same drawable; the
            // non-null assertion throws if the resource cannot be loaded.
            val wrapped = drawable!!.mutate()

            wrapped.setColorFilter(ContextCompat.getColor(context, R.color.N200), PorterDuff.Mode.SRC_ATOP)
            openInExternalBrowserMenuItem?.icon = wrapped

            // Opens the web view's current URL outside the app. A null URL or a missing context
            // does nothing, and the click is always reported as handled.
            openInExternalBrowserMenuItem?.setOnMenuItemClickListener {
                context?.let { ctx ->
                    val url = binding.webView.url ?: return@setOnMenuItemClickListener true
                    launchUrlWithoutCustomTabs(ctx, url)
                } ?: return@setOnMenuItemClickListener true

                true
            }

            setNavigationOnClickListener {
                dismiss()
            }
        }
    }

    private fun setUpSwipeRefresh() {
        // Pull-to-refresh reloads the current page, which raises onPageFinished again and so
        // notifies the view model once more.
        binding.swipeRefresh.setOnRefreshListener {
            binding.webView.reload()
        }
    }
}
