// Stand-in for the ad service's video controller (no ad service here): the test ad has no video.
package com.google.android.gms.ads;

public class q {
    public boolean a() {
        return false;
    }

    public void a(a_2 callbacks) {
    }

    public abstract static class a_2 {
        public void a() {
        }
    }
}
