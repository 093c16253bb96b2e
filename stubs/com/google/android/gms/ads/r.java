// Stand-in for the ad service's video options (no ad service here): they carry nothing.
package com.google.android.gms.ads;

public class r {
    public static class a_2 {
        public a_2 a(boolean startMuted) {
            return this;
        }

        public r a() {
            return new r();
        }
    }
}
