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
        // Skips when the state already matches. The change is posted, so calls made before it runs
        // still see the old state.
        if (this.isRefreshing != isRefreshing) {
            post { this@OGSwipeRefreshLayout.isRefreshing = isRefreshing }
        }
    }
}
