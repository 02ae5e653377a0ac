// Shortened name of the mobile-ads SDK's native-ad options (stand-in; holds nothing).
package c.d.b.d.g.a;

public class sa {
}
