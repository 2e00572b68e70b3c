// Stand-in for the Facebook Audience Network SDK: a banner that shows a plain grey box,
// loads at once and reports clicks. No ad service is reached.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdView extends View implements Ad {
    private AdListener listener;

    /**
     * placementId is ignored here, while the SDK uses it to choose which ad to request.
     */
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        float dp = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams((int) (size.width * dp), (int) (size.height * dp)));
        setBackgroundColor(Color.GRAY);
        setOnClickListener(v -> listener.onAdClicked(this));
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        post(() -> listener.onAdLoaded(this));
    }

    public void destroy() {
        setOnClickListener(null);
        listener = null;
    }
}
