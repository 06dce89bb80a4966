package com.valrezo.ringtone

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.facebook.shimmer.ShimmerFrameLayout
import premium.PremiumManager

/**
 * Layout that displays a shimmering placeholder until an ad view is added to its child container.
 * The whole view is hidden when the ad view is removed again.
 */
class ShimmerAdView(context: Context, attrs: AttributeSet?) : ShimmerFrameLayout(context, attrs, 0) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Returning early also skips installing the listener below, so ads added later never make
        // the view visible again.
        if(PremiumManager.getInstance().isPremium()){
            visibility = View.GONE
            return
        }
        // we should only see one child!
        val vg = getChildAt(0) as ViewGroup

        if (vg.childCount == 0){
            // show starting shimmer
            // Starts only once, and only when the drawable has a callback, since without one its
            // animation frames cannot redraw this view.
            startShimmer()
        } else {
            hideShimmer()
            // hide background of ad, to not draw the square box on top of the shimmer
            getChildAt(0).background = null
        }

        vg.setOnHierarchyChangeListener(object: ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(p0: View, p1: View) {
                hideShimmer()
                vg.background = null
            }

            override fun onChildViewRemoved(p0: View, p1: View) {
                hideShimmer()
                // Nothing here sets the view visible again after a removal.
                visibility = View.GONE
            }
        })
    }
}
