/*
 * Serves ViewPager2 pages from two parallel lists, filled in step by addFragment, so index i holds
 * both a title and a fragment. createFragment hands back the stored instance instead of building a
 * new one.
 */
package com.brinolix.opsgenie.ui.common.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class OGViewPager2FragmentAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    val titles: MutableList<String> = mutableListOf()
    val fragments: MutableList<Fragment> = mutableListOf()

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * Adding to both lists together keeps titles and fragments aligned by index.
     */
    fun addFragment(title: String, fragment: Fragment) {
        titles.add(title)
        fragments.add(fragment)
    }

    /**
     * An invalid position throws instead of returning null.
     */
    fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

}
