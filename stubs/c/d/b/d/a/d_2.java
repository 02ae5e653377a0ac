// Shortened name of the mobile-ads SDK's AdRequest (stand-in); a_2 is its Builder, a() builds.
package c.d.b.d.a;

import com.google.android.gms.ads.AdRequest;

public class d_2 extends AdRequest {
    public static class a_2 {
        public d_2 a() {
            return new d_2();
        }
    }
}
