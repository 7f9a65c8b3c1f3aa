/*
 * Home screen that links to the collage editor, other apps and sharing, shows a banner ad and
 * preloads an interstitial ad. Pressing back leads to a rating prompt when a network is connected
 * and straight to finish otherwise. The prompt itself is skipped once the rating preference reads
 * Never. The banner follows the activity lifecycle through onPause, onResume and onDestroy.
 */
package zallavel.photo.instacollage;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class SplashActivity extends Activity {

    /**
     * True only when an active network exists and reports itself connected; having no active
     * network gives false rather than an error.
     */
    final boolean isNetworkAvailable() {

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    @SuppressWarnings("deprecation")
    public void showRatingDialog() {

        // The preference defaults to an empty string, so the prompt shows until Never is stored;
        // the comparison ignores case.
        SharedPreferences sp = getSharedPreferences("zallavel.photo.instacollage", MODE_PRIVATE);
        String strValue = sp.getString("rating", "");

        if (strValue.equalsIgnoreCase("Never")) {
            finish();
        } else {
            // The dialog is built in code: three buttons stacked vertically, followed by an empty
            // 50 px text view that serves as bottom spacing.
            final Dialog dialog = new Dialog(SplashActivity.this);
            dialog.setTitle("Love using this App?");
            LinearLayout ll = new LinearLayout(SplashActivity.this);
            ll.setOrientation(LinearLayout.VERTICAL);

            Button b1 = new Button(SplashActivity.this);
            b1.setText("Rate us 5 Star!!!");
            b1.setOnClickListener(new RateAppClickListener(this, dialog));
            ll.addView(b1);

            Button b2 = new Button(SplashActivity.this);
            b2.setPadding(0, 0, 0, 10);
            b2.setText("No, Thanx");
            b2.setOnClickListener(new DismissAndFinishClickListener(this, dialog));
            ll.addView(b2);

            Button b3 = new Button(SplashActivity.this);
            b3.setText("Never");
            b3.setOnClickListener(new RatingNeverClickListener(this, dialog));
            ll.addView(b3);

            TextView tv = new TextView(SplashActivity.this);
            tv.setText("");
            tv.setHeight(50);
            tv.setPadding(4, 0, 4, 10);
            ll.addView(tv);

            dialog.setContentView(ll);
            dialog.show();
        }
    }

    AdView adView;
    private InterstitialAd interstitialAd;

    /**
     * Shows the interstitial only once it has finished loading; a call made earlier does nothing.
     */
    public void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not call super here. Offline, the activity finishes at once; online, control
        // goes to showRatingDialog.
        if (isNetworkAvailable()) {
            showRatingDialog();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, which window features require.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_splash);

        findViewById(R.id.setting).setOnClickListener(
                new SplashToCollageClickListener(this));

        findViewById(R.id.allapps).setOnClickListener(
                new AllAppsClickListener(this));

        findViewById(R.id.img_share).setOnClickListener(
                new ShareClickListener(this));
        findViewById(R.id.img_colorart).setOnClickListener(
                new NewYearAppClickListener(this));
        findViewById(R.id.img_new).setOnClickListener(
                new LockScreenAppClickListener(this));
        findViewById(R.id.img_firefly).setOnClickListener(
                new ChristmasAppClickListener(this));
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The interstitial is created and starts loading during onCreate so it can be ready when
        // showInterstitial runs; its listener is attached after the load call.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest1);
        interstitialAd.setAdListener(new SplashAdListener(this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.splash, menu);
        return true;
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before super.onDestroy, matching the pause-before-super and
        // resume-after-super order below.
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        boolean rtnItem;
        // Two menu items open store pages through ACTION_VIEW intents with market URIs. Any other
        // item falls through to the default handling, and its result is returned.
        switch (item.getItemId()) {
            case R.id.action_settings:
                Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW);
                moreAppsIntent
                        .setData(Uri
                                .parse("market://search?q=pub:ExampleStudio"));
                startActivity(moreAppsIntent);
                rtnItem = true;
                break;
            case R.id.action_rate:
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.photo.instacollage")));
                rtnItem = true;
                break;
            default:
                rtnItem = super.onOptionsItemSelected(item);
        }
        return rtnItem;
    }

    @Override
    public void onPause() {
        adView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        adView.resume();
    }

}
