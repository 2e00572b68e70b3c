// Stand-in for Google Mobile Ads (AdMob): an interstitial that loads at once and shows as
// a plain dialog. No ad service is reached.
package com.google.android.gms.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(listener::onAdLoaded);
    }

    /**
     * Shows even when nothing has loaded, while the SDK's show does nothing until an ad has
     * loaded.
     */
    public void show() {
        new AlertDialog.Builder(context).setTitle("Ad").setMessage(adUnitId)
                .setOnDismissListener(d -> listener.onAdClosed()).show();
        listener.onAdOpened();
    }
}
