/*
 * Robolectric base class for the UI tests. start builds MainActivity and runs its pending work.
 * The page helpers find a pager page's list view by the fragment tag and reach its input and rows
 * through fixed child indices. Touches are MotionEvents sent to the root view, with the main
 * looper's clock moved forward between them. All helpers share the one store reached through App,
 * which is closed after each test.
 */
package com.beldelix.todolist;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.beldelix.todolist.entity.Task;
import com.beldelix.todolist.entity.Task_;
import com.yalantis.beamazingtoday.ui.widget.BatRecyclerView;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import io.objectbox.Box;

/**
 * Starts MainActivity as the app does, and works it with touches as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Robolectric makes a new App, and so a new BoxStore, for each test; ObjectBox allows one open
     * store per directory in a process, so the old one is closed here.
     */
    @After
    public void closeStore() {
        ((App) RuntimeEnvironment.getApplication()).getBoxStore().close();
    }

    static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main-looper tasks already due, such as the first layout, without moving the
        // clock.
        idle(0);
        return activity;
    }

    /**
     * Moves the main looper's clock forward by millis and runs every task that falls due in that
     * time, which is how animations, posted clicks and long-press timeouts happen in these tests.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Box<Task> box() {
        return ((App) RuntimeEnvironment.getApplication()).getBoxStore().boxFor(Task.class);
    }

    /**
     * Gives the tasks orders 0, 1, 2… in the order of the names, so put(t, "a", "b") stores a0 and
     * b1; ids stay 0, so each put inserts a new task.
     */
    static void put(int type, String... names) {
        for (int i = 0; i < names.length; i++) {
            Task task = new Task();
            task.name = names[i];
            task.type = type;
            task.order = i;
            box().put(task);
        }
    }

    /**
     * The stored tasks of a type by order, each as its name and order, "+" when checked.
     */
    static String stored(int type) {
        StringBuilder text = new StringBuilder();
        // Reads the box, not the screen, and filters on type only, so tasks with isDelete set are
        // included; a at order 0 and a checked b at order 1 give "a0 b1+".
        for (Task task : box().query().equal(Task_.type, type).order(Task_.order).build().find()) {
            text.append(task.name).append(task.order).append(task.isChecked ? "+ " : " ");
        }
        return text.toString().trim();
    }

    static BatRecyclerView page(Activity activity, int position) {
        // FragmentPagerAdapter tags its fragments with the pager id and the position; each
        // fragment's root view is taken to be the page's BatRecyclerView.
        return (BatRecyclerView) ((MainActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_content + ":" + position).getView();
    }

    static EditText input(BatRecyclerView page) {
        // Child 0 of the page is the head row, and child 1 of the head row is the input field.
        return (EditText) ((ViewGroup) page.getChildAt(0)).getChildAt(1);
    }

    static ViewGroup row(BatRecyclerView page, int position) {
        // Gives null for a row that is not laid out, for example one scrolled off screen, so
        // callers use only visible rows.
        return (ViewGroup) page.getView().getLayoutManager().findViewByPosition(position);
    }

    static RadioButton radioButton(BatRecyclerView page, int position) {
        return (RadioButton) row(page, position).getChildAt(0);
    }

    /**
     * The rows shown, each as its text, "+" when its radio button is checked.
     */
    static String rows(BatRecyclerView page) {
        // Lets item animations and pending adapter updates finish, so the row views match the
        // adapter.
        idle(1000);
        StringBuilder text = new StringBuilder();
        RecyclerView list = page.getView();
        // Walks adapter positions, not child views, so the text follows list order even after
        // views were moved; child 1 of a row is its text, so an unchecked a and a checked b give
        // "a b+".
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            text.append(((TextView) row(page, i).getChildAt(1)).getText())
                    .append(radioButton(page, i).isChecked() ? "+ " : " ");
        }
        return text.toString().trim();
    }

    static float[] center(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // These are window coordinates, which fit the events because touch sends them to the root
        // view, whose origin is the window's.
        return new float[]{location[0] + view.getWidth() / 2f, location[1] + view.getHeight() / 2f};
    }

    static void tap(View view) {
        float[] at = center(view);
        // With no hold and no movement the gesture is a plain tap, and the idle at the end of
        // touch lets the posted click run.
        touch(view, 0, at[0], at[1], at[0], at[1]);
    }

    /**
     * Presses the window at the first point, holds for holdMillis, moves in ten steps to the
     * second point and lifts there.
     */
    static void touch(View inWindow, long holdMillis, float x1, float y1, float x2, float y2) {
        View root = inWindow.getRootView();
        // Every event of the gesture carries this down time as its start.
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1, y1, 0));
        // A hold longer than the long-press timeout lets ItemTouchHelper start a drag before the
        // first move.
        idle(holdMillis);
        // A tap sends no moves, so no touch slop is crossed; otherwise each step adds a tenth of
        // the distance, for example 0 to 100 goes 10, 20 and so on to 100, with 20 ms between
        // steps.
        for (int i = 1; i <= 10 && (x1 != x2 || y1 != y2); i++) {
            idle(20);
            root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                    MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                MotionEvent.ACTION_UP, x2, y2, 0));
        // Gives flings, settling pages, animations and posted clicks time to finish before the
        // test checks.
        idle(1000);
    }
}
