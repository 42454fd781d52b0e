/*
 * Shows and edits the tasks of one type as a BatRecyclerView list backed by an ObjectBox
 * Box<Task>. The type comes from the arguments set in newInstance. initData loads that type's
 * tasks into mGoals, which the adapter displays. Each BatListener callback first changes mGoals
 * and notifies the adapter, then adjusts the order field of stored tasks of that type, with order
 * 0 at the top. Clicks outside the rows revert the recycler view's animation.
 */
package com.beldelix.todolist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import java.util.ArrayList;
import java.util.List;

public class TaskFragment extends Fragment {
    /**
     * Values stored in Task.type; MainActivity creates one page for each.
     */
    public static final int TYPE_TODAY = 0;
    public static final int TYPE_BIG_EVENG = 1;
    public static final int TYPE_CUSTOM = 2;
    public static final int TYPE_DREAM = 3;
    /**
     * The list holds Task objects, and the listeners cast entries back to Task.
     */
    private List<BatModel> mGoals = new ArrayList<>();
    private BatRecyclerView mRecyclerView;
    private BatItemAnimator mAnimator;
    private BatAdapter mAdapter;
    /**
     * Set in initData; every listener writes through it, so none of them may run before the first
     * initData call.
     */
    private Box<Task> taskDB;
    private int type;

    private OnItemClickListener onItemClickListener = new OnItemClickListener() {
        @Override
        public void onClick(BatModel item, int position) {

        }

    };
    private BatListener batListener = new BatListener() {
        @Override
        public void add(String msg) {
            // Every shown row moves down one place to free position 0.
            for (BatModel batModel:mGoals) {
                batModel.setOrder(batModel.getOrder() + 1);
            }
            Task task = new Task();
            task.name = msg;
            task.type = type;
            task.order = 0;
            mGoals.add(0, task);
            // The codes passed to notify are 0 here, 1 in delete and 2 in the two moves.
            mAdapter.notify(0, 0);
            // The stored tasks of this type get the same +1 shift. The new task is put only
            // afterwards, so it is not in this result and keeps order 0.
            List<Task> tasks = taskDB.query().equal(Task_.type, type).build().find();
            for (Task task1:tasks) {
                task1.order += 1;
            }
            taskDB.put(tasks);
            taskDB.put(task);
        }

        @Override
        public void delete(int position) {
            // position indexes mGoals before the removal, so the cast entry is the row being
            // deleted.
            Task task = (Task) mGoals.get(position);
            mGoals.remove(position);
            mAdapter.notify(1, position);
            // Only tasks after the removed one close the gap. The bound is its position, which
            // equals its stored order; the order held in mGoals goes stale when others shift.
            List<Task> tasks = taskDB.query().equal(Task_.type, type).greater(Task_.order, position)
                    .build().find();
            for (Task task1:tasks) {
                task1.order -= 1;
            }
            taskDB.put(tasks);
            // Removed only after the shifted tasks are saved; the remove works from the task's id.
            taskDB.remove(task);
        }

        @Override
        public void move(int from, int to) {
            // Negative positions are ignored, and then no stored order changes either.
            if (from >= 0 && to >= 0 ) {
                mAnimator.setPosition(to);
                BatModel item = mGoals.get(from);
                mGoals.remove(item);
                mGoals.add(to, item);
                mAdapter.notify(2, from, to);
                // Swaps orders with the stored task at order to. Example: moving 2 to 3 gives that
                // task order 2 and the moved one order 3. A stored task at order to is expected. The
                // row shown in its place takes the same order.
                List<Task> tasks = taskDB.query().equal(Task_.type, type).equal(Task_.order, to)
                        .build().find();
                tasks.get(0).order = from;
                mGoals.get(from).setOrder(from);
                taskDB.put(tasks);
                // item is the same object held in mGoals, so setting its order here also updates
                // the row shown.
                Task task = (Task) item;
                task.order = to;
                taskDB.put(task);
                // One of the two positions is 0 here, so this scrolls to the top row.
                if (from == 0 || to == 0) {
                    mRecyclerView.getView().scrollToPosition(Math.min(from, to));
                }
            }
        }

        @Override
        public void setChecked(BatModel item, int from, int to) {
            // Only the list reorder is guarded; the stored orders below change even when a
            // position is negative.
            if (from >= 0 && to >= 0 ) {
                mAnimator.setPosition(to);
                mGoals.remove(item);
                mGoals.add(to, item);
                mAdapter.notify(2, from, to);
                if (from == 0 || to == 0)
                    mRecyclerView.getView().scrollToPosition(Math.min(from, to));
            }
            // Checked: the task moves to the bottom and takes the last order, and tasks after its
            // old slot move up (also when it is the bottom row already, from == to). Example: five
            // tasks, from 1 to 4, so orders 2 to 4 become 1 to 3 and the task gets 4.
            if (item.isChecked()) {
                Task task = (Task) item;
                // mGoals has already been reordered, so size - 1 is the index of the bottom row.
                task.order = mGoals.size() - 1;
                List<Task> tasks = taskDB.query().equal(Task_.type, type).greater(Task_.order, from)
                        .build().find();
                for (Task task1:tasks) {
                    task1.order -= 1;
                }
                // The query used order > from and the task's stored order is still from, so the
                // task is not among the shifted ones.
                taskDB.put(task);
                taskDB.put(tasks);
            } else {
                // Unchecked: the task goes to the top with order 0, and each stored task above its
                // old slot moves down one. Example: with from 3, orders 0, 1 and 2 become 1, 2 and
                // 3.
                List<Task> tasks = taskDB.query().equal(Task_.type, type).less(Task_.order, from)
                        .build().find();
                for (Task task1:tasks) {
                    task1.order += 1;
                }
                Task task = (Task) item;
                task.order = 0;
                taskDB.put(task);
                taskDB.put(tasks);
            }
        }
    };
    private OnOutsideClickedListener onOutsideClickedListener = new OnOutsideClickedListener() {
        @Override
        public void onOutsideClicked() {
            // Both outside-click handlers undo the animation on the list.
            mRecyclerView.revertAnimation();
        }
    };

