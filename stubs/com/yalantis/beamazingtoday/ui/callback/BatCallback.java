/*
 * Stand-in for the BeAmazingToday list library's BatCallback (no registry here serves that
 * library): a row dragged up or down moves one place at a time, a row swiped aside is deleted.
 */
package com.yalantis.beamazingtoday.ui.callback;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import com.yalantis.beamazingtoday.listeners.BatListener;

public class BatCallback extends ItemTouchHelper.SimpleCallback {
    private final BatListener mListener;

    public BatCallback(BatListener listener) {
        super(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
        mListener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {
        int from = viewHolder.getAdapterPosition();
        mListener.move(from, from + Integer.signum(target.getAdapterPosition() - from));
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        mListener.delete(viewHolder.getAdapterPosition());
    }
}
