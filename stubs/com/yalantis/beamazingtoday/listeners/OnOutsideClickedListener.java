/*
 * Stand-in for the BeAmazingToday list library's OnOutsideClickedListener (no registry here
 * serves that library): told of a tap that lands outside the input row.
 */
package com.yalantis.beamazingtoday.listeners;

public interface OnOutsideClickedListener {
    void onOutsideClicked();
}
