// Stand-in for the ad service's native ad (no ad service here): a test ad with a headline only.
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.q;

public class j {
    private final String headline;

    public j(String headline) {
        this.headline = headline;
    }

    public void a() {
    }

    public String b() {
        return null;
    }

    public String c() {
        return null;
    }

    public String d() {
        return null;
    }

    public String e() {
        return headline;
    }

    public Icon f() {
        return null;
    }

    public Double i() {
        return null;
    }

    public q k() {
        return new q();
    }

    public abstract static class Icon {
        public abstract Drawable a();
    }

    public interface a_2 {
        void a(j ad);
    }
}
