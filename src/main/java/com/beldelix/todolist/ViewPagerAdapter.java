/*
 * Supplies the TaskFragment pages to a ViewPager from a list it shares with the caller, and gives
 * each page a title. getItem is only asked for a fragment the FragmentManager does not already
 * have. instantiateItem writes the fragment actually used back into the list.
 */
package com.beldelix.todolist;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<TaskFragment> mFragments;

    /**
     * Keeps the caller's list itself, so the set() in instantiateItem is visible to MainActivity.
     */
    ViewPagerAdapter(FragmentManager fm, List<TaskFragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A recreated activity gets back the pages the FragmentManager restored; the list then
        // holds those, so the caller reaches the fragment that is shown.
        TaskFragment fragment = (TaskFragment) super.instantiateItem(container, position);
        mFragments.set(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        // The page count is whatever the shared list holds, four as MainActivity fills it.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions 0 to 3 have their own titles, and any other position keeps this default.
        String title = "默认";
        switch (position) {
            case 0:
                title = "最近事情";
                break;
            case 1:
                title = "大事";
                break;
            case 2:
                title = "习惯";
                break;
            case 3:
                title = "梦想";
                break;
            default:
                break;
        }
        return title;
    }
}
