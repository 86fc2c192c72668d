/*
 * Gives a ViewPager an effectively endless run of pages by reporting Integer.MAX_VALUE as the
 * count. Each position maps onto a small fixed array of views through position modulo the array
 * length. The same view objects are reused as pages, and getAllItems exposes the array so callers
 * can update those views.
 */
package com.soldeza.shianjianguan.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

public class CalendarViewAdapter extends PagerAdapter {
    private View[] views;

    public CalendarViewAdapter(View[] views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ViewPager viewPager = (ViewPager) container;
        // Views are reused cyclically; detach the one about to be re-added
        if (viewPager.getChildCount() == views.length) {
            // With three views, building page 4 detaches views[1] when all three are already
            // children and then re-adds it, because a view cannot have two parents.
            viewPager.removeView(views[position % views.length]);
        }

        viewPager.addView(views[position % views.length], 0);
        // The returned object is the view itself, which is what the identity check in
        // isViewFromObject expects.
        return views[position % views.length];
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView(container);
    }

    public View[] getAllItems() {
        return views;
    }
}
