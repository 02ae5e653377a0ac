// Shortened name of the app-rating library's settings: a and b are the days and launches to wait
// after "later", c is set once the prompt has been checked in this process; a(context) resets the
// stored rating data (preferences "apprater").
package i.a.a;

import android.content.Context;

public final class e_2 {
    public static int a = 3;
    public static int b = 7;
    public static boolean c;

    public static void a(Context context) {
        context.getSharedPreferences("apprater", Context.MODE_PRIVATE).edit()
                .remove("dontshowagain").remove("remindmelater")
                .remove("launch_count").remove("date_firstlaunch").commit();
    }
}
