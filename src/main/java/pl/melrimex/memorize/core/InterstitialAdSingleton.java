package pl.melrimex.memorize.core;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * One interstitial ad shared by the app. Each loaded ad is shown at most once.
 */
public class InterstitialAdSingleton {

    private InterstitialAd ad;
    private static InterstitialAdSingleton instance = new InterstitialAdSingleton();

    private InterstitialAdSingleton() {
    }

    public static InterstitialAdSingleton getInstance() {
        return instance;
    }

    public void load(Context context, AdListener listener) {
        // No new request while an ad is pending or loaded, so the first listener stays in place.
        // An ad whose request failed is neither, and is replaced.
        if (ad == null || !ad.isLoaded() && !ad.isLoading()) {
            ad = new InterstitialAd(context);
            ad.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
            ad.setAdListener(listener);
            AdRequest adRequest = new AdRequest.Builder().build();
            ad.loadAd(adRequest);
        }
    }

    public boolean show() {
        if (ad == null || !ad.isLoaded())
            return false;
        ad.show();
        // Dropping the shown ad lets the next load call request a fresh one.
        ad = null;
        return true;
    }
}
