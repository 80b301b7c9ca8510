// Stand-in for com.chabbal.slidingdotsplash.OnItemClickListener (the SlidingDotSplash library,
// served by no registry here): a tap on a page of SlidingSplashView.
package com.chabbal.slidingdotsplash;

import android.view.View;

public interface OnItemClickListener {

    void onPagerItemClick(View view, int position);
}
