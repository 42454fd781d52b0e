/*
 * Shows four task-list pages in a swipeable pager, ties them to a bottom tab bar, and sends
 * floating-button taps to whichever page is selected. onCreate builds the fragment list in a fixed
 * order: index 0 holds TYPE_TODAY, then TYPE_BIG_EVENG, TYPE_CUSTOM and TYPE_DREAM. The pager
 * adapter and the four tab models are both indexed by that same page position, so their orders
 * must stay matched. The page-change listener writes currentPagePosition and the button handler
 * reads it.
 */
package com.beldelix.jsyq;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.beldelix.jsyq.widget.TDLViewPager;

import devlight.io.library.ntb.NavigationTabBar;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    private ArrayList<TaskFragment> fragments;
    /**
     * Starts at 0, which matches the tab bar binding the pager at page 0. Only onPageSelected
     * changes it.
     */
    private int currentPagePosition;

    private View.OnClickListener fabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Looks the fragment up by page index. The adapter may have swapped this list entry
            // for a restored instance, so the lookup reaches the fragment on screen.
            fragments.get(currentPagePosition).setFocusToHead();
        }
    };

    private ViewPager.OnPageChangeListener viewPagerChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Only the selected index is needed, so the scroll callbacks stay empty.
            currentPagePosition = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These calls need API 21. They let the layout draw behind a transparent status bar. Older
        // versions keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }

        setContentView(R.layout.main_activity);

        TDLViewPager viewPager = findViewById(R.id.vp_content);

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(fabClickListener);


        // Insertion order fixes each type's page index and must match the tab models and the
        // adapter's page titles.
        fragments = new ArrayList<>();
        fragments.add(TaskFragment.newInstance(TaskFragment.TYPE_TODAY));
        fragments.add(TaskFragment.newInstance(TaskFragment.TYPE_BIG_EVENG));
        fragments.add(TaskFragment.newInstance(TaskFragment.TYPE_CUSTOM));
        fragments.add(TaskFragment.newInstance(TaskFragment.TYPE_DREAM));

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(viewPagerChangeListener);

        initNavigationTabbar(viewPager);

    }

    private void initNavigationTabbar(ViewPager viewPager) {
        // The array needs at least four entries that Color.parseColor accepts. Otherwise the
        // lookups below throw.
        String[] colors = getResources().getStringArray(R.array.default_preview);
        NavigationTabBar navigationTabBar = findViewById(R.id.ntb);
        final ArrayList<NavigationTabBar.Model> models = new ArrayList<>();
        models.add(new NavigationTabBar.Model.Builder(
                getResources().getDrawable(R.drawable.ic_eighth),
                Color.parseColor(colors[0]))
                .title("最近")
                .build()
        );
        models.add(new NavigationTabBar.Model.Builder(
                getResources().getDrawable(R.drawable.ic_fourth),
                Color.parseColor(colors[1]))
                .title("长期")
                .build()
        );
        models.add(new NavigationTabBar.Model.Builder(
                getResources().getDrawable(R.drawable.ic_first),
                Color.parseColor(colors[2]))
                .title("习惯")
                .build()
        );
        models.add(new NavigationTabBar.Model.Builder(
                getResources().getDrawable(R.drawable.ic_sixth),
                Color.parseColor(colors[3]))
                .title("梦想")
                .build()
        );

        navigationTabBar.setModels(models);
        // Links taps on the tabs to the pager and starts on page 0, in step with
        // currentPagePosition's initial value.
        navigationTabBar.setViewPager(viewPager, 0);
        navigationTabBar.setTypeface("hanyifangli.ttf");
    }

}
