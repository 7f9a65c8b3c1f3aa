/*
 * Robolectric tests of the home screen: its buttons and banner, the collage launch, store links
 * that need a network, sharing, the rating dialog on back, the options menu and the ads. Network
 * loss is faked by clearing the shadow ConnectivityManager's active network. Opened pages are read
 * from the shadow activity's queue of started intents, one per call.
 */
package zallavel.photo.instacollage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * The app's own store page, used by the share text and the rating dialog.
     */
    private static final String STORE_PAGE = "market://details?id=sampleapps.photo.instacollage";
    private static final String STORE_SEARCH = "market://search?q=pub:ExampleStudio";
    private ActivityController<SplashActivity> controller;
    private SplashActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(SplashActivity.class).setup();
        activity = controller.get();
    }

    private void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the offline state the activity checks before opening a store
        // page.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    private String started() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Consumes the next started intent and returns its data string, or null if nothing was
        // started.
        return intent == null ? null : intent.getDataString();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void homeScreenShowsItsButtonsAndBanner() {
        // Each id, the banner's included, is cast to TextView and must be shown with non-empty
        // text.
        for (int id : new int[]{R.id.setting, R.id.allapps, R.id.img_share, R.id.img_colorart,
                R.id.img_new, R.id.img_firefly, R.id.adView}) {
            TextView view = activity.findViewById(id);
            assertTrue(view.isShown());
            assertFalse(view.getText().toString().isEmpty());
        }
    }

    @Test
    public void settingOpensTheCollage() {
        tap(R.id.setting);
        assertEquals(CollageActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storeLinksOpenOnlineAndToastOffline() {
        int[] ids = {R.id.allapps, R.id.img_colorart, R.id.img_new, R.id.img_firefly};
        String[] pages = {STORE_SEARCH, "market://details?id=sampleapps.countdown.newyear",
                "market://details?id=sampleapps.lockscreen.love",
                "market://details?id=sampleapps.countdown.christmas"};
        // Online, each link starts an activity with its own store address, in this order.
        for (int i = 0; i < ids.length; i++) {
            tap(ids[i]);
            assertEquals(pages[i], started());
        }
        goOffline();
        for (int id : ids) {
            // Reset so the latest toast belongs to this tap; offline each link shows the toast and
            // starts nothing.
            ShadowToast.reset();
            tap(id);
            assertEquals("Network not available.", ShadowToast.getTextOfLatestToast());
            assertNull(started());
        }
    }

    @Test
    public void shareStartsAChooserWithTheStoreAddress() {
        tap(R.id.img_share);
        // Share starts a chooser wrapping a plain-text intent whose text is the app's store page.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals(STORE_PAGE, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    private Dialog backToRatingDialog() {
        // Online, back opens the rating dialog instead of finishing.
        activity.onBackPressed();
        Dialog dialog = Ui.dialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());
        return dialog;
    }

    @Test
    public void backOnlineAsksForARating() {
        // Ui.tap finds a view in the dialog's window by its text.
        Ui.tap(backToRatingDialog().getWindow().getDecorView(), "Rate us 5 Star!!!");
        assertEquals(STORE_PAGE, started());
        assertTrue(activity.isFinishing());

        // A fresh activity, as the first is finishing; "No, Thanx" closes the dialog and finishes
        // without opening anything.
        setUp();
        Dialog dialog = backToRatingDialog();
        Ui.tap(dialog.getWindow().getDecorView(), "No, Thanx");
        assertFalse(dialog.isShowing());
        assertTrue(activity.isFinishing());
        assertNull(started());
    }

    @Test
    public void neverSkipsTheRatingDialogLater() {
        // Private preferences work on any target; world-readable ones throw from Android 7.0 on.
        activity.getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
        // "Never" is saved under "rating" in private preferences named after the package.
        Ui.tap(backToRatingDialog().getWindow().getDecorView(), "Never");
        assertTrue(activity.isFinishing());
        assertEquals("Never", activity.getSharedPreferences("zallavel.photo.instacollage", 0)
                .getString("rating", ""));

        // The newest dialog is held so the fresh activity's back can be shown to finish without
        // adding another.
        Dialog before = Ui.dialog();
        setUp();
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(before, Ui.dialog());
    }

    @Test
    public void backOfflineClosesAtOnce() {
        goOffline();
        // Offline, back finishes at once with no dialog.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertNull(Ui.dialog());
    }

    @Test
    public void optionsMenuOpensTheStore() {
        RoboMenu menu = new RoboMenu(activity);
        // onCreateOptionsMenu inflates its items into the RoboMenu so findItem works; the two
        // items open the publisher search and a store page.
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.action_settings));
        assertEquals(STORE_SEARCH, started());
        activity.onOptionsItemSelected(menu.findItem(R.id.action_rate));
        assertEquals("market://details?id=com.example.photo.instacollage", started());
    }

    @Test
    public void interstitialShowsOnceLoadedAndBannerFollowsTheLifecycle() {
        InterstitialAd ad = ReflectionHelpers.getField(activity, "interstitialAd");
        // Idling lets the ad's load run, after which it is both loaded and shown.
        Ui.idle();
        assertTrue(ad.isLoaded());
        assertTrue(ad.wasShown());
        // Runs the banner through pause, resume, stop and destroy; the test only needs this to
        // reach destroyed without throwing.
        controller.pause().resume().pause().stop().destroy();
        assertTrue(activity.isDestroyed());
    }
}
