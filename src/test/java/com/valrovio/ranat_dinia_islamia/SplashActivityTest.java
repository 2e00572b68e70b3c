/*
 * Checks on Robolectric how the splash screen reacts to taps: which intents it starts, which
 * dialogs and toasts it shows, and which analytics events reach logcat. Every test begins from a
 * fresh Launch.launch, so the launcher activity must be a SplashActivity or the cast fails. Here
 * interstitials appear as dialogs, the banner as a plain view and events as log lines tagged
 * FirebaseAnalytics, and these are what the assertions read.
 */
package com.valrovio.ranat_dinia_islamia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.RotateAnimation;

import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private SplashActivity activity;

    @Before
    public void launch() throws Exception {
        activity = (SplashActivity) Launch.launch();
    }

    /**
     * Idles the main looper after the click so that work the click posted runs before any check.
     * Returns the next started intent, or null if there is none, and takes that intent off
     * Robolectric's queue.
     */
    private Intent click(int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    private boolean logged(String event) {
        // Matches by prefix because each analytics log line is the event name, then a space, then
        // the params.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith(event));
    }

    private String text(int id) {
        return activity.getString(id);
    }

    @Test
    public void launchAnimatesLogoAndShowsBanner() {
        assertTrue(activity.findViewById(R.id.iv_logo).getAnimation() instanceof RotateAnimation);
        assertTrue(((ViewGroup) activity.findViewById(R.id.adViewFacebook)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void firstLogoTapShowsInterstitialOnly() {
        assertNull(click(R.id.iv_logo));
        assertNull(activity.findViewById(R.id.iv_logo).getAnimation());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(logged("admob_inter_opened"));
    }

    @Test
    public void laterLogoTapsOpenMainActivity() {
        // The first tap only shows the interstitial, so the second tap is the one expected to open
        // MainActivity.
        click(R.id.iv_logo);
        assertEquals(MainActivity.class.getName(), click(R.id.iv_logo).getComponent().getClassName());
    }

    @Test
    public void helpOpensPackageAppLink() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(text(R.string.package_app)));
        // Without a registered handler the package manager resolves nothing for the link, and the
        // other-apps test shows that this ends in an error toast.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, new ResolveInfo());
        // filterEquals compares action, data, type, class and categories, but not extras.
        assertTrue(view.filterEquals(click(R.id.ib_help)));
    }

    @Test
    public void otherAppsWithoutHandlerShowsError() {
        assertNull(click(R.id.ib_other_apps));
        assertEquals(text(R.string.error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareOffersChooserWithAppText() {
        Intent chooser = click(R.id.ib_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(text(R.string.share_chooser_title), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals(String.format(text(R.string.shar_this_app), text(R.string.app_name)) + " "
                + text(R.string.package_app), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bannerClickIsLogged() {
        View banner = ((ViewGroup) activity.findViewById(R.id.adViewFacebook)).getChildAt(0);
        banner.performClick();
        assertTrue(logged("fb_banner_clicked"));
        // After recreate and an idle looper, the old banner must already be destroyed, which
        // clears its click listener.
        activity.recreate();
        ShadowLooper.idleMainLooper();
        assertFalse(banner.hasOnClickListeners());
    }

    @Test
    public void backLeavesSplash() {
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
