/*
 * Lists saved image files by path and loads each one from disk with Picasso. A row's delete button
 * opens a confirm dialog; on Yes the file is deleted, its path removed from the list, the
 * RecyclerView notified and the media scanner asked to rescan the path. Tapping a row's image
 * opens SavedImageFullViewActivity with that row's index and an array of all paths. fetchImages
 * rebuilds that array from the list on every bind, so it matches the list as of the last bind.
 */
package com.torvelor.motivationalquotes.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import com.torvelor.motivationalquotes.R;
import com.torvelor.motivationalquotes.ui.SavedImageFullViewActivity;

import java.io.File;
import java.util.ArrayList;

public class SavedImageAdapter extends RecyclerView.Adapter<SavedImageAdapter.ImageHolder> {

    private Context context;
    public ArrayList<String> fileModelArrayList;
    /**
     * Array copy of fileModelArrayList, in the same order, sent to the full-view activity.
     */
    public String[] strings;




    public class ImageHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView img;
        public Button rs_iv_delete;


        public ImageHolder(View view) {
            super(view);

            img=(ImageView)view.findViewById(R.id.ivSave);
            rs_iv_delete=(Button)view.findViewById(R.id.btnDel);

        }
        @Override
        public void onClick(View view) {
        }
    }


    public SavedImageAdapter(Context context, ArrayList<String> fileModelArrayList) {
        this.context = context;
        this.fileModelArrayList = fileModelArrayList;
    }

    public SavedImageAdapter(Context context) {
        this.context = context;

    }

    /**
     * A new dialog is stored here on each delete tap, and its show and button listeners read this
     * field to reach it.
     */
    public AlertDialog alertDialogue;

    @NonNull
    @Override
    public ImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_savedimage, null);
        SavedImageAdapter.ImageHolder viewHolder = new SavedImageAdapter.ImageHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ImageHolder holder, final int position) {
        // Refreshes strings before each bind so an image tap sends every current path.
        fetchImages();

        Picasso.get()
                .load(new File(fileModelArrayList.get(position)))
                .placeholder(R.drawable.thumbnail)
                .into(holder.img,null);


        holder.rs_iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialogue = new AlertDialog.Builder(context).create();

                alertDialogue.setTitle("Confirm");
                alertDialogue.setMessage("Are you sure to delete Image ?");

                alertDialogue.setCancelable(true);
                // Colors are set in onShow because getButton returns the dialog's buttons only
                // once it is shown.
                alertDialogue.setOnShowListener(new DialogInterface.OnShowListener() {

                    @Override
                    public void onShow(DialogInterface dialog) {
                        alertDialogue.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.colorPrimary));
                        alertDialogue.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorPrimary));
                    }
                });
                alertDialogue.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {



                        // Uses the position this row was bound with, captured by the enclosing
                        // final parameter.
                        final String filePath = fileModelArrayList.get(position);
                        File fdelete = new File(filePath);
                        // If the file is already gone, the list entry stays and no toast shows.
                        if (fdelete.exists()) {
                            final boolean deleted = fdelete.delete();
                            // The entry is removed even when delete() returned false. deleted
                            // decides whether the media scan and the toast run.
                            fileModelArrayList.remove(position);

                            notifyItemRemoved(position);
                            notifyItemRangeChanged(position, fileModelArrayList.size());

                            // After the item-level notifications, this also rebinds every visible
                            // row, which reruns fetchImages for the shorter list.
                            notifyDataSetChanged();

                            if (deleted) {
                                // The same path is passed twice, once with a JPEG and once with an
                                // MP4 MIME type; the callback only logs each scanned path.
                                MediaScannerConnection.scanFile(context, new String[]
                                                {filePath, filePath},
                                        new String[]{"image/jpg", "video/mp4"},
                                        new MediaScannerConnection.MediaScannerConnectionClient() {

                                            @Override
                                            public void onMediaScannerConnected() {

                                            }

                                            @Override
                                            public void onScanCompleted(String path, Uri uri) {
                                                Log.d("Video path: ", path);

                                            }
                                        });
                                Toast.makeText(context, "Sucessfully deleted", Toast.LENGTH_LONG).show();
                            }
                        }


                        // Runs whether or not the file existed or was deleted.
                        alertDialogue.dismiss();
                    }
                });


                alertDialogue.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        alertDialogue.dismiss();
                    }
                });



                alertDialogue.show();

                // Centers the dialog window on screen.
                alertDialogue.getWindow().setGravity(Gravity.CENTER);

            }




        });

        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, SavedImageFullViewActivity.class);
                // The bound index and the whole path array let the full view open on this image;
                // after a deletion, strings changes only on the next bind.
                intent.putExtra("id", position);
                intent.putExtra("string-array", strings);
                context.startActivity(intent);
            }
        });

    }

    private void fetchImages() {
        // A list of 3 paths gives a 3-element array in the same order; an empty list gives an
        // empty array.
        strings = new String[fileModelArrayList.size()];
        for (int i = 0; i < fileModelArrayList.size(); i++) {
            strings[i] = fileModelArrayList.get(i);
        }
    }


    @Override
    public int getItemCount() {
        return fileModelArrayList.size();
    }
}
