/*
 * Reads the public MotivationalQuotes directory once, in onCreate, and gives the sorted absolute
 * paths to SavedImageAdapter in a vertical staggered grid. Files added later show only when the
 * screen is created again.
 */
package com.torvelor.motivationalquotes.ui;

import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import c.d.a.o;

import com.torvelor.motivationalquotes.R;
import com.torvelor.motivationalquotes.adapter.SavedImageAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the images that the viewer's Save put in the public MotivationalQuotes folder, by name.
 */
public class SavedImageActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public SavedImageAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav);

        Toolbar toolbar = findViewById(R.id.favtoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Saved Images");

        ArrayList<String> paths = new ArrayList<>();
        File[] files = Environment.getExternalStoragePublicDirectory("MotivationalQuotes").listFiles();
        // listFiles returns null when the directory is missing or cannot be read. The path list
        // then stays empty and the grid shows nothing.
        if (files != null) {
            // File order compares pathnames as text. So 1_MotivationalQuotes.png comes before
            // 2_MotivationalQuotes.png, but a name starting 10_ would come before one starting 2_.
            Arrays.sort(files);
            for (File file : files) {
                paths.add(file.getAbsolutePath());
            }
        }

        recyclerView = this.<RecyclerView>findViewById(R.id.rvFav);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(o.e(2, this), StaggeredGridLayoutManager.VERTICAL));
        adapter = new SavedImageAdapter(this, paths);
        recyclerView.setAdapter(adapter);
    }
}
