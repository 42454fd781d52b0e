/*
 * Builds the ObjectBox model for a single entity, Task, and hands it to a BoxStoreBuilder together
 * with the Task_ entity info. Callers start from builder() and set any further options before
 * building the store.
 */
package com.beldelix.jsyq.entity;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        // The model bytes come from getModel(), and entity(...) registers Task_ so that boxes for
        // Task can obtain their cursor factory and ID getter.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());

        builder.entity(Task_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();

        // These record the highest IDs in use; index and relation are zero because the model
        // declares none.
        modelBuilder.lastEntityId(2, 7431010106487019439L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        ModelBuilder.EntityBuilder Task = modelBuilder.entity("Task");
        // lastPropertyId repeats the ID and UID of isDelete, the highest property declared below.
        Task.id(2, 7431010106487019439L).lastPropertyId(6, 1151503012603816714L);

        Task.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // Only id carries the ID flag, and name is the only property without NOT_NULL, so it is
        // the only one that may be absent.
        Task.property("id", PropertyType.Long).id(1, 2900654351187034723L).flags(PropertyFlags.ID | PropertyFlags.NOT_NULL);
        Task.property("name", PropertyType.String).id(2, 6203782076212609067L);
        Task.property("type", PropertyType.Int).id(3, 1083184357186059589L).flags(PropertyFlags.NOT_NULL);
        Task.property("order", PropertyType.Int).id(4, 5142479680701999561L).flags(PropertyFlags.NOT_NULL);
        Task.property("isChecked", PropertyType.Bool).id(5, 3101212013630198861L).flags(PropertyFlags.NOT_NULL);
        Task.property("isDelete", PropertyType.Bool).id(6, 1151503012603816714L).flags(PropertyFlags.NOT_NULL);

        Task.entityDone();

        return modelBuilder.build();
    }

}
