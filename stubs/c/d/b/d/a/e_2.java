// Shortened name of the mobile-ads SDK's AdSize (stand-in); b(context, width) gives the anchored
// adaptive banner size for a width in dp.
package c.d.b.d.a;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public class e_2 extends AdSize {
    public e_2(int width, int height) {
        super(width, height);
    }

    public static e_2 b(Context context, int width) {
        return new e_2(width, Math.max(50, Math.min(90, width * 15 / 100)));
    }
}
