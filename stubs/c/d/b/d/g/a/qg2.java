// Shortened name of the mobile-ads SDK's ad client factory (stand-in; holds nothing).
package c.d.b.d.g.a;

public class qg2 {
}
