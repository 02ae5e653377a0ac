// Stand-in for the mobile-ads SDK's AdLoader: loadAd(request) loads through the loader that the
// builder internals made.
package com.google.android.gms.ads;

import android.content.Context;

import c.d.b.d.g.a.jh2;

public class AdLoader {
    private final jh2 loader;

    public AdLoader(Context context, jh2 loader) {
        this.loader = loader;
    }

    public void loadAd(AdRequest request) {
        loader.load(request);
    }
}
