/*
 * Shows a list of joinable sites in a RecyclerView, with a toolbar and a join button, and reports
 * the user's actions to the hosting activity, which must implement JoinableSiteParentView and
 * extend AppCompatActivity. The site list and the create-site flag travel in the arguments bundle
 * written by getNewInstance. onCreateView reads them and wires the views, and onActivityCreated
 * then builds the adapter and restores any saved selection. The adapter gets a reference to this
 * fragment and holds the selection state. The fragment reads that state back when saving and when
 * the join button is pressed, and it offers internal hooks for enabling the button and forwarding
 * selection events.
 */
package com.atlassian.mobilekit.module.authentication.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.authentication.JoinableSiteParcelable
import com.atlassian.mobilekit.module.authentication.R
import com.atlassian.mobilekit.module.authentication.adapter.JoinableSitesAdapter
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteListSelection
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinableSiteSelection
import com.atlassian.mobilekit.module.authentication.joinablesites.Selected

class JoinableSitesFragment : Fragment() {
    private lateinit var recyclerView: RecyclerView
    private lateinit var toolBar: Toolbar
    private lateinit var joinSiteButton: Button
    /**
     * Set in onAttach by casting the activity, so a host that does not implement
     * JoinableSiteParentView fails there with a ClassCastException.
     */
    private lateinit var joinableSiteParentView: JoinableSiteParentView
    /**
     * Public but only assigned in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var joinablesites: ArrayList<JoinableSiteParcelable>
    private lateinit var joinableSitesAdapter: JoinableSitesAdapter
    private var canCreateNewSite = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
        joinableSiteParentView = activity as JoinableSiteParentView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.auth_joinablesites, container, false)
        // requireArguments throws IllegalStateException when no arguments were set, and the !!
        // throws NullPointerException when the list key is missing, so instances must carry the
        // bundle built by getNewInstance.
        joinablesites = requireArguments().getParcelableArrayList<JoinableSiteParcelable>(JOINABLES_SITES_DATA)!!
        // Defaults to false when the key is absent.
        canCreateNewSite = requireArguments().getBoolean(CREATE_NEW_SITE, false)
        init(view)
        return view
    }

    private fun init(rootView: View) {
        toolBar = rootView.findViewById(R.id.toolbar)
        recyclerView = rootView.findViewById(R.id.auth_recyclerview)
        joinSiteButton = rootView.findViewById(R.id.join_site_button)
        joinSiteButton.setOnClickListener { onJoinSiteButtonClicked() }
        // The toolbar is set up here, but the adapter is not; it waits for onActivityCreated.
        initToolBar()
    }

    private fun setupRecyclerView() {
        // Until this runs, joinableSitesAdapter is uninitialized, so getSelectedSite,
        // updateJoinableSitesData and onSaveInstanceState must not be reached before
        // onActivityCreated.
        joinableSitesAdapter = JoinableSitesAdapter(this, joinablesites, canCreateNewSite)
        val manager = LinearLayoutManager(context)
        recyclerView.adapter = joinableSitesAdapter
        recyclerView.layoutManager = manager
    }

    private fun initToolBar() {
        // This cast requires the host activity to be an AppCompatActivity.
        val activity = activity as AppCompatActivity
        toolBar.setTitle(R.string.auth_existing_sites)
        activity.setSupportActionBar(toolBar)
        toolBar.setNavigationOnClickListener {
            joinableSiteParentView.onJoinableSitesCanceled()
        }
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setupRecyclerView()
        // The state is non-null only on recreation; a restored selection is pushed into the fresh
        // adapter and the join button is enabled to match it.
        savedInstanceState?.let {
            val selectedSite = savedInstanceState.getParcelable<JoinableSiteSelection>(BUNDLE_KEY_SELECTED_SITE)
            if (selectedSite != null) {
                joinableSitesAdapter.updateSelectedItem(selectedSite)
                updateJoinSiteButton(true)
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        val selectedSite = getSelectedSite()
        // Only a Selected state is saved; any other selection leaves the key absent, so the
        // restore in onActivityCreated reads null and leaves the button untouched.
        if (selectedSite is Selected) {
            outState.putParcelable(BUNDLE_KEY_SELECTED_SITE, selectedSite.item)
        }
    }

    /**
     * The enabled flag and the colour scheme always change together, so a disabled button never
     * keeps the primary colours.
     */
    internal fun updateJoinSiteButton(enable: Boolean) {
        if (enable) {
            joinSiteButton.isEnabled = true
            showAsPrimary(joinSiteButton)
        } else {
            joinSiteButton.isEnabled = false
            showAsStandard(joinSiteButton)
        }
    }

    private fun showAsPrimary(button: Button) {
        // The colours are resolved through the activity's base context, which requires the
        // fragment to be attached when this is called.
        button.setBackgroundColor(ContextCompat.getColor(requireActivity().baseContext, com.atlassian.mobilekit.module.atlaskit.R.color.B400))
        button.setTextColor(ContextCompat.getColor(requireActivity().baseContext, com.atlassian.mobilekit.module.atlaskit.R.color.N0))
    }

    private fun showAsStandard(button: Button) {
        button.setBackgroundColor(ContextCompat.getColor(requireActivity().baseContext, com.atlassian.mobilekit.module.atlaskit.R.color.N30))
        button.setTextColor(ContextCompat.getColor(requireActivity().baseContext, com.atlassian.mobilekit.module.atlaskit.R.color.N500))
    }

    private fun getSelectedSite(): JoinableSiteListSelection = joinableSitesAdapter.getSelectedItem()

    /**
     * Only the adapter's data is replaced; the joinablesites field is not reassigned here.
     */
    internal fun updateJoinableSitesData(joinableSites: List<JoinableSiteParcelable>) {
        joinableSitesAdapter.updateJoinableSitesData(joinableSites)
    }

    fun transitionToCreateSiteScreen() {
        joinableSiteParentView.transitionToSiteCreationScreen()
    }

    private fun onJoinSiteButtonClicked() {
        // If nothing is selected, the click is ignored and the parent is never told.
        if (getSelectedSite() is Selected) {
            val selectedJoinableSite = (getSelectedSite() as Selected).item
            joinableSiteParentView.onJoinSiteButtonClicked(selectedJoinableSite)
        }
    }

    internal fun siteSelected() {
        joinableSiteParentView.trackSiteSelected()
    }

    companion object {
        const val JOINABLES_SITES_DATA = "JoinableSitesData"
        const val CREATE_NEW_SITE = "CreateNewSite"
        const val TAG = "JoinableSitesFragment"
        /**
         * The key is shared by onSaveInstanceState and onActivityCreated, so both must use the
         * same value.
         */
        const val BUNDLE_KEY_SELECTED_SITE = "selectedJoinableSite"

        /**
         * This is the factory that writes both argument keys read in onCreateView; for example, a
         * list of two sites and true gives a fragment whose adapter is built with those two sites
         * and the create-site flag set.
         */
        fun getNewInstance(data: ArrayList<JoinableSiteParcelable>,
                           createNewSite: Boolean) =
            JoinableSitesFragment().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(JOINABLES_SITES_DATA, data)
                    putBoolean(CREATE_NEW_SITE, createNewSite)
                }
            }
    }
}
