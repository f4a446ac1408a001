/*
 * Reuses the main layout for its toolbar and pager, and fills the pager with a
 * SavedImageViewAdapter over the passed paths.
 */
package com.torvelor.motivationalquotes.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.torvelor.motivationalquotes.R;
import com.torvelor.motivationalquotes.adapter.SavedImageViewAdapter;

/**
 * Pages through the saved image paths passed in "string-array", starting at "id".
 */
public class SavedImageFullViewActivity extends AppCompatActivity {
    public ViewPager viewPager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setAdapter(new SavedImageViewAdapter(getSupportFragmentManager(),
                getIntent().getStringArrayExtra("string-array")));
        // This must follow setAdapter, because ViewPager ignores a current item while it has no
        // adapter. A position past the end is clamped to the last page, for example id 5 with two
        // paths shows page 1, and a missing id opens the first page.
        viewPager.setCurrentItem(getIntent().getIntExtra("id", 0));
    }
}
