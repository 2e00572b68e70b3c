/*
 * Shows a launch screen with an animated logo, three action buttons and a Facebook banner, and
 * records banner clicks and interstitial openings as Firebase Analytics events. onCreate wires
 * every view and listener. The logo listener drives a two-step flow through mIsButtonPressed: the
 * first tap calls loadInterstitialAdmob, and only a later tap starts MainActivity. The help and
 * other-apps buttons open URLs taken from string resources, and the share button builds a
 * plain-text chooser. Ad identifiers come from AppConfig, and the banner created in onCreate is
 * destroyed in onDestroy.
 */
package com.valrovio.ranat_dinia_islamia;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.valrovio.ranat_dinia_islamia.config.AppConfig;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

public class SplashActivity extends AppCompatActivity {
    private AdView adViewFacebook;
    /**
     * Each analytics log call replaces this with a new empty Bundle, so no event carries
     * parameters.
     */
    private Bundle bundle;
    private ImageButton ib_help;
    private ImageButton ib_other_apps;
    private ImageButton ib_share;
    /**
     * Recreated on every call to loadInterstitialAdmob, and the listener reads this field to show
     * the ad once it has loaded.
     */
    private InterstitialAd interstitialAdmob;
    private ImageButton iv_logo;
    private FirebaseAnalytics mFirebaseAnalytics;
    private Animation rotate;
    private Animation shake_hor;
    private Animation shake_ver;
    /**
     * Set on the first logo tap and never cleared here, so every later tap goes straight to
     * MainActivity.
     */
    private boolean mIsButtonPressed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        this.iv_logo = findViewById(R.id.iv_logo);
        this.ib_help = findViewById(R.id.ib_help);
        this.ib_other_apps = findViewById(R.id.ib_other_apps);
        this.ib_share = findViewById(R.id.ib_share);
        this.rotate = AnimationUtils.loadAnimation(this, R.anim.rotate);
        this.shake_hor = AnimationUtils.loadAnimation(this, R.anim.shake_horizontal);
        this.shake_ver = AnimationUtils.loadAnimation(this, R.anim.shake_vertical);
        // 1 = rotate, 2 = horizontal shake, 3 = vertical shake
        if (getResources().getInteger(R.integer.animation_in_splash) == 2) {
            this.iv_logo.setAnimation(this.shake_hor);
        } else if (getResources().getInteger(R.integer.animation_in_splash) == 3) {
            this.iv_logo.setAnimation(this.shake_ver);
        } else if (getResources().getInteger(R.integer.animation_in_splash) == 1) {
            this.iv_logo.setAnimation(this.rotate);
        }
        this.iv_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // First tap shows the interstitial, later taps open the main screen
                if (!SplashActivity.this.mIsButtonPressed) {
                    // Stops the logo animation while the interstitial loads.
                    SplashActivity.this.iv_logo.setAnimation(null);
                    SplashActivity.this.mIsButtonPressed = true;
                    // Nothing starts MainActivity on this tap, so if the ad fails or is closed,
                    // the user must tap the logo again to go on.
                    SplashActivity.this.loadInterstitialAdmob();
                    return;
                }
                SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
            }
        });
        this.ib_help.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appUrl = SplashActivity.this.getString(R.string.package_app);
                Intent intentAbout = new Intent(Intent.ACTION_VIEW);
                intentAbout.setData(Uri.parse(appUrl));
                // Checking for a handler first avoids the ActivityNotFoundException that
                // startActivity throws when no app can view the URL, and a toast shows instead.
                boolean isIntentSafe = SplashActivity.this.getPackageManager().queryIntentActivities(intentAbout, 0).size() > 0;
                if (isIntentSafe) {
                    SplashActivity.this.startActivity(intentAbout);
                } else {
                    Toast.makeText(SplashActivity.this, SplashActivity.this.getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
                }
            }
        });
        this.ib_other_apps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String appsUrl = SplashActivity.this.getString(R.string.other_app);
                Intent intentApps = new Intent(Intent.ACTION_VIEW);
                intentApps.setData(Uri.parse(appsUrl));
                // Same guard as the help button, applied to the other-apps URL.
                boolean isIntentSafe = SplashActivity.this.getPackageManager().queryIntentActivities(intentApps, 0).size() > 0;
                if (isIntentSafe) {
                    SplashActivity.this.startActivity(intentApps);
                } else {
                    Toast.makeText(SplashActivity.this, SplashActivity.this.getResources().getString(R.string.error), Toast.LENGTH_LONG).show();
                }
            }
        });
        this.ib_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The text is the share template formatted with the app name, then a space and the
                // package_app string; for example, template "Get %s" with name "App" gives "Get
                // App " followed by that string.
                shareIntent.putExtra(Intent.EXTRA_TEXT, String.format(SplashActivity.this.getString(R.string.shar_this_app), SplashActivity.this.getString(R.string.app_name)) + " " + SplashActivity.this.getString(R.string.package_app));
                // A chooser makes the user pick the target app each time instead of using a saved
                // default.
                Intent chooser = Intent.createChooser(shareIntent, SplashActivity.this.getResources().getString(R.string.share_chooser_title));
                SplashActivity.this.startActivity(chooser);
            }
        });
        this.mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        RelativeLayout adViewContainer = findViewById(R.id.adViewFacebook);
        // Builds the banner with the Facebook placement from AppConfig at the fixed 320x50 size
        // and puts it into the layout container.
        this.adViewFacebook = new AdView(this, AppConfig.facebook_ban, AdSize.BANNER_320_50);
        adViewContainer.addView(this.adViewFacebook);
        this.adViewFacebook.loadAd();
        this.adViewFacebook.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
                SplashActivity.this.bundle = new Bundle();
                // Only banner clicks are reported, while errors, loads and impressions are
                // ignored.
                SplashActivity.this.mFirebaseAnalytics.logEvent("fb_banner_clicked", SplashActivity.this.bundle);
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
    }

    /**
     * Builds a fresh interstitial, attaches its listener, then requests an ad; loading is
     * asynchronous, so this returns at once and the ad appears whenever onAdLoaded fires.
     */
    private void loadInterstitialAdmob() {
        this.interstitialAdmob = new InterstitialAd(this);
        this.interstitialAdmob.setAdUnitId(AppConfig.admob_inter);
        this.interstitialAdmob.setAdListener(new com.google.android.gms.ads.AdListener() {
            @Override
            public void onAdLoaded() {
                // Shows the ad as soon as it loads, so it opens over the splash screen without
                // another tap.
                SplashActivity.this.interstitialAdmob.show();
            }

            // A failed load is dropped silently, the splash screen stays, and the next logo tap
            // opens MainActivity.
            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                SplashActivity.this.bundle = new Bundle();
                // Logged when the interstitial actually opens, not when it is requested.
                SplashActivity.this.mFirebaseAnalytics.logEvent("admob_inter_opened", SplashActivity.this.bundle);
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            // Closing the ad does nothing further, and the user is back on the splash screen.
            @Override
            public void onAdClosed() {
            }
        });
        AdRequest adRequest = new AdRequest.Builder().build();
        this.interstitialAdmob.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // Destroys the banner before the activity is torn down so the ad view releases its
        // resources.
        this.adViewFacebook.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
