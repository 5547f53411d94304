/*
 * Shows one account's sites and returns the workspaces the user picks as the activity result.
 * Callers launch it with the intent from createIntent. The activity implements SelectSitesMvpView,
 * so the presenter drives it through calls such as setAccountData, setSites, showLoading and
 * closeScreen. User actions are forwarded to the presenter: tapping a site, pull-to-refresh, back
 * or home, and the error dialog's button. The fields totalScrollRange and headerExpanded are
 * shared by onCreated and the app bar offset listener, which fade the toolbar title in and out.
 */
package com.atlassian.mobilekit.module.authentication.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.atlassian.mobilekit.idcore.ui.LoginErrorDialogFragment
import com.atlassian.mobilekit.module.atlaskit.components.AvatarView
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.activity.base.PresentableActivity
import com.atlassian.mobilekit.module.authentication.adapter.SiteListItem
import com.atlassian.mobilekit.module.authentication.adapter.SitesAdapter
import com.atlassian.mobilekit.module.authentication.di.DiInjector
import com.atlassian.mobilekit.module.authentication.presenter.SelectSitesMvpView
import com.atlassian.mobilekit.module.authentication.presenter.SelectSitesPresenter
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.utils.DrawableUtils
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.snackbar.Snackbar
import javax.inject.Inject
import javax.inject.Provider

