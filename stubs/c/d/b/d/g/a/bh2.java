// Shortened name of the mobile-ads SDK's client registry (stand-in): j.b is the client factory.
package c.d.b.d.g.a;

public class bh2 {
    public static final bh2 j = new bh2();
    public final qg2 b = new qg2();
}
