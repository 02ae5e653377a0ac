// Shortened name of the mobile-ads SDK's base ad view (stand-in): a() destroy, c() pause, d() resume.
package c.d.b.d.a;

import android.content.Context;

import com.google.android.gms.ads.AdView;

public class h_2 extends AdView {
    public h_2(Context context) {
        super(context);
    }

    public void a() {
        destroy();
    }

    public void c() {
        pause();
    }

    public void d() {
        resume();
    }
}
