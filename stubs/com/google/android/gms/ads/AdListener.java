// Stand-in for the ad service's listener (no ad service here): d() loaded, a() closed, a(int) failed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void d() {
    }

    public void a() {
    }

    public void a(int errorCode) {
    }
}
