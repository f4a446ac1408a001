/*
 * Sets up the toolbar and a two-page ViewPager whose pages are the Quotes and Facts fragments. It
 * also routes the two options-menu items to their own activities. The adapter's positions, titles
 * and count must stay in step: any position other than 0 maps to Facts, so a count of 2 limits it
 * to positions 0 and 1.
 */
package com.torvelor.motivationalquotes.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.FactsFragment;
import app.ui.QuotesFragment;

import com.torvelor.motivationalquotes.R;

/**
 * The launcher: the Quotes and Facts grids as pages, and a menu to the favorites and saved images.
 */
public class MainActivity extends AppCompatActivity {
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // With this behavior only the shown page's fragment is resumed, and the other is held at
        // STARTED. FragmentPagerAdapter calls getItem only when no fragment exists yet for a
        // position, so each page's fragment is created once and then reused.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(),
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new QuotesFragment() : new FactsFragment();
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position == 0 ? "Quotes" : "Facts";
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.favorites) {
            startActivity(new Intent(this, FavoriteQuoteActivity.class));
            return true;
        } else if (item.getItemId() == R.id.saved) {
            startActivity(new Intent(this, SavedImageActivity.class));
            return true;
        }
        // Returning true marks an item as consumed; any other id goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
