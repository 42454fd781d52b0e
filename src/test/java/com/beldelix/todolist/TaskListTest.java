/*
 * Robolectric tests that work page 0, which shows TYPE_TODAY tasks, through its input, radio
 * buttons, drags and swipes, and compare both the rows shown and the stored orders. New tasks go
 * on top. Checking a row sends it to the bottom and unchecking sends it to the top. A drag swaps
 * neighbours, and a swipe deletes a row and closes the gap in the orders. At start the page shows
 * only the non-deleted tasks of its type, by order.
 */
package com.beldelix.todolist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.beldelix.todolist.entity.Task;
import com.yalantis.beamazingtoday.ui.widget.BatRecyclerView;

import org.junit.Test;

/**
 * Jobs 3 to 9 on the task lists, each checking the rows shown and what the store holds.
 */
public class TaskListTest extends AppTest {

    /**
     * Presses Done on the input as the keyboard would; blank text adds no task.
     */
    private static void confirm(BatRecyclerView page, String text) {
        input(page).setText(text);
        input(page).onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle(1000);
    }

    /**
     * A long press on the row, then a drag down past the next row's middle.
     */
    private static void drag(BatRecyclerView page, int position) {
        // A 1000 ms hold, then a move of 1.5 rows: with rows 100 px high, row 0's centre goes from
        // 50 to 200, past row 1's middle at 150 but short of row 2's at 250, so the row moves down
        // one place only.
        float[] at = center(row(page, position));
        touch(page, 1000, at[0], at[1], at[0], at[1] + 1.5f * row(page, position).getHeight());
    }

    private static void swipe(BatRecyclerView page, int position) {
        float[] at = center(row(page, position));
        // A quick horizontal move over 80% of the width with no hold, which ItemTouchHelper takes
        // as a swipe, not a drag.
        touch(page, 0, at[0], at[1], at[0] + page.getWidth() * 0.8f, at[1]);
    }

    @Test
    public void testButtonFocusesInput() {
        MainActivity activity = start();
        EditText input = input(page(activity, 0));
        input.clearFocus();
        tap(activity.findViewById(R.id.fab));
        assertTrue(input.hasFocus());
    }

    @Test
    public void testAddPutsNewestOnTop() {
        BatRecyclerView page = page(start(), 0);
        confirm(page, "a");
        confirm(page, "b");
        // Blank text adds nothing, so two rows remain.
        confirm(page, "");
        assertEquals("b a", rows(page));
        // The newest task takes order 0 and the older one is shifted to 1.
        assertEquals("b0 a1", stored(TaskFragment.TYPE_TODAY));
        // The input is cleared after each add.
        assertEquals("", input(page).getText().toString());
    }

    @Test
    public void testCheckMovesDownAndUncheckMovesUp() {
        put(TaskFragment.TYPE_TODAY, "a", "b", "c");
        BatRecyclerView page = page(start(), 0);
        tap(radioButton(page, 0));
        // Checking a at the top sends it to order 2, and b and c each rise one place.
        assertEquals("b c a+", rows(page));
        assertEquals("b0 c1 a2+", stored(TaskFragment.TYPE_TODAY));

        // The checked row now sits at position 2; unchecking it sends it back to the top and
        // restores orders 0, 1, 2.
        tap(radioButton(page, 2));
        assertEquals("a b c", rows(page));
        assertEquals("a0 b1 c2", stored(TaskFragment.TYPE_TODAY));
    }

    @Test
    public void testCheckBottomRowKeepsItThere() {
        put(TaskFragment.TYPE_TODAY, "a", "b", "c");
        tap(radioButton(page(start(), 0), 2));
        // The second start() opens a new activity that reads the shared store, so this shows the
        // stored state: c stays last and checked.
        assertEquals("a b c+", rows(page(start(), 0)));
    }

    @Test
    public void testDragSwapsOrders() {
        put(TaskFragment.TYPE_TODAY, "a", "b", "c");
        BatRecyclerView page = page(start(), 0);
        drag(page, 0);
        // a and b swap both on screen and in their stored orders, and c keeps order 2.
        assertEquals("b a c", rows(page));
        assertEquals("b0 a1 c2", stored(TaskFragment.TYPE_TODAY));
    }

    @Test
    public void testSwipeDeletes() {
        put(TaskFragment.TYPE_TODAY, "a", "b", "c");
        BatRecyclerView page = page(start(), 0);
        swipe(page, 1);
        // Deleting the middle row renumbers c from 2 to 1, leaving no gap in the orders.
        assertEquals("a c", rows(page));
        assertEquals("a0 c1", stored(TaskFragment.TYPE_TODAY));
    }

    @Test
    public void testDragAfterDeletesKeepsOrders() {
        BatRecyclerView page = page(start(), 0);
        confirm(page, "c");
        confirm(page, "b");
        confirm(page, "a");
        swipe(page, 0);
        swipe(page, 0);
        confirm(page, "d");
        drag(page, 0);
        // Trace: adding c, b and a gives a0 b1 c2; two swipes at the top leave c0; adding d gives
        // d0 c1; dragging d down gives c0 d1, so the orders stay dense after deletes.
        assertEquals("c d", rows(page));
        assertEquals("c0 d1", stored(TaskFragment.TYPE_TODAY));
    }

    @Test
    public void testStartShowsStoredListOfItsType() {
        String[] names = {"b", "x", "gone", "a"};
        int[] types = {TaskFragment.TYPE_TODAY, TaskFragment.TYPE_BIG_EVENG, TaskFragment.TYPE_TODAY,
                TaskFragment.TYPE_TODAY};
        int[] orders = {1, 0, 0, 0};
        for (int i = 0; i < names.length; i++) {
            Task task = new Task();
            task.name = names[i];
            task.type = types[i];
            task.order = orders[i];
            task.isDelete = names[i].equals("gone");
            box().put(task);
        }
        // x has another type and gone is marked deleted, so page 0 shows a at order 0 above b at
        // order 1, although b was put first.
        assertEquals("a b", rows(page(start(), 0)));
    }

    @Test
    public void testTapOutsideInputTakesFocus() {
        put(TaskFragment.TYPE_TODAY, "a");
        MainActivity activity = start();
        BatRecyclerView page = page(activity, 0);
        tap(activity.findViewById(R.id.fab));
        tap(row(page, 0));
        // A tap on a row takes the focus away from the input.
        assertFalse(input(page).hasFocus());

        tap(activity.findViewById(R.id.fab));
        float[] at = center(page);
        // A point a quarter of the page's height below its middle lies under the single row, on
        // the list's empty area, and a tap there also takes the focus away.
        touch(page, 0, at[0], at[1] + page.getHeight() / 4f, at[0], at[1] + page.getHeight() / 4f);
        assertFalse(input(page).hasFocus());
    }
}
