/*
 * Finds the launcher activity by asking the package manager which activity handles a MAIN/LAUNCHER
 * intent in this package. It then loads that class by name and runs it through Robolectric's full
 * setup, from create through resume. SplashActivityTest calls launch so that every test begins at
 * the same screen.
 */
package com.valrovio.ranat_dinia_islamia;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher would, on Robolectric, and prints the activity showing. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    static Activity launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Only the first match is used, and get(0) throws if the package declares no launcher
        // activity.
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(intent, 0).get(0).activityInfo;
        return Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent)
                .setup().get();
    }

    @Test
    public void start() throws Exception {
        System.out.println("Showing: " + launch().getClass().getName());
    }
}
