/*
 * Stand-in for the BeAmazingToday list library's BatAdapter (no registry here serves that
 * library): one row per model of the given list, a radio button for its checked state beside its
 * text.
 */
package com.yalantis.beamazingtoday.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.yalantis.beamazingtoday.interfaces.BatModel;
import com.yalantis.beamazingtoday.listeners.BatListener;
import com.yalantis.beamazingtoday.listeners.OnItemClickListener;
import com.yalantis.beamazingtoday.listeners.OnOutsideClickedListener;
import com.yalantis.beamazingtoday.ui.animator.BatItemAnimator;

import java.util.List;

public class BatAdapter extends RecyclerView.Adapter<BatAdapter.ViewHolder> {
    private final List<BatModel> mItems;
    private final BatListener mListener;
    private OnItemClickListener mOnItemClickListener;
    private OnOutsideClickedListener mOnOutsideClickListener;

    public BatAdapter(List<BatModel> items, BatListener listener, BatItemAnimator animator) {
        mItems = items;
        mListener = listener;
    }

    public BatAdapter setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        return this;
    }

    public BatAdapter setOnOutsideClickListener(OnOutsideClickedListener listener) {
        mOnOutsideClickListener = listener;
        return this;
    }

    /**
     * type 0: an item inserted at positions[0]; 1: removed at positions[0]; 2: moved from
     * positions[0] to positions[1], and bound again there.
     */
    public void notify(int type, int... positions) {
        switch (type) {
            case 0:
                notifyItemInserted(positions[0]);
                break;
            case 1:
                notifyItemRemoved(positions[0]);
                break;
            case 2:
                notifyItemMoved(positions[0], positions[1]);
                // With a payload the row is bound again in its own view, so a dragged row stays held.
                notifyItemChanged(positions[1], mItems.get(positions[1]));
                break;
            default:
                break;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(parent.getContext());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = holder.getAdapterPosition();
                mOnOutsideClickListener.onOutsideClicked();
                mOnItemClickListener.onClick(mItems.get(position), position);
            }
        });
        holder.radioButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int from = holder.getAdapterPosition();
                BatModel model = mItems.get(from);
                model.setChecked(!model.isChecked());
                mListener.setChecked(model, from, model.isChecked() ? mItems.size() - 1 : 0);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.radioButton.setChecked(mItems.get(position).isChecked());
        holder.text.setText(mItems.get(position).getText());
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final RadioButton radioButton;
        final TextView text;

        ViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setBackgroundColor(Color.WHITE);
            row.setPadding(16, 16, 16, 16);
            radioButton = new RadioButton(context);
            text = new TextView(context);
            text.setTextColor(Color.BLACK);
            row.addView(radioButton);
            row.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
