/*
 * Pages through a fixed array of drawable resource ids. It creates a new center-cropped ImageView
 * for each page and removes it when the pager destroys that page. The page object returned to the
 * pager is the view itself, so isViewFromObject compares by identity.
 */
package com.soldeza.shianjianguan.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

@Deprecated
public class BannerAdapter extends PagerAdapter {
    private Context context;
    /**
     * Resource ids; the array length is the page count, and positions index it directly.
     */
    private int[] banners;

    public BannerAdapter(Context context, int[] banners) {
        this.context = context;
        this.banners = banners;
    }

    @Override
    public int getCount() {
        return banners.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        container.addView(imageView);
        imageView.setImageResource(banners[position]);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
