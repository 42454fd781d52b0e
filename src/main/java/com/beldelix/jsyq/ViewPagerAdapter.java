/*
 * Gives the pager its TaskFragment pages and a title for each. The list is kept by reference, not
 * copied. Replacements made in instantiateItem are therefore also seen through MainActivity's
 * fragments list. The page count follows the list size.
 */
package com.beldelix.jsyq;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<TaskFragment> mFragments;

    ViewPagerAdapter(FragmentManager fragmentManager, List<TaskFragment> fragments) {

        super(fragmentManager);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when the manager has no fragment yet for that page.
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
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past 3 keep this default title.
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
        }
        return title;
    }
}
