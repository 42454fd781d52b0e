/*
 * Describes the Task entity to ObjectBox at runtime through static fields: its name, entity id,
 * six Property descriptors, the id getter and the cursor factory. The EntityInfo methods only
 * return those fields. MyObjectBox registers __INSTANCE with the store builder, and TaskCursor
 * reads property ids and the id getter from here. Every id must therefore stay equal to the ones
 * in the MyObjectBox model.
 */
package com.beldelix.todolist.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * Properties for entity "Task".
 */
public final class Task_ implements EntityInfo<Task> {

    public static final String __ENTITY_NAME = "Task";

    public static final String __DB_NAME = "Task";

    /**
     * Must equal the Task entity id in the MyObjectBox model.
     */
    public static final int __ENTITY_ID = 2;

    public static final Class<Task> __ENTITY_CLASS = Task.class;

    public static final CursorFactory<Task> __CURSOR_FACTORY = new TaskCursor.Factory();

    @Internal
    static final TaskIdGetter __ID_GETTER = new TaskIdGetter();

    /**
     * __INSTANCE must be initialised before the Property fields that pass it to their
     * constructors. Static fields run in textual order, so moving it lower would hand them null.
     */
    public final static Task_ __INSTANCE = new Task_();

    /**
     * The arguments are the index in __ALL_PROPERTIES, the model property id, the Java type and
     * the name. The trailing true and "id" mark this as the id property and give its database
     * name.
     */
    public final static Property<Task> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

    public final static Property<Task> name = new Property<>(__INSTANCE, 1, 2, String.class, "name");

    public final static Property<Task> type = new Property<>(__INSTANCE, 2, 3, int.class, "type");

    public final static Property<Task> order = new Property<>(__INSTANCE, 3, 4, int.class, "order");

    public final static Property<Task> isChecked = new Property<>(__INSTANCE, 4, 5, boolean.class, "isChecked");

    public final static Property<Task> isDelete = new Property<>(__INSTANCE, 5, 6, boolean.class, "isDelete");

    /**
     * Each property sits at the index given as its first constructor argument, 0 to 5.
     */
    public final static Property<Task>[] __ALL_PROPERTIES = new Property[]{
            id,
            name,
            type,
            order,
            isChecked,
            isDelete
    };

    public final static Property<Task> __ID_PROPERTY = id;

    @Override
    public Class<Task> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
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

    /**
     * @internal
     */
    @Internal
    static final class TaskIdGetter implements IdGetter<Task> {
        /**
         * Reads the field directly; TaskCursor uses this getter for getId.
         */
        @Override
        public long getId(Task entity) {
            return entity.id;
        }
    }

}
