// Stands for a shortened library helper that compares month names: p(text, name) is true when the
// two are the same once surrounding spaces are trimmed, ignoring case ("Jan " matches "jan").
package c.a.b.a;

public final class a_2 {
    public static boolean p(String text, String name) {
        return text != null && name != null && text.trim().equalsIgnoreCase(name.trim());
    }
}
