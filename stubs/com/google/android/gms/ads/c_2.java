// Stand-in for the ad service's native ad loader (no ad service here): a load hands the listener a
// test ad, with a headline only and no video, on the main looper after the call returns.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.j;

public class c_2 {
    private final j.a_2 adListener;

    private c_2(j.a_2 adListener) {
        this.adListener = adListener;
    }

    public void a(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.a(new j("Test ad"));
                }
            }
        });
    }

    public static class a_2 {
        private j.a_2 adListener;

        public a_2(Context context, String adUnitId) {
        }

        public a_2 a(j.a_2 adListener) {
            this.adListener = adListener;
            return this;
        }

        public a_2 a(com.google.android.gms.ads.formats.c_2 options) {
            return this;
        }

        public a_2 a(AdListener listener) {
            return this;
        }

        public c_2 a() {
            return new c_2(adListener);
        }
    }
}
