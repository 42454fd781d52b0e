/*
 * Stand-in for the BeAmazingToday list library's BatRecyclerView (no registry here serves that
 * library): a head row, a plus button and an input field that adds what is typed, above a
 * RecyclerView of the rows.
 */
package com.yalantis.beamazingtoday.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.widget.CompoundButtonCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yalantis.beamazingtoday.listeners.BatListener;

public class BatRecyclerView extends LinearLayout {
    private final TextView mPlus;
    private final EditText mInput;
    private final RecyclerView mRecyclerView;
    private BatListener mListener;
    private ColorStateList mRadioButtonColor;

    public BatRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout head = new LinearLayout(context);
        head.setGravity(Gravity.CENTER_VERTICAL);
        mPlus = new TextView(context);
        mPlus.setText("+");
        mPlus.setTextSize(28);
        mPlus.setPadding(32, 0, 32, 0);
        mInput = new EditText(context);
        mInput.setSingleLine();
        mInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        head.addView(mPlus);
        head.addView(mInput, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        addView(head);
        mRecyclerView = new RecyclerView(context);
        addView(mRecyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        mPlus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                add();
            }
        });
        mInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                add();
                return true;
            }
        });
        // A tap on the list's empty area counts as a tap on this view.
        final GestureDetector emptyAreaTaps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent event) {
                return mRecyclerView.findChildViewUnder(event.getX(), event.getY()) == null && performClick();
            }
        });
        mRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
                emptyAreaTaps.onTouchEvent(event);
                return false;
            }
        });
        // Each row's first child is its radio button.
        mRecyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                CompoundButtonCompat.setButtonTintList(
                        (CompoundButton) ((ViewGroup) view).getChildAt(0), mRadioButtonColor);
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {

            }
        });
    }

    private void add() {
        String text = mInput.getText().toString();
        if (!text.trim().isEmpty()) {
            mListener.add(text);
            mInput.setText("");
        }
    }

    public RecyclerView getView() {
        return mRecyclerView;
    }

    public void setAddItemListener(BatListener listener) {
        mListener = listener;
    }

    public void setHint(String hint) {
        mInput.setHint(hint);
    }

    public void setHintColor(int color) {
        mInput.setHintTextColor(color);
    }

    public void setPlusColor(int color) {
        mPlus.setTextColor(color);
    }

    public void setRadioButtonColor(int color) {
        mRadioButtonColor = ColorStateList.valueOf(color);
    }

    public void setDividerColor(int color) {
        GradientDrawable line = new GradientDrawable();
        line.setColor(color);
        line.setSize(1, 2);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), VERTICAL);
        divider.setDrawable(line);
        mRecyclerView.addItemDecoration(divider);
    }

    /**
     * Shows the top of the list and puts the keyboard on the input field.
     */
    public void setFocusToHead() {
        mRecyclerView.scrollToPosition(0);
        mInput.requestFocus();
        inputMethodManager().showSoftInput(mInput, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * The input field loses the focus and the keyboard closes.
     */
    public void revertAnimation() {
        mInput.clearFocus();
        inputMethodManager().hideSoftInputFromWindow(mInput.getWindowToken(), 0);
    }

    private InputMethodManager inputMethodManager() {
        return (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
