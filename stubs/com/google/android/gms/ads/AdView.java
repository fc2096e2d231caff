// Stand-in for the Google Mobile Ads SDK (not rebuilt here): a banner view that loads nothing.
// Like an ad container with no ad loaded, it holds no children and so takes no room.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
