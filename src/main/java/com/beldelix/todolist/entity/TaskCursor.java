/*
 * Writes Task objects into the store. The Factory that Task_ exposes creates one TaskCursor for
 * each native cursor handle. put flattens a Task's fields into one native collect call, keyed by
 * the property ids taken from Task_.
 */
package com.beldelix.todolist.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor for "Task".
 */
public final class TaskCursor extends Cursor<Task> {
    private final static Task_.TaskIdGetter ID_GETTER = Task_.__ID_GETTER;

    /**
     * Property ids are cached once at class load and equal the model ids in MyObjectBox; for
     * example, name is 2.
     */
    private final static int __ID_name = Task_.name.id;
    private final static int __ID_type = Task_.type.id;
    private final static int __ID_order = Task_.order.id;
    private final static int __ID_isChecked = Task_.isChecked.id;
    private final static int __ID_isDelete = Task_.isDelete.id;

    @Override
    public final long getId(Task entity) {
        return ID_GETTER.getId(entity);
    }

    public TaskCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Task_.__INSTANCE, boxStore);
    }

    @Override
    public final long put(Task entity) {
        String name = entity.name;
        // A property id of 0 makes collect ignore the slot, so a null name is left unwritten.
        int __id1 = name != null ? __ID_name : 0;

        // Unused value slots get id 0 and null or 0. Booleans are sent as 1 or 0, so a checked
        // task sends isChecked as 1.
        long __assignedId = collect313311(cursor, entity.id, PUT_FLAG_FIRST | PUT_FLAG_COMPLETE, __id1, name, 0, null, 0, null, 0, null, __ID_type, entity.type, __ID_order, entity.order, __ID_isChecked, entity.isChecked ? 1 : 0, __ID_isDelete, entity.isDelete ? 1 : 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // The id the store returns is copied back, so after put the Task holds its assigned id.
        entity.id = __assignedId;
        return __assignedId;
    }

    /**
     * @internal
     */
    @Internal
    static final class Factory implements CursorFactory<Task> {
        @Override
        public Cursor<Task> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new TaskCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
