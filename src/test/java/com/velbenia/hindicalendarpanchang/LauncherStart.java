/*
 * Launches the app the way a device launcher would. controller() asks the package manager for the
 * single activity in this package that answers a MAIN/LAUNCHER intent, loads that class by name,
 * and drives it through Robolectric's setup(); launch() returns the live instance. The start test
 * draws the window's decor view into a bitmap and saves it as a PNG. Other tests call launch() and
 * controller() so they start whatever activity the manifest declares, without naming a class.
 */
package com.velbenia.hindicalendarpanchang;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The start: launches the activity that the manifest marks MAIN/LAUNCHER, as a phone does (the
 * Application first), and saves a screenshot to target/launcher.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LauncherStart {

    public static Activity launch() throws Exception {
        return controller().get();
    }

    public static ActivityController<? extends Activity> controller() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // setPackage limits the query to this app. The same intent is handed to buildActivity
        // below, so getIntent() inside the activity looks like a real launcher start.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> launchers = app.getPackageManager().queryIntentActivities(main, 0);
        // Fails when the manifest declares no launcher activity or more than one, so the class
        // loaded next is never ambiguous.
        assertEquals(1, launchers.size());
        Class<? extends Activity> type = Class.forName(launchers.get(0).activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, main).setup();
    }

    @Test
    public void start() throws Exception {
        Activity activity = launch();
        View root = activity.getWindow().getDecorView();
        // setup() has already measured and laid out the decor view, so its size is non-zero. The
        // target folder must exist, or the FileOutputStream constructor throws.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File("target", "launcher.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
