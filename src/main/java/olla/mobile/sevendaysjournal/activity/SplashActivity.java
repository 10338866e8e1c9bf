/*
 * Loads an interstitial ad while the splash layout shows, waits SPLASH_MILLIS, then either shows
 * the ad or opens MainActivity at once. SplashAdListener is given this activity so it can call
 * proceed once the ad is done.
 */
package olla.mobile.sevendaysjournal.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import olla.mobile.sevendaysjournal.R;

/**
 * 开屏页: shows the interstitial once it is loaded, then opens the article list.
 */
public class SplashActivity extends Activity {

    /**
     * Two seconds of splash, which is also the ad's only time to load before it is skipped.
     */
    private static final int SPLASH_MILLIS = 2000;

    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        interstitial = new InterstitialAd(this);
        interstitial.setAdListener(new SplashAdListener(this));
        interstitial.loadAd(new AdRequest.Builder().build());

        // After the wait the ad shows if it loaded, and its close proceeds; else this proceeds.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (interstitial.isLoaded()) {
                    interstitial.show();
                } else {
                    proceed();
                }
            }
        }, SPLASH_MILLIS);
    }

    /**
     * Package-private so SplashAdListener can call it; finish removes the splash, so back from the
     * list doesn't return to it.
     */
    void proceed() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
