// Stand-in for Meta Audience Network's AdView, not the real SDK: it shows nothing; destroy() clears it.
// It keeps the placement id it is made for.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String placementId;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, String placementId) {
        super(context);
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void destroy() {
        removeAllViews();
    }
}
