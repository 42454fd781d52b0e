/*
 * Builds the ObjectBox store setup for the single Task entity. getModel serialises a schema of six
 * Task properties into bytes, and builder passes those bytes and the Task_ metadata to a
 * BoxStoreBuilder. Callers finish configuring the returned builder and build the store from it.
 * The entity and property ids set here must match those in Task_, which TaskCursor reads to write
 * each field.
 */
package com.beldelix.todolist.entity;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Registers the Task metadata and its cursor factory, so the store can open cursors for
        // Task.
        builder.entity(Task_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Repeats the Task entity's id 2 and uid set below, so Task is recorded as the newest
        // entity.
        modelBuilder.lastEntityId(2, 7431010106487019439L);
        // The model has no indexes or relations, so both last ids stay 0.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        // BEGIN ENTITY
        ModelBuilder.EntityBuilder entityBuilder_Task = modelBuilder.entity("Task");
        // lastPropertyId repeats the id 6 and uid of isDelete, the highest-numbered property.
        entityBuilder_Task.id(2, 7431010106487019439L).lastPropertyId(6, 1151503012603816714L);
        // The runtime creates Task objects through their no-argument constructor before filling
        // the fields, so Task needs one.
        entityBuilder_Task.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        // BEGIN PROPERTY
        ModelBuilder.PropertyBuilder propertyBuilder_id = entityBuilder_Task.property("id", PropertyType.Long);
        // The ID flag makes id the object key; TaskCursor writes the key the store assigns back
        // into this field.
        propertyBuilder_id.id(1, 2900654351187034723L).flags(PropertyFlags.ID);
        // END PROPERTY

        // BEGIN PROPERTY
        ModelBuilder.PropertyBuilder propertyBuilder_name = entityBuilder_Task.property("name", PropertyType.String);
        // name has no NOT_NULL flag, which matches TaskCursor skipping the field when it is null.
        propertyBuilder_name.id(2, 6203782076212609067L);
        // END PROPERTY

        // BEGIN PROPERTY
        ModelBuilder.PropertyBuilder propertyBuilder_type = entityBuilder_Task.property("type", PropertyType.Int);
        // The Int and Bool properties are NOT_NULL because they map to Java primitives, which
        // always hold a value.
        propertyBuilder_type.id(3, 1083184357186059589L).flags(PropertyFlags.NOT_NULL);
        // END PROPERTY

        // BEGIN PROPERTY
        ModelBuilder.PropertyBuilder propertyBuilder_order = entityBuilder_Task.property("order", PropertyType.Int);
        propertyBuilder_order.id(4, 5142479680701999561L).flags(PropertyFlags.NOT_NULL);
        // END PROPERTY

        // BEGIN PROPERTY
        ModelBuilder.PropertyBuilder propertyBuilder_isChecked = entityBuilder_Task.property("isChecked", PropertyType.Bool);
        propertyBuilder_isChecked.id(5, 3101212013630198861L).flags(PropertyFlags.NOT_NULL);
        // END PROPERTY

        // BEGIN PROPERTY
        ModelBuilder.PropertyBuilder propertyBuilder_isDelete = entityBuilder_Task.property("isDelete", PropertyType.Bool);
        propertyBuilder_isDelete.id(6, 1151503012603816714L).flags(PropertyFlags.NOT_NULL);

        // END PROPERTY
        entityBuilder_Task.entityDone();
        // END ENTITY
        return modelBuilder.build();
    }
}
