// Shortened name of Firebase Remote Config's settings (stand-in); b_2 is its builder, c_4 the
// minimum fetch interval in seconds.
package c.d.c.t;

public class l {
    public final long b;

    public l(b_2 builder, Object unused) {
        b = builder.c_4;
    }

    public static class b_2 {
        public long c_4 = c.d.c.t.q.k.j;
    }
}
