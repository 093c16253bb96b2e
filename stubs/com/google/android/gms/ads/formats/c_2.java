// Stand-in for the ad service's native ad options (no ad service here): they carry nothing.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.r;

public class c_2 {
    public static class a_2 {
        public a_2 a(r videoOptions) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
