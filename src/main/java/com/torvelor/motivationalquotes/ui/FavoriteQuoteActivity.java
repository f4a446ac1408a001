/*
 * Shows the saved favorite quote images in a staggered grid, under a banner ad. On create it reads
 * every row of TABLE_FAV through FavoritesDbHelper, taking the first column as the image URL, and
 * hands that list to the adapter. It also keeps a parallel array of the URLs. Tapping a cell opens
 * FullQuoteImageViewActivity with the tapped position and that array, so the full-screen pager
 * starts on the same quote.
 */
package com.torvelor.motivationalquotes.ui;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.data.FavoritesDbHelper;
import app.data.InterstitialAdManager;

import c.d.a.o;
import app.model.FavoriteQuoteModel;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.torvelor.motivationalquotes.R;
import com.torvelor.motivationalquotes.adapter.FavoriteQuoteAdapter;

import java.util.ArrayList;

public class FavoriteQuoteActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public FavoriteQuoteAdapter adapter;
    public StaggeredGridLayoutManager layoutManager;

    /**
     * Replaced in onCreate by the freshly read list, which is the same instance the adapter is
     * given.
     */
    public ArrayList<FavoriteQuoteModel> favoriteQuotes = new ArrayList<>();
    public FavoritesDbHelper dbHelper;

    /**
     * Kept in the same order as favoriteQuotes, so a grid position indexes the matching URL here.
     */
    public String imageUrls[];
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav);

        Toolbar toolbar = findViewById(R.id.favtoolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Favorite Quotes");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // BANNER Ad
        // Instantiate an AdView object.
        adView = new AdView(FavoriteQuoteActivity.this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        // banner_container must be a LinearLayout in activity_fav, or this cast throws.
        LinearLayout adContainer =(LinearLayout) findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();

        InterstitialAdManager.showIfLoaded(null);

        recyclerView=this.<RecyclerView>findViewById(R.id.rvFav);
        layoutManager = new
                StaggeredGridLayoutManager(o.e(2,getApplicationContext()), StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        dbHelper = new FavoritesDbHelper(this);

        ArrayList<FavoriteQuoteModel> albumList = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        String query = "SELECT * FROM TABLE_FAV";
        // There is no WHERE or ORDER BY, so rows come back in whatever order SQLite returns them,
        // and that order becomes both the grid order and the pager order.
        Cursor cursor = db.rawQuery(query,null);
        // moveToFirst is false for an empty table, which leaves the list empty, the grid blank and
        // imageUrls zero-length.
        if (cursor.moveToFirst()){
            do {
                // A row that throws while being read is logged and skipped, so the rows after it
                // move up one position.
                try {
                    FavoriteQuoteModel album = new FavoriteQuoteModel();
                    album.setImgurl(cursor.getString(0));
                    albumList.add(album);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }while (cursor.moveToNext());
        }
        cursor.close();
        // The database is closed right after reading; from here on the adapter works only from the
        // list built above.
        db.close();
        favoriteQuotes = albumList;

        adapter = new FavoriteQuoteAdapter(this,favoriteQuotes);
        recyclerView.setAdapter(adapter);


        // Create imageUrls of same length as favoriteQuotes
        imageUrls = new String[favoriteQuotes.size()];
        for (int i = 0; i <favoriteQuotes.size(); i++){
            imageUrls[i] = favoriteQuotes.get(i).getImgurl();
        }
        adapter.setOnItemClickListener(new FavoriteQuoteAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent intent = new Intent(FavoriteQuoteActivity.this, FullQuoteImageViewActivity.class);
                // The grid position selects the tapped quote in the pager, which reads it back as
                // "id". No "facts" or "moti" extra is sent, so the pager screen keeps its default
                // title.
                intent.putExtra("id", position);
                intent.putExtra("string-array",imageUrls);
                startActivity(intent);
            }

        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView !=null) {
            // Releases the banner's ad resources along with the activity.
            adView.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This only redraws the list loaded in onCreate; the table is not read again here.
        adapter.notifyDataSetChanged();
    }
}
