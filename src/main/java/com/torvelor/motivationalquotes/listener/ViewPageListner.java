/*
 * Updates the viewer's shared fields whenever ViewPager selects a page, so later menu actions act
 * on the page being shown.
 */
package com.torvelor.motivationalquotes.listener;

import androidx.viewpager.widget.ViewPager;

import com.torvelor.motivationalquotes.ui.FullQuoteImageViewActivity;

/**
 * Keeps the viewer's current page and its favorite count in step with the page shown.
 */
public class ViewPageListner extends ViewPager.SimpleOnPageChangeListener {
    public FullQuoteImageViewActivity activity;

    public ViewPageListner(FullQuoteImageViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.currentPosition = position;
        // This is a count of matching favorite rows, 0 when the URL is not stored.
        activity.favoriteCount = activity.dbHelper.isFavorite(activity.imageUrls[position]);
    }
}
