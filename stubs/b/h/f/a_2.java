// Stands for androidx.core.content.ContextCompat under the shortened name the code was compiled
// against: b(context, id) is getColor, handed on to the served library.
package b.h.f;

import android.content.Context;

import androidx.core.content.ContextCompat;

public final class a_2 {
    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
