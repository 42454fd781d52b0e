/*
 * Stand-in for the BeAmazingToday list library's OnItemClickListener (no registry here serves
 * that library): told of a tap on a row.
 */
package com.yalantis.beamazingtoday.listeners;

import com.yalantis.beamazingtoday.interfaces.BatModel;

public interface OnItemClickListener {
    void onClick(BatModel item, int position);
}
