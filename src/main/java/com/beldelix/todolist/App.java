/*
 * Application subclass whose onCreate builds the database store once per process and gives that
 * same instance to every caller of getBoxStore.
 */
package com.beldelix.todolist;

import android.app.Application;

import com.beldelix.todolist.entity.MyObjectBox;

import io.objectbox.BoxStore;

/**
 * Opens the app's one BoxStore at start; each TaskFragment takes its Task box from it.
 */
public class App extends Application {
    private BoxStore boxStore;

    @Override
    public void onCreate() {
        super.onCreate();
        // The builder needs an Android context to place the database files; until this line runs,
        // getBoxStore returns null.
        boxStore = MyObjectBox.builder().androidContext(this).build();
    }

    public BoxStore getBoxStore() {
        return boxStore;
    }
}
