/*
 * Opens the asset-packaged SQLite database HPCData3.db, schema version 1, through
 * SQLiteAssetHelper.
 */
package app.data;

import android.content.Context;

public class PanchangDbHelper extends com.readystatesoftware.sqliteasset.SQLiteAssetHelper {
    public PanchangDbHelper(Context context) {
        super(context, "HPCData3.db", null, 1);
    }
}
