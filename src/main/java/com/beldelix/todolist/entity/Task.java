/*
 * ObjectBox entity that also serves as the list library's row model: the BatModel getters and
 * setters read and write the same public fields that are stored, so a change made through the list
 * is saved by putting the task.
 */
package com.beldelix.todolist.entity;

import com.yalantis.beamazingtoday.interfaces.BatModel;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * One stored task. type is the list it belongs to (TaskFragment.TYPE_*), order its row in that
 * list. Task_, TaskCursor and MyObjectBox are the code generated from this class.
 */
@Entity
public class Task implements BatModel {
    @Id
    public long id;
    public String name;
    public int type;
    public int order;
    public boolean isChecked;
    /**
     * Marks a task as deleted while it stays in the box; the tests expect such tasks not to be
     * shown.
     */
    public boolean isDelete;

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public void setOrder(int order) {
        this.order = order;
    }

    @Override
    public String getText() {
        return name;
    }

    @Override
    public boolean isChecked() {
        return isChecked;
    }

    @Override
    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
