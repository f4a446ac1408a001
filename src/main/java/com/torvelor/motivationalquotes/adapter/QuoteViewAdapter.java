/*
 * Pages through an array of strings, building a new ThumbnailFragment for each page and handing it
 * that page's string under the "id" argument key. There is one page per array element.
 */
package com.torvelor.motivationalquotes.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.ui.ThumbnailFragment;

public class QuoteViewAdapter extends FragmentStatePagerAdapter {

    public String[] quoteslist;

    public QuoteViewAdapter(FragmentManager fm, String[] quoteslist){
        super(fm);
        this.quoteslist  = quoteslist;
    }
    @Override
    public Fragment getItem(int position) {
        // position runs from 0 to getCount() minus 1, so it indexes the array directly.
        String currentTitle = quoteslist[position];
        Fragment fragment = new ThumbnailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", currentTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
      return quoteslist.length;
    }
}
