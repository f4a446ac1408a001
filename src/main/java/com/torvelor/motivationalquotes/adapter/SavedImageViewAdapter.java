package com.torvelor.motivationalquotes.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.ui.GlideImageFragment;

/**
 * Pages through an array of strings, building a new GlideImageFragment for each page and passing
 * that page's string under the "id" argument key. getCount returns the array length, so there is
 * one page per element.
 */
public class SavedImageViewAdapter extends FragmentStatePagerAdapter {

    public String[] quotelist;

    public SavedImageViewAdapter(FragmentManager fm, String[] quotelist){
        super(fm);
        this.quotelist  = quotelist;
    }
    @Override
    public Fragment getItem(int position) {
        // position runs from 0 to getCount() minus 1, so it indexes the array directly.
        String currentTitle = quotelist[position];
        Fragment fragment = new GlideImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", currentTitle);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getCount() {
        return quotelist.length;
    }
}
