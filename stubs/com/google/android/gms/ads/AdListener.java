// Stand-in for Google's mobile ads (no ad network here): told when an ad closes.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
