/*
 * Callbacks for moving, checking, deleting and adding list items, with positions passed as int
 * indexes.
 */
package com.yalantis.beamazingtoday.listeners;

import com.yalantis.beamazingtoday.interfaces.BatModel;

public interface BatListener {
    void move(int from, int to);

    void setChecked(BatModel batModel, int from, int to);

    void delete(int position);

    void add(String title);
}
