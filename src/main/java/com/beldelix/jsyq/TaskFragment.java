/*
 * Shows the tasks of one type in a BatRecyclerView and keeps them in an ObjectBox Box<Task>.
 * newInstance stores the type in the arguments, and onCreateView reads it before initRecyclerView.
 * initRecyclerView builds the adapter, which loads only that type's rows. Each BatListener
 * callback first changes mGoals and tells the adapter, then rewrites the stored order fields to
 * match. mGoals holds Task objects typed as BatModel, and the listener casts them back and puts
 * those same objects into the store.
 */
package com.beldelix.jsyq;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beldelix.todolist.App;
import com.beldelix.todolist.entity.Task;
import com.beldelix.todolist.entity.Task_;
import com.yalantis.beamazingtoday.interfaces.BatModel;
import com.yalantis.beamazingtoday.listeners.BatListener;
import com.yalantis.beamazingtoday.listeners.OnItemClickListener;
import com.yalantis.beamazingtoday.listeners.OnOutsideClickedListener;
import com.yalantis.beamazingtoday.ui.adapter.BatAdapter;
import com.yalantis.beamazingtoday.ui.animator.BatItemAnimator;
import com.yalantis.beamazingtoday.ui.callback.BatCallback;
import com.yalantis.beamazingtoday.ui.widget.BatRecyclerView;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.List;

public class TaskFragment extends Fragment {

    public static final int TYPE_TODAY = 0;
    public static final int TYPE_BIG_EVENG = 1;
    public static final int TYPE_CUSTOM = 2;
    public static final int TYPE_DREAM = 3;

    private BatRecyclerView mRecyclerView;
    private BatAdapter mAdapter;
    private BatItemAnimator mAnimator;
    /**
     * The adapter is built on this list, so it is the one the listener mutates before each notify.
     * Every element must be a Task because the listener casts.
     */
    private List<BatModel> mGoals = new ArrayList<>();
    private int type;
    /**
     * Assigned only inside initData. Every listener method writes through it.
     */
    private Box<Task> taskDB;

    public static TaskFragment newInstance(int type) {
        TaskFragment fragment = new TaskFragment();
        Bundle bundle = new Bundle();
        // The key must match the one read in onCreateView.
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Must be set before initRecyclerView, because initData filters the query by this type.
        type = bundle.getInt("type");
        View view = inflater.inflate(R.layout.task_fragment, container, false);
        mRecyclerView = view.findViewById(R.id.bat_recycler_view);
        initRecyclerView();
        mRecyclerView.setAddItemListener(batListener);
        mRecyclerView.setDividerColor(getResources().getColor(R.color.background));
        mRecyclerView.setPlusColor(getResources().getColor(R.color.text));
        mRecyclerView.setRadioButtonColor(getResources().getColor(R.color.text));
        mRecyclerView.setHint("请输入");
        mRecyclerView.setHintColor(getResources().getColor(R.color.hint));
        view.setOnClickListener(onOtherAreaClickListener);
        return view;
    }

    public void setFocusToHead() {
        mRecyclerView.setFocusToHead();
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = mRecyclerView.getView();

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        recyclerView.setAdapter(mAdapter);
        // Swipe and drag gestures report to the same batListener, so they reach the store through
        // the same callbacks.
        new ItemTouchHelper(new BatCallback(batListener)).attachToRecyclerView(recyclerView);
        // mAnimator is created in initAdapter, which must run first.
        recyclerView.setItemAnimator(mAnimator);
    }

    private void initAdapter() {
        mAnimator = new BatItemAnimator();
        initData();
        mAdapter = new BatAdapter(mGoals, batListener, mAnimator).setOnItemClickListener(onItemClickListener)
                .setOnOutsideClickListener(onOutsideClickedListener);

    }