class SelectSitesActivity : PresentableActivity<SelectSitesMvpView, SelectSitesPresenter>(),
    SelectSitesMvpView,
    LoginErrorDialogFragment.Listener {
    companion object {
        /**
         * Runs once when the class loads, so vector drawables from resources are enabled before
         * any instance inflates its layout.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        /**
         * Sentinel meaning the app bar's scroll range has not been read yet; the offset listener
         * replaces it on its first call.
         */
        private const val INVALID_SCROLL_RANGE = -1
        /**
         * Bundle key for whether the refresh spinner was showing; written in onSaveInstanceState
         * and read back in onCreated.
         */
        private const val EXTRAS_REFRESHING = "EXTRAS_REFRESHING"

        /**
         * The literal extra keys written here must match those read by getAccountIdFromExtras,
         * getNavigationIconFromExtras and updateSitesFromServer.
         */
        fun createIntent(
            context: Context,
            accountId: String,
            navigationIcon: Int,
            updateSitesFromServer: Boolean
        ): Intent {
            val intent = Intent(context, SelectSitesActivity::class.java)
            intent.putExtra("EXTRAS_ACCOUNT_ID", accountId)
            intent.putExtra("EXTRAS_NAVIGATION_ICON", navigationIcon)
            intent.putExtra("EXTRAS_UPDATE_SITES_FROM_SERVER", updateSitesFromServer)
            return intent
        }
    }

    /**
     * Filled by DiInjector.inject in onCreate; createPresenter takes its presenter from here.
     */
    @Inject
    lateinit var presenterProvider: Provider<SelectSitesPresenter>

    private lateinit var sitesPlaceholderImage: ImageView
    private lateinit var sitesPlaceholderText1: TextView
    private lateinit var sitesPlaceholderText2: TextView
    private lateinit var userAvatarView: AvatarView
    private lateinit var emailView: TextView
    /**
     * Built only in initView; setSites dereferences it with !!, so setSites must not run before
     * onCreated.
     */
    private var adapter: SitesAdapter? = null
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * The toolbar's title TextView if findToolbarTitleView found one; when null, the safe calls
     * skip the fade animations.
     */
    private var toolbarTitleView: TextView? = null

    /**
     * Holds the app bar's total scroll range once read, INVALID_SCROLL_RANGE until then.
     */
    private var totalScrollRange: Int = 0
    /**
     * Set true at start and whenever the title fades in; the fade-out branch runs only while it is
     * true, so repeated offsets do not restart that animation.
     */
    private var headerExpanded: Boolean = false

    override fun getMvpView(): SelectSitesMvpView = this

    override fun createPresenter(savedInstanceState: Bundle?): SelectSitesPresenter = presenterProvider.get()

    /**
     * Returns null when the extra is missing, for example if the activity was started without
     * createIntent.
     */
    override fun getAccountIdFromExtras() = intent.getStringExtra("EXTRAS_ACCOUNT_ID")

    /**
     * Defaults to 0 when no icon was passed.
     */
    override fun getNavigationIconFromExtras() = intent.getIntExtra("EXTRAS_NAVIGATION_ICON", 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so presenterProvider is already set when the base
        // class runs its own creation steps.
        DiInjector.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)

        // The style is applied before setContentView so the inflated layout uses it, and the
        // layout's Toolbar can then serve as the support action bar.
        theme.applyStyle(R.style.Auth_NoActionBar, true)
        setContentView(R.layout.auth_activity_sites)

        // Reset on every creation so the offset listener reads the range again from this layout.
        totalScrollRange = INVALID_SCROLL_RANGE
        headerExpanded = true

        // initToolbar sets toolbarTitleView, which the offset listener added in initView animates.
        initToolbar()
        initView()

        if (savedInstanceState != null) {
            val isRefreshing = savedInstanceState.getBoolean(EXTRAS_REFRESHING)

            // Only a saved true turns the spinner on; otherwise it keeps its default state.
            if (isRefreshing) {
                swipeRefreshLayout.isRefreshing = isRefreshing
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets a recreated activity show the spinner again; onCreated reads this value.
        outState.putBoolean(EXTRAS_REFRESHING, swipeRefreshLayout.isRefreshing)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            // The home/up button is routed to the presenter instead of the default up navigation;
            // returning true marks the item handled.
            item.itemId == android.R.id.home -> {
                requireNotNull(presenter).onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun setAccountData(profile: AuthAccountProfile?) {
        // The email fills both the header line and the toolbar title; hideAccountData covers the
        // case where the header line should not show.
        emailView.text = profile!!.email
        setSupportActionBarTitle(profile.email)
        userAvatarView.setUserAvatar(profile.pictureUrl)
    }

    override fun hideAccountData() {
        emailView.visibility = View.GONE
    }

    override fun setSites(sites: Map<CloudId, List<AuthWorkspace>>) {
        // Each CloudId becomes one row that shows its first workspace and carries the whole list;
        // first() throws on an empty list. Rows sort by that first workspace's name, so A→[Zeta]
        // and B→[Alpha, Beta] give B then A.
        val list = sites.map { SiteListItem(it.key, it.value.first(), it.value) }
            .sortedBy { it.presentedWorkspace.displayName }

        adapter!!.setData(list)
    }

    override fun showNavigationIconClose() {
        // A white close icon replaces the default up arrow.
        val coloredDrawable = DrawableUtils.getColoredDrawable(
            this,
            com.atlassian.mobilekit.module.atlaskit.R.drawable.ic_close,
            Color.WHITE
        )
        supportActionBar?.setHomeAsUpIndicator(coloredDrawable)
    }

    /**
     * Defaults to false when the extra is missing.
     */
    override fun updateSitesFromServer(): Boolean = intent.getBooleanExtra("EXTRAS_UPDATE_SITES_FROM_SERVER", false)

    override fun showLoading() {
        swipeRefreshLayout.isRefreshing = true
    }

    override fun hideLoading() {
        swipeRefreshLayout.isRefreshing = false
    }

    override fun showPlaceholder(productName: String) {
        sitesPlaceholderImage.visibility = View.VISIBLE
        // productName fills the format argument of the no-teams message.
        sitesPlaceholderText1.text = getString(R.string.auth_select_sites_no_teams, productName)
        sitesPlaceholderText1.visibility = View.VISIBLE
        sitesPlaceholderText2.visibility = View.VISIBLE
    }

    override fun hidePlaceholder() {
        sitesPlaceholderImage.visibility = View.GONE
        sitesPlaceholderText1.visibility = View.GONE
        sitesPlaceholderText2.visibility = View.GONE
    }

    override fun showError(@StringRes errorMessage: Int) {
        // Snackbar.make looks up a suitable parent layout starting from the email view.
        Snackbar.make(emailView, errorMessage, Snackbar.LENGTH_LONG).show()
    }

    override fun showErrorDialog(@StringRes errorMessage: Int) {
        // No dialog is added once the activity is finishing.
        if (!isFinishing) {
            val fragmentManager = supportFragmentManager
            // Any dialog already shown under this tag is removed first, so only the newest error
            // stays on screen.
            val existingFragment = fragmentManager.findFragmentByTag("LoginErrorDialogFragment") as LoginErrorDialogFragment?
            if (existingFragment != null) {
                fragmentManager
                    .beginTransaction()
                    .remove(existingFragment)
                    .commitAllowingStateLoss()
            }

            // Setting isCancelable to false keeps back presses and outside taps from dismissing
            // the dialog.
            LoginErrorDialogFragment()
                .setTitleRes(getString(R.string.auth_site_error))
                .setMessageRes(getString(errorMessage))
                .setPositiveButtonTextRes(getString(R.string.auth_ok))
                .apply { isCancelable = false }
                .also {
                    // commitAllowingStateLoss lets the transaction run even after state was saved,
                    // at the risk of the change being lost on recreation.
                    fragmentManager
                        .beginTransaction()
                        .add(it, "LoginErrorDialogFragment")
                        .commitAllowingStateLoss()
                }
        }
    }

    /**
     * dialogId is ignored; the presenter is told the same way whichever dialog fired.
     */
    override fun onPositiveErrorDialogButtonClicked(dialogId: String?) {
        requireNotNull(presenter).onPositiveErrorDialogButtonClicked()
    }

    override fun onUserDismissedDialog() {
    }

    override fun onBackPressed() {
        // The presenter is told first, then the default back handling runs.
        requireNotNull(presenter).onBackPressed()
        super.onBackPressed()
    }

    override fun closeScreen(site: List<AuthWorkspace>?, result: Int) {
        // Reuses the launching intent as result data, so the launch extras travel back together
        // with the chosen site.
        val data = intent
        if (site != null) {
            // The first workspace goes under EXTRAS_SITE and the full list under
            // EXTRAS_WORKSPACES; first() throws on an empty list.
            data.putExtra("EXTRAS_SITE", site.first() as Parcelable)
            data.putParcelableArrayListExtra("EXTRAS_WORKSPACES", ArrayList(site))
        }
        // A null site still sets the result code, with the intent unchanged.
        setResult(result, data)
        finish()
    }

    private fun initView() {
        sitesPlaceholderImage = findViewById(R.id.sitesPlaceholderImage)
        sitesPlaceholderText1 = findViewById(R.id.sitesPlaceholderText1)
        sitesPlaceholderText2 = findViewById(R.id.sitesPlaceholderText2)
        userAvatarView = findViewById(R.id.user_avatar_iv)
        emailView = findViewById(R.id.user_email_tv)

        // Tapping a row passes that row's full workspace list to the presenter.
        adapter = SitesAdapter(this) {
            requireNotNull(presenter).onSiteSelected(it.workspaces)
        }

        val recycler = findViewById<RecyclerView>(R.id.recycler)

        recycler.apply {
            layoutManager = LinearLayoutManager(applicationContext)
            itemAnimator = DefaultItemAnimator()
            // The qualified name selects the activity's field, because inside apply a bare adapter
            // would mean the RecyclerView's own property.
            adapter = this@SelectSitesActivity.adapter
        }

        val accentColor = TypedValue()
        // Resolves the theme's accent attribute to a color resource id, used below to tint the
        // refresh spinner.
        theme.resolveAttribute(androidx.appcompat.R.attr.colorAccent, accentColor, true)

        swipeRefreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).apply {
            // The spinner stays on after a pull until hideLoading turns it off.
            setOnRefreshListener { requireNotNull(presenter).onPullToRefresh() }
            val color = ResourcesCompat.getColor(resources, accentColor.resourceId, theme)
            setColorSchemeColors(color)
        }

        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { collapsingToolbar, offset ->
                if (totalScrollRange == INVALID_SCROLL_RANGE) {
                    totalScrollRange = collapsingToolbar.totalScrollRange
                }
                // The offset is 0 when fully expanded and falls to minus the range when fully
                // collapsed; for example, range 300 and offset -300 give 0.
                val toolbarScrollDiff = totalScrollRange + offset

                // At full collapse, the title fades in over 100 ms.
                if (toolbarScrollDiff == 0) {
                    toolbarTitleView?.animate()?.alpha(1f)?.setDuration(100)
                    headerExpanded = true
                } else if (headerExpanded) {
                    toolbarTitleView?.animate()?.alpha(0f)?.setDuration(100)
                    headerExpanded = false
                }
            }
        )
    }

    private fun initToolbar() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title starts hidden and appears only when the app bar collapses fully.
        toolbarTitleView = findToolbarTitleView(toolbar!!)?.apply {
            alpha = 0f
        }
    }

    private fun findToolbarTitleView(toolbar: Toolbar): TextView? {
        // Returns the first direct TextView child, or null when the toolbar has none at this
        // point.
        for (i in 0 until toolbar.childCount) {
            val child = toolbar.getChildAt(i)
            if (child is TextView) {
                return child
            }
        }
        return null
    }
}
