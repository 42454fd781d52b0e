package com.beldelix.jsyq.entity;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    /**
     * Registers Task's metadata on the builder; a store built from it knows only this one entity.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());

        builder.entity(Task_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();

        // The last entity and property ids must equal the highest ones declared below (entity 2,
        // property 6), with the same uids.
        modelBuilder.lastEntityId(2, 7431010106487019439L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        ModelBuilder.EntityBuilder Task = modelBuilder.entity("Task");
        Task.id(2, 7431010106487019439L).lastPropertyId(6, 1151503012603816714L);

        Task.flags(1);
        Task.property("id", 6).id(1, 2900654351187034723L).flags(5);
        Task.property("name", 9).id(2, 6203782076212609067L);
        Task.property("type", 5).id(3, 1083184357186059589L).flags(4);
        Task.property("order", 5).id(4, 5142479680701999561L).flags(4);
        Task.property("isChecked", 1).id(5, 3101212013630198861L).flags(4);
        Task.property("isDelete", 1).id(6, 1151503012603816714L).flags(4);

        Task.entityDone();

        return modelBuilder.build();
    }

}
