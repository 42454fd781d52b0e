/*
 * Sets up the main screen: four TaskFragment pages, one per task type, inside a TDLViewPager, a
 * tab bar bound to that pager, and a floating button. The page-change listener keeps
 * currentPagePosition in step with the page on screen. The button uses it to move focus to the
 * input row at the head of that page's list. The fragments list is shared with ViewPagerAdapter,
 * which may replace entries with fragments the FragmentManager restored.
 */
package com.beldelix.todolist;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.beldelix.todolist.widget.TDLViewPager;

import devlight.io.library.ntb.NavigationTabBar;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {
    /**
     * Starts at 0, the page the tab bar is bound to, and only onPageSelected changes it.
     */
    private int currentPagePosition;
    private ArrayList<TaskFragment> fragments;

    private View.OnClickListener fabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Indexes the same list the adapter writes back into, so after a restore this reaches
            // the fragment on screen.
            fragments.get(currentPagePosition).setFocusToHead();
        }
    };

    private ViewPager.OnPageChangeListener viewPagerChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            currentPagePosition = position;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Lollipop on, the layout is drawn behind a transparent status bar; setStatusBarColor
        // needs that API level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.main_activity);
        TDLViewPager vpContent = findViewById(R.id.vp_content);
        final FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(fabClickListener);
        fragments = new ArrayList<>();
        // Pages are added in the order of the TYPE constants 0 to 3, so each page's position
        // equals its type.
        fragments.add(TaskFragment.newInstance(TaskFragment.TYPE_TODAY));
        fragments.add(TaskFragment.newInstance(TaskFragment.TYPE_BIG_EVENG));
        fragments.add(TaskFragment.newInstance(TaskFragment.TYPE_CUSTOM));
        fragments.add(TaskFragment.newInstance(TaskFragment.TYPE_DREAM));
        // The support FragmentManager keeps the page fragments, which lets the adapter get them
        // back after recreation.
        vpContent.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
        vpContent.addOnPageChangeListener(viewPagerChangeListener);
        initNavigationTabbar(vpContent);
    }

    private void initNavigationTabbar(ViewPager viewPager) {
        // The array needs at least four entries, each in a form Color.parseColor accepts, or the
        // calls below throw.
        String[] colors = getResources().getStringArray(R.array.default_preview);
        final NavigationTabBar navigationTabBar = findViewById(R.id.ntb);
        final ArrayList<NavigationTabBar.Model> models = new ArrayList<>();
        // The four tab models are added in page order, so tab i selects page i.
        models.add(
                new NavigationTabBar.Model.Builder(
                        getResources().getDrawable(R.drawable.ic_eighth),
                        Color.parseColor(colors[0]))
                        .title("最近")
                        .build()
        );
        models.add(
                new NavigationTabBar.Model.Builder(
                        getResources().getDrawable(R.drawable.ic_fourth),
                        Color.parseColor(colors[1]))
                        .title("长期")
                        .build()
        );
        models.add(
                new NavigationTabBar.Model.Builder(
                        getResources().getDrawable(R.drawable.ic_first),
                        Color.parseColor(colors[2]))
                        .title("习惯")
                        .build()
        );
        models.add(
                new NavigationTabBar.Model.Builder(
                        getResources().getDrawable(R.drawable.ic_sixth),
                        Color.parseColor(colors[3]))
                        .title("梦想")
                        .build()
        );
        navigationTabBar.setModels(models);
        // Binds the tabs to the pager, starting on page 0, which matches the initial
        // currentPagePosition.
        navigationTabBar.setViewPager(viewPager, 0);
        navigationTabBar.setTypeface("hanyifangli.ttf");
    }
}
