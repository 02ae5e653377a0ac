/*
 * Robolectric test of the horoscope tab. Tapping a rashi must open HoroscopeFragment with today's
 * stored prediction and count as one ad action. Back must then remove the fragment and return to
 * the grid without showing the exit dialog.
 */
package com.velbenia.hindicalendarpanchang;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import app.ui.AppConfig;
import app.ui.HoroscopeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HoroscopeTest {

    /**
     * Goes through the GridView's item click with the adapter's own cell, then idles the main
     * looper so the fragment transaction has run before the caller looks at the container.
     */
    static void tapRashi(MainActivity a, int position) {
        GridView grid = a.findViewById(R.id.gv_Horoscope);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rashiOpensTodaysHoroscopeAndBackReturnsToTheGrid() throws Exception {
        // The unpadded d-M-yyyy form matches HoroscopeHi.HDate, for example 5-3-2020; the seeded
        // row is for rashi 1, वृषभ.
        String today = new SimpleDateFormat("d-M-yyyy").format(new Date());
        TestData.horoscope(today, 1, "आज का दिन शुभ है।");
        MainActivity a = (MainActivity) LauncherStart.launch();
        a.findViewById(R.id.rb_Horoscope).performClick();
        GridView grid = a.findViewById(R.id.gv_Horoscope);
        assertEquals(12, grid.getAdapter().getCount());
        int actions = AppConfig.adActionCount;

        tapRashi(a, 1);

        ViewGroup container = a.findViewById(R.id.ll_FragmentHoroscopeContainer);
        assertEquals(1, container.getChildCount());
        View page = container.getChildAt(0);
        assertEquals("वृषभ", LauncherScreenTest.text(page, R.id.tv_HoroscopeRashiName));
        assertEquals(today, LauncherScreenTest.text(page, R.id.tv_HoroscopeDate));
        assertEquals("आज का दिन शुभ है।", LauncherScreenTest.text(page, R.id.tv_Prediction));
        assertTrue(a.getSupportFragmentManager().getFragments().get(0) instanceof HoroscopeFragment);
        assertEquals(actions + 1, AppConfig.adActionCount);

        // Back must pop the fragment first: the container empties, the grid shows again and the
        // exit dialog stays closed.
        a.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, container.getChildCount());
        assertTrue(a.getSupportFragmentManager().getFragments().isEmpty());
        assertTrue(grid.isShown());
        assertTrue(!a.backDialog.isShowing());

        // Rashi 5 has no seeded row, so the prediction text is empty rather than absent.
        tapRashi(a, 5);
        assertEquals("", LauncherScreenTest.text(container.getChildAt(0), R.id.tv_Prediction));
    }
}
