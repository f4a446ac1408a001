/*
 * Receives the bitmap of a Picasso load and hands it to WallpaperManager as the device wallpaper.
 * Failures of the load or of setBitmap are only logged, so the caller gets no signal either way.
 */
package com.torvelor.motivationalquotes.listener;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.IOException;

/**
 * Sets the loaded image as the wallpaper.
 */
public class WallpaperTarget implements Target {
    public WallpaperManager wallpaperManager;

    public WallpaperTarget(Activity activity, WallpaperManager wallpaperManager) {
        this.wallpaperManager = wallpaperManager;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        try {
            // Throws IOException when the wallpaper cannot be written; nothing is retried.
            wallpaperManager.setBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        e.printStackTrace();
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
