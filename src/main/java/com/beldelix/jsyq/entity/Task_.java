/*
 * Describes the Task entity to ObjectBox: its database name, numeric ID and class, plus each
 * property's position and model ID, how to read an object's id, and which cursor factory to use.
 * The static Property constants also serve queries such as equal(Task_.type, ...) in TaskFragment.
 * TaskCursor reads their ids when writing.
 */
package com.beldelix.jsyq.entity;

import com.beldelix.todolist.entity.Task;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Task_ implements EntityInfo<Task> {

    public static final String __DB_NAME = "Task";

    /**
     * Matches the ID given to Task in MyObjectBox.getModel().
     */
    public static final int __ENTITY_ID = 2;

    public static final String __ENTITY_NAME = "Task";

    public static final Class<Task> __ENTITY_CLASS = Task.class;

    public static final CursorFactory<Task> __CURSOR_FACTORY = new TaskCursor.Factory();

    @Internal
    static final TaskIdGetter __ID_GETTER = new TaskIdGetter();

    /**
     * Declared before the Property fields because they pass it to their constructors. Static
     * fields initialize in text order, so placing it below them would hand them null.
     */
    public static final Task_ __INSTANCE = new Task_();

    /**
     * The arguments are the entity, the position in __ALL_PROPERTIES, the model property ID, the
     * Java type and the name. For id, the last two also mark it as the ID property and give its
     * database name.
     */
    public static final Property<Task> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public static final Property<Task> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");
    public static final Property<Task> type = new Property<>(__INSTANCE, 2, 3, int.class, "type");
    public static final Property<Task> order = new Property<>(__INSTANCE, 3, 4, int.class, "order");
    public static final Property<Task> isChecked = new Property<>(__INSTANCE, 4, 5, boolean.class, "isChecked");
    public static final Property<Task> isDelete = new Property<>(__INSTANCE, 5, 6, boolean.class, "isDelete");

    /**
     * The array order follows the positions 0 to 5 given to the properties above.
     */
    public static final Property<Task>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            type,
            order,
            isChecked,
            isDelete,
    };

    public static final Property<Task> __ID_PROPERTY = id;

    @Override
    public Class<Task> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<Task>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Task> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<Task> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<Task> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    static final class TaskIdGetter implements IdGetter<Task> {
        @Override
        public long getId(Task object) {
            return object.id;
        }
    }

}
