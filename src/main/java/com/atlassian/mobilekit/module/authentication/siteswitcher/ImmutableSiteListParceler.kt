/*
 * Writes an immutable list of sites to a parcel as a count followed by each site, and reads them
 * back in that same order.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlinx.parcelize.Parceler

internal object ImmutableSiteListParceler : Parceler<ImmutableList<Site>> {
    override fun create(parcel: Parcel): ImmutableList<Site> {
        val list = mutableListOf<Site>()
        // Reads exactly as many entries as the count written first. Entries that read back as null
        // are dropped, so the list can be shorter than that count.
        repeat(parcel.readInt()) {
            val site: Site? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                parcel.readParcelable(Site::class.java.classLoader, Site::class.java)
            } else {
                @Suppress("DEPRECATION")
                parcel.readParcelable(Site::class.java.classLoader)
            }
            if (site != null) list.add(site)
        }
        return list.toImmutableList()
    }

    override fun ImmutableList<Site>.write(parcel: Parcel, flags: Int) {
        parcel.writeInt(this.size)
        this.forEach {
            parcel.writeParcelable(it, flags)
        }
    }
}
