package com.beldelix.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.yalantis.beamazingtoday.ui.widget.BatRecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

import devlight.io.library.ntb.NavigationTabBar;

/**
 * Jobs 1, 2 and 10 through MainActivity as the app starts it. testStart is also the README's
 * start command: it writes what the screen shows to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @After
    public void closeStore() {
        ((App) RuntimeEnvironment.getApplication()).getBoxStore().close();
    }

    @Test
    public void testStart() throws Exception {
        MainActivity activity = start();
        ViewPager pager = activity.findViewById(R.id.vp_content);
        assertEquals(4, pager.getAdapter().getCount());
        String[] titles = {"最近事情", "大事", "习惯", "梦想"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
        }
        NavigationTabBar bar = activity.findViewById(R.id.ntb);
        assertEquals(4, bar.getChildCount());
        assertTrue(pager.getChildAt(0) instanceof BatRecyclerView);

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