    private void initData() {
        // If the view is rebuilt while the fragment instance survives, mGoals is already filled.
        // Skipping the load then avoids duplicate rows.
        if (mGoals.size() == 0) {
            App app = (App) getActivity().getApplication();
            BoxStore store = app.getBoxStore();
            taskDB = store.boxFor(Task.class);
            // Returns rows of this type that are not flagged deleted, sorted by stored order first
            // and by isChecked second.
            List<Task> l = taskDB.query()
                    .equal(Task_.type, type)
                    .equal(Task_.isDelete, false)
                    .order(Task_.order)
                    .order(Task_.isChecked)
                    .build().find();
            mGoals.addAll(l);
        }
    }

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onClick(BatModel model, int position) {

        }
    };

    private BatListener batListener = new BatListener() {

        @Override
        public void add(String itemName) {
            // Moves every existing row down one so the new one can take order 0. For example,
            // orders 0,1,2 become 1,2,3.
            for (BatModel model : mGoals) {
                model.setOrder(model.getOrder() + 1);
            }

            Task task = new Task();
            task.name = itemName;
            task.type = type;
            task.order = 0;

            mGoals.add(0, task);
            // The first argument picks the kind of change: 0 here for an insert, 1 for a removal
            // and 2 for a move.
            mAdapter.notify(0, 0);

            // keep the stored order in sync
            List<Task> l = taskDB.query().equal(Task_.type, type).build().find();
            // The query has no isDelete filter, so flagged rows of this type shift too.
            for (Task t : l) {
                t.order = t.order + 1;
            }
            taskDB.put(l);
            // Saved after the shift, so the new task is not in l and keeps order 0.
            taskDB.put(task);
        }

        @Override
        public void delete(int position) {
            // Captured before removal so it can be removed from the store below.
            Task task = (Task) mGoals.get(position);
            mGoals.remove(position);
            mAdapter.notify(1, position);

            // keep the stored order in sync
            List<Task> l = taskDB.query().equal(Task_.type, type).greater(Task_.order, position).build().find();
            // Later tasks close the gap. The row's position is its stored order; the order held in
            // mGoals goes stale when others shift. For example, removing order 2 of 0..4 turns 3
            // and 4 into 2 and 3.
            for (Task t : l) {
                t.order = t.order - 1;
            }
            taskDB.put(l);
            // The row is removed from the store outright; its isDelete flag is not used here.
            taskDB.remove(task);
        }

        @Override
        public void move(int from, int to) {
            // Negative indices end the call before the list or the store changes.
            if (from < 0 || to < 0) return;
            mAnimator.setPosition(to);
            BatModel modelTo = mGoals.get(from);
            // Removing by object and re-inserting moves the row. For example, moving from 3 to 1
            // turns [a,b,c,d] into [a,d,b,c].
            mGoals.remove(modelTo);
            mGoals.add(to, modelTo);
            mAdapter.notify(2, from, to);


            // swap the stored order with the task currently at the target position
            List<Task> l = taskDB.query().equal(Task_.type, type).equal(Task_.order, to).build().find();
            // Assumes a stored task already holds order `to`. With none, get(0) throws. The row shown
            // in its place takes the same order.
            l.get(0).order = from;
            mGoals.get(from).setOrder(from);
            taskDB.put(l);
            Task task = (Task) modelTo;
            // The moved task is saved with the target index as its order.
            task.order = to;
            taskDB.put(task);


            // When either index is 0, Math.min gives 0, so the list scrolls back to its first row.
            if (from == 0 || to == 0) mRecyclerView.getView().scrollToPosition(Math.min(from, to));
        }

        @Override
        public void setChecked(BatModel model, int from, int to) {
            // Only the on-screen move is guarded. The stored order below is rewritten even when an
            // index is negative.
            if (from >= 0 && to >= 0) {
                mAnimator.setPosition(to);
                mGoals.remove(model);
                mGoals.add(to, model);
                mAdapter.notify(2, from, to);
                if (from == 0 || to == 0) mRecyclerView.getView().scrollToPosition(Math.min(from, to));
            }

            // keep the stored order in sync
            if (model.isChecked()) {
                Task change = (Task) model;
                change.order = mGoals.size() - 1;
                // The store still holds the old order `from` for this task, so strict greater-than
                // leaves it out of l.
                List<Task> l = taskDB.query().equal(Task_.type, type).greater(Task_.order, from).build().find();
                for (Task t : l) {
                    t.order = t.order - 1;
                }
                taskDB.put(change);
                taskDB.put(l);
            } else {
                List<Task> l = taskDB.query().equal(Task_.type, type).less(Task_.order, from).build().find();
                for (Task t : l) {
                    t.order = t.order + 1;
                }
                Task change = (Task) model;
                change.order = 0;
                taskDB.put(change);
                taskDB.put(l);
            }
        }
    };

    private OnOutsideClickedListener onOutsideClickedListener = new OnOutsideClickedListener() {
        @Override
        public void onOutsideClicked() {
            // Taps outside any item and taps on the page root (below) both undo the same list
            // animation.
            mRecyclerView.revertAnimation();
        }
    };

    private View.OnClickListener onOtherAreaClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mRecyclerView.revertAnimation();
        }
    };
}
