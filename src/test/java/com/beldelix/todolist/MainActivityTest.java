/*
 * Robolectric tests of the activity's frame. They check the start screen's pager, page titles and
 * tab bar, and check that a tab tap shows its page and the floating button focuses that page's
 * input, also after the activity is recreated. They also check that the pager ignores swipes until
 * setSlide(true). testStart also draws the whole window into a bitmap and saves it as a PNG.
 */
package com.beldelix.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.beldelix.todolist.widget.TDLViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.FileOutputStream;

import devlight.io.library.ntb.NavigationTabBar;

/**
 * Jobs 1, 2 and 10 through MainActivity as the app starts it. testStart is also the README's
 * start command: it writes what the screen shows to target/start.png.
 */
public class MainActivityTest extends AppTest {

    @Test
    public void testStart() throws Exception {
        MainActivity activity = start();
        assertEquals(Color.TRANSPARENT, activity.getWindow().getStatusBarColor());
        ViewPager pager = activity.findViewById(R.id.vp_content);
        // Four pages, each with its title below, and one tab view per page in the bar.
        assertEquals(4, pager.getAdapter().getCount());
        String[] titles = {"最近事情", "大事", "习惯", "梦想"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], pager.getAdapter().getPageTitle(i));
        }
        NavigationTabBar bar = activity.findViewById(R.id.ntb);
        assertEquals(4, bar.getChildCount());
        // Page 0 is the one shown at start.
        assertTrue(page(activity, 0).isShown());

        View screen = activity.getWindow().getDecorView();
        // Sized to the laid-out decor view, so the image holds the whole window; PNG is lossless
        // and ignores the quality of 100.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the directory the tests run in.
        try (FileOutputStream out = new FileOutputStream("start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void testTabShowsPageAndButtonFocusesIt() {
        // Kept as a controller instead of calling start(), so that the test can recreate the
        // activity later.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        idle(0);
        NavigationTabBar bar = activity.findViewById(R.id.ntb);
        float[] at = center(bar);
        // At 2.5 quarters of the width the tap hits the middle of the third of four equal tabs:
        // with a width of 400, x is 250, inside tab 2 at 200 to 300.
        touch(bar, 0, bar.getWidth() * 2.5f / 4, at[1], bar.getWidth() * 2.5f / 4, at[1]);
        ViewPager pager = activity.findViewById(R.id.vp_content);
        assertEquals(2, pager.getCurrentItem());

        // The button focuses the input of the page shown now, page 2, not page 0.
        tap(activity.findViewById(R.id.fab));
        assertTrue(input(page(activity, 2)).hasFocus());

        // Recreated, as on a rotation: the pager shows the restored pages.
        activity = controller.recreate().get();
        idle(0);
        // The current page, 2, survives the recreation, so the button still focuses that page's
        // input.
        tap(activity.findViewById(R.id.fab));
        assertTrue(input(page(activity, 2)).hasFocus());
    }

    @Test
    public void testPagerTakesNoSwipeUntilSetSlide() {
        // One task on page 1, so after the swipe there is a row to tap there.
        put(TaskFragment.TYPE_BIG_EVENG, "a");
        MainActivity activity = start();
        TDLViewPager pager = activity.findViewById(R.id.vp_content);
        float[] at = center(pager);
        // Right to left from 90% to 10% of the width, a swipe that would bring the next page if
        // the pager took swipes.
        touch(pager, 0, pager.getWidth() * 0.9f, at[1], pager.getWidth() * 0.1f, at[1]);
        assertEquals(0, pager.getCurrentItem());

        pager.setSlide(true);
        touch(pager, 0, pager.getWidth() * 0.9f, at[1], pager.getWidth() * 0.1f, at[1]);
        // After setSlide(true) the same swipe moves one page on.
        assertEquals(1, pager.getCurrentItem());
        // A tap still reaches the page.
        tap(radioButton(page(activity, 1), 0));
        // Checking the only row, which is also the bottom one, keeps it in place, so the page
        // reads "a+".
        assertEquals("a+", rows(page(activity, 1)));
    }
}
