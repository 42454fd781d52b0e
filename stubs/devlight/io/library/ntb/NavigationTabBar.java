/*
 * Stand-in for devlight.io.library.ntb.NavigationTabBar, a library that no registry here serves.
 * A plain row of tabs, each an icon above a title, bound to a ViewPager; the selected tab takes
 * its model's colour. It holds only the members that MainActivity calls.
 */
package devlight.io.library.ntb;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NavigationTabBar extends LinearLayout {
    private final List<Model> mModels = new ArrayList<>();
    private ViewPager mViewPager;

    public NavigationTabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#303030"));
    }

    /**
     * One tab per model, in order.
     */
    public void setModels(List<Model> models) {
        mModels.clear();
        mModels.addAll(models);
        removeAllViews();
        for (int i = 0; i < models.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(models.get(i).mTitle);
            tab.setTextColor(Color.WHITE);
            tab.setGravity(Gravity.CENTER);
            tab.setCompoundDrawablesWithIntrinsicBounds(null, models.get(i).mIcon, null, null);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    mViewPager.setCurrentItem(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * A tap on a tab shows its page, and a page shown by any means selects its tab.
     */
    public void setViewPager(ViewPager viewPager, int index) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        viewPager.setCurrentItem(index, false);
        select(index);
    }

    /**
     * The titles take the font at this path in the app's assets.
     */
    public void setTypeface(String path) {
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), path);
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTypeface(typeface);
        }
    }

    private void select(int index) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundColor(i == index ? mModels.get(i).mColor : Color.TRANSPARENT);
        }
    }

    public static class Model {
        private final Drawable mIcon;
        private final int mColor;
        private String mTitle;

        private Model(Drawable icon, int color) {
            mIcon = icon;
            mColor = color;
        }

        public static class Builder {
            private final Model mModel;

            public Builder(Drawable icon, int color) {
                mModel = new Model(icon, color);
            }

            public Builder title(String title) {
                mModel.mTitle = title;
                return this;
            }

            public Model build() {
                return mModel;
            }
        }
    }
}
