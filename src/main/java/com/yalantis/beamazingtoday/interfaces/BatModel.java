/*
 * Contract for a list item with display text, a sortable order and a checked state.
 */
package com.yalantis.beamazingtoday.interfaces;

public interface BatModel {

    int getOrder();

    void setOrder(int order);

    String getText();

    boolean isChecked();

    void setChecked(boolean checked);
}
