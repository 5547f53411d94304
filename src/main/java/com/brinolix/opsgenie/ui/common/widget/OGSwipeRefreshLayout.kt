package com.brinolix.opsgenie.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.brinolix.opsgenie.R

class OGSwipeRefreshLayout : SwipeRefreshLayout {

    constructor(context: Context) : super(context){
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs){
        overScrollMode = View.OVER_SCROLL_NEVER
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Set after inflation, so these colors replace any set earlier.
        setColorSchemeResources(R.color.colorAccent)
        setProgressBackgroundColorSchemeResource(R.color.colorPrimary)
    }

    fun updateRefresh(isRefreshing: Boolean) {
        // The change is posted and compared when it runs, so the last call wins: a request that ends
        // before its start was applied leaves no spinner behind.
        post { if (this@OGSwipeRefreshLayout.isRefreshing != isRefreshing) this@OGSwipeRefreshLayout.isRefreshing = isRefreshing }
    }
}