    private View.OnClickListener onOtherAreaClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mRecyclerView.revertAnimation();
        }
    };


    /**
     * A fragment needs a public no-arg constructor to be recreated, so the type travels in the
     * arguments Bundle instead.
     */
    public TaskFragment(){

    }

    public static TaskFragment newInstance(int type) {
        TaskFragment fragment = new TaskFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // getArguments() is null for a fragment not made by newInstance, and this line would then
        // throw.
        type = getArguments().getInt("type");
        View view = inflater.inflate(R.layout.task_fragment, container, false);
        mRecyclerView = view.findViewById(R.id.bat_recycler_view);
        initRecyclerView();
    	// set listener to enable `add` action
        mRecyclerView.setAddItemListener(batListener);
    	// change some properties or use default. Optional
        mRecyclerView.setDividerColor(getResources().getColor(R.color.background));
        mRecyclerView.setPlusColor(getResources().getColor(R.color.text));
        mRecyclerView.setRadioButtonColor(getResources().getColor(R.color.text));
        mRecyclerView.setHint("请输入");
        mRecyclerView.setHintColor(getResources().getColor(R.color.hint));
        // Clicks on the fragment's root view, outside the list rows, also revert the animation.
        view.setOnClickListener(onOtherAreaClickListener);
        return view;
    }

    /**
     * Called by MainActivity's button. mRecyclerView is set in onCreateView, so the view must
     * already exist.
     */
    public void setFocusToHead() {
        mRecyclerView.setFocusToHead();
    }

    private void initRecyclerView() {
        RecyclerView recyclerView = mRecyclerView.getView();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // initAdapter creates mAnimator, which the adapter and setItemAnimator below both use, so
        // it has to run first.
        initAdapter();
        recyclerView.setAdapter(mAdapter);
        // The touch callback is given the same batListener as the adapter, so gestures go to one
        // set of handlers.
        BatCallback callback = new BatCallback(batListener);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(recyclerView);
        recyclerView.setItemAnimator(mAnimator);
    }

    private void initAdapter() {
        mAnimator = new BatItemAnimator();
        initData();
        mAdapter = new BatAdapter(mGoals, batListener, mAnimator)
                .setOnItemClickListener(onItemClickListener)
                .setOnOutsideClickListener(onOutsideClickedListener);
    }

    private void initData() {
    	// Loads only while mGoals is empty, so a view recreated on the same fragment keeps its
    	// in-memory list and earlier taskDB. An empty result means the query runs again next time.
    	if (mGoals.size() == 0) {
			taskDB = ((App) getActivity().getApplication()).getBoxStore().boxFor(Task.class);
			// Tasks marked isDelete are left out, and the rest are sorted by order first, then by
			// isChecked.
			List<Task> tasks = taskDB.query().equal(Task_.type, type).equal(Task_.isDelete, false)
					.order(Task_.order).order(Task_.isChecked).build().find();
			mGoals.addAll(tasks);
		}
    }
}
