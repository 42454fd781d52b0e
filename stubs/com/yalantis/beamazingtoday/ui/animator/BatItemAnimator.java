/*
 * Stand-in for the BeAmazingToday list library's BatItemAnimator (no registry here serves that
 * library): the default animations, with the row that a move brings to the marked position drawn
 * above the others while it moves.
 */
package com.yalantis.beamazingtoday.ui.animator;

import android.support.v4.view.ViewCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;

public class BatItemAnimator extends DefaultItemAnimator {
    private int mPosition = RecyclerView.NO_POSITION;

    public void setPosition(int position) {
        mPosition = position;
    }

    @Override
    public boolean animateMove(RecyclerView.ViewHolder holder, int fromX, int fromY, int toX, int toY) {
        ViewCompat.setTranslationZ(holder.itemView, holder.getAdapterPosition() == mPosition ? 1 : 0);
        return super.animateMove(holder, fromX, fromY, toX, toY);
    }

    @Override
    public void onMoveFinished(RecyclerView.ViewHolder item) {
        ViewCompat.setTranslationZ(item.itemView, 0);
    }
}
