/*
 * A full-screen pager over quote image URLs passed in by the caller, with a banner ad and a
 * four-button boom menu. The caller supplies the URL array as "string-array" and the starting page
 * as "id", which also seeds currentPosition. The menu can share an image through ShareTarget, save
 * it with DownloadManager, set it as wallpaper through WallpaperTarget, or add it to the favorites
 * table, with favoriteCount preventing a second insert. Back presses are counted in preferences so
 * the shared interstitial appears on every second one.
 */
package com.torvelor.motivationalquotes.ui;

import android.app.DownloadManager;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import app.data.FavoritesDbHelper;
import app.data.InterstitialAdManager;
import app.data.ConfigUpdater;

import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.OnBoomListener;
import com.torvelor.motivationalquotes.listener.ShareTarget;
import com.torvelor.motivationalquotes.listener.ViewPageListner;
import com.torvelor.motivationalquotes.listener.WallpaperTarget;
import app.model.FavoriteQuoteModel;
import com.squareup.picasso.Picasso;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.nightonke.boommenu.BoomMenuButton;
import com.torvelor.motivationalquotes.R;
import com.torvelor.motivationalquotes.adapter.QuoteViewAdapter;

import java.io.File;

public class FullQuoteImageViewActivity extends AppCompatActivity {

    public String imageUrls[];
    public ViewPager viewPager;
    public static final int defaultPosition =0;
    /**
     * Set from the "id" extra, and stays 0 when the intent carries no extras.
     */
    public int currentPosition;
    public QuoteViewAdapter adapter;
    /**
     * Read from the "facts" and "moti" extras, each 0 when absent; only the values 1 and 2
     * respectively choose a title.
     */
    public int factsFlag, motiFlag;
    /**
     * Resolves to the same folder as the public "MotivationalQuotes" destination used by
     * DownloadManager in downloadImage. It is also the path handed to the media scanner.
     */
    public File imageDir=new File(Environment.getExternalStorageDirectory()+
            "/MotivationalQuotes");
    public FavoritesDbHelper dbHelper;
    public BoomMenuButton boomMenu;
    /**
     * Holds the result of dbHelper.isFavorite for the shown URL; the Favorite action treats any
     * value below 1 as not yet stored.
     */
    public int favoriteCount = 0;
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fullquoteimage);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // BANNER Ad
        // Instantiate an AdView object.
        adView = new AdView(FullQuoteImageViewActivity.this, getResources().getString(R.string.fb_banner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer =(LinearLayout) findViewById(R.id.banner_container);
        // Add the ad view to your activity layout
        adContainer.addView(adView);
        // Request an ad
        adView.loadAd();

        Intent intent = getIntent();
        intent.getIntExtra("id",0);
        factsFlag = intent.getIntExtra("facts",0);
        motiFlag = intent.getIntExtra("moti",0);

        // factsFlag is checked first, so facts=1 gives "Facts" whatever moti is; otherwise moti=2
        // gives "Motivational Quotes", and any other pair keeps the default title.
        if(factsFlag == 1) {
            getSupportActionBar().setTitle("Facts");
        }else if(motiFlag == 2) {
            getSupportActionBar().setTitle("Motivational Quotes");
        }

        dbHelper = new FavoritesDbHelper(this);

        imageUrls = getIntent().getStringArrayExtra("string-array");
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        adapter = new QuoteViewAdapter(getSupportFragmentManager(),imageUrls);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new ViewPageListner(this));

        //Now we will get value from bundle and then set it to current position that will be set as current
        //viewpager position
        Bundle bundle = getIntent().getExtras();
        // getExtras is non-null whenever the caller put any extra, so a missing "id" alongside
        // other extras still yields 0 from getInt.
        if (bundle!=null){
            currentPosition = bundle.getInt("id");
            viewPager.setCurrentItem(currentPosition);
        }

        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)){
            File dir = new File(getExternalCacheDir()+"/"+".data");
        }else {
            File dir = new File(getCacheDir()+"/"+".data");
        }

        // onClicked's index follows the order of these addBuilder calls: 0 Share, 1 Save, 2
        // Wallpaper, 3 Favorite. Reordering the calls changes which action each button runs.
        boomMenu = (BoomMenuButton) findViewById(R.id.bmb);

        boomMenu.addBuilder(ConfigUpdater.hamButtonBuilder
                ("Share","Sharing Quote")

                .imageRect(new Rect(60,60,0,0))
                .normalImageRes(R.drawable.ic_share_a)
                .normalColorRes(R.color.fab));

        boomMenu.addBuilder(ConfigUpdater.hamButtonBuilder
                ("Save","Download Quote")

                .imageRect(new Rect(60,60,0,0))
                .normalImageRes(R.drawable.ic_download)
                .normalColorRes(R.color.fab));

        boomMenu.addBuilder(ConfigUpdater.hamButtonBuilder
                ("Set as Wallpaper", "Fit to Quote on Screen.")
                .imageRect(new Rect(60,60,0,0))
                .normalColorRes(R.color.fab)
                .normalImageRes(R.drawable.ic_wallpaper));

        boomMenu.addBuilder(ConfigUpdater.hamButtonBuilder
                ("Favorite", "Save as Favorite.")

                .imageRect(new Rect(60,60,0,0))
                .normalColorRes(R.color.fab)
                .normalImageRes(R.drawable.ic_favorite));

        boomMenu.setOnBoomListener(new OnBoomListener() {
            @Override
            public void onClicked(int index, BoomButton boomButton) {
                // Each action uses imageUrls[currentPosition]. An exception from any action shows
                // a failure message.
                try {
                    boomMenu.h(index);
                    if (index == 0) {
                        // Picasso loads asynchronously, so the share happens in ShareTarget once
                        // the bitmap arrives, after this method has returned.
                        Picasso.get().load(imageUrls[currentPosition]).into(new ShareTarget(FullQuoteImageViewActivity.this));
                    } else if (index == 1) {
                        downloadImage(imageUrls[currentPosition]);
                    } else if (index == 2) {
                        WallpaperManager wallpaperManager = WallpaperManager.getInstance(FullQuoteImageViewActivity.this);
                        // Also asynchronous: WallpaperTarget receives the loaded bitmap together
                        // with the WallpaperManager to apply it.
                        Picasso.get().load(imageUrls[currentPosition]).into(new WallpaperTarget(FullQuoteImageViewActivity.this, wallpaperManager));
                    } else if (index == 3) {
                        try {
                            // favoriteCount is set for the shown page at the end of onCreate, on
                            // each page change, and here once the quote is stored.
                            if (favoriteCount < 1) {
                                FavoriteQuoteModel quoteModel = new FavoriteQuoteModel();
                                quoteModel.setImgurl(imageUrls[currentPosition]);

                                // After the insert, favoriteCount is refreshed from the table, so
                                // a second tap on the same page reports "already added" instead of
                                // inserting a duplicate row.
                                dbHelper.addFavToDB(quoteModel);
                                favoriteCount = dbHelper.isFavorite(imageUrls[currentPosition]);
                                Toast.makeText(FullQuoteImageViewActivity.this, "Quote Added To Favorite", Toast.LENGTH_SHORT).show();
                            }else {
                                Toast.makeText(FullQuoteImageViewActivity.this,"Quote already added To Favorite",Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){
                            // Failures in the favorite branch are only logged and never reach the
                            // outer "Action failed" toast.
                            e.printStackTrace();
                        }
                    }
                }catch (Exception e){
                    // Only exceptions thrown synchronously inside onClicked land here; failures
                    // inside a Picasso target happen later, outside this try.
                    Toast.makeText(FullQuoteImageViewActivity.this, "Action failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onBackgroundClick() {

            }

            @Override
            public void onBoomWillHide() {

            }

            @Override
            public void onBoomDidHide() {

            }

            @Override
            public void onBoomWillShow() {

            }

            @Override
            public void onBoomDidShow() {

            }
        });
        // Check if item exist in DB
        if (imageUrls[currentPosition].trim() != null){
            favoriteCount = dbHelper.isFavorite(imageUrls[currentPosition]);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (adView !=null) {
            adView.destroy();
        }
    }

    @Override
    public void onBackPressed() {
        // super runs first, so the activity is already finishing when the counter is updated and
        // any interstitial is shown.
        super.onBackPressed();
        int ad_count_val=0;
        try{
            // getPreferences is scoped to this activity, so the counter is separate from any other
            // screen's preferences.
            ad_count_val = getPreferences(MODE_PRIVATE).getInt("ad_count_val", 0);
            int newValue = ad_count_val + 1;
            // The counter wraps after 100. A stored 99 becomes 100, which is even and so may show
            // the ad; a stored 100 becomes 101, which resets to 1 with no ad, and the next press
            // gives 2 and may show it again.
            if (newValue > 100){
                newValue = 1;
            }
            // commit writes synchronously, so the new count is on disk before the ad check.
            getPreferences(MODE_PRIVATE).edit().putInt("ad_count_val", newValue).commit();
            // Every even number of goback is presented with ad
            if (newValue%2==0 && InterstitialAdManager.interstitialAd.isAdLoaded()) {
                InterstitialAdManager.interstitialAd.show();
            }
        }catch (Exception e){

        }
    }

    /**
     * Queues a system download of imageUrl into the public "MotivationalQuotes" folder. The file
     * is named from the current millisecond count, so 12345 gives "12345_MotivationalQuotes.png";
     * only that name is used from file, and the folder comes from
     * setDestinationInExternalPublicDir.
     */
    public void downloadImage(String imageUrl) {
        File file=new File(imageDir,System.currentTimeMillis()+
                "_MotivationalQuotes.png");
        DownloadManager downloadManager;
        downloadManager=(DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        Uri uri = Uri.parse(imageUrl);
        DownloadManager.Request request=new DownloadManager.Request(uri);
        request.setTitle("MotivationalQuotes");
        request.setDescription("Downloading");
        request.setDestinationInExternalPublicDir(
                "MotivationalQuotes",file.getName());
        request.setNotificationVisibility(DownloadManager.
                Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // enqueue only queues the request; the system writes the file in the background and posts
        // its own notification when it completes.
        downloadManager.enqueue(request);
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,Uri.fromFile(imageDir)));

        Toast.makeText(FullQuoteImageViewActivity.this,
                "Image Saved at MotivationalQuotes",Toast.LENGTH_SHORT).show();
    }
}
