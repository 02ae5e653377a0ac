// Shortened name of Firebase Remote Config's value container (stand-in); b() gives its builder,
// whose a holds the values and whose a() builds.
package c.d.c.t.q;

import org.json.JSONException;
import org.json.JSONObject;

public class f_2 {
    public final JSONObject configs;

    private f_2(JSONObject configs) {
        this.configs = configs;
    }

    public static b_2 b() {
        return new b_2();
    }

    public static class b_2 {
        public JSONObject a = new JSONObject();

        public f_2 a() throws JSONException {
            return new f_2(new JSONObject(a.toString()));
        }
    }
}
