package com.brinolix.opsgenie.ui.common.widget

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The ViewPager counterpart of OGViewPager2FragmentAdapter: pages are the stored fragment
 * instances, and titles stay in step with fragments. A page adds no options menu items by itself:
 * the screen holding the pager gathers its pages' items (AlertDetailFragment, IncidentDetailFragment).
 */
class OGViewPagerAdapter(
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    val titles: MutableList<String> = mutableListOf()
    val fragments: MutableList<Fragment> = mutableListOf()

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return fragments.size
    }

    /**
     * The id names the page's fragment in the fragment manager, so each stored fragment has its
     * own: an adapter built anew with new pages then adds them, instead of being handed back the
     * fragments an earlier adapter left at the same positions.
     */
    override fun getItemId(position: Int): Long {
        return System.identityHashCode(fragments[position]).toLong()
    }

    fun addFragment(title: String, fragment: Fragment) {
        titles.add(title)
        fragments.add(fragment)
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        super.setPrimaryItem(container, position, `object`)
        (`object` as Fragment).setMenuVisibility(false)
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }
}
