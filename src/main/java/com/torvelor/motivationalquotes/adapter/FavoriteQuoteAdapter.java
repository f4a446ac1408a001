/*
 * Shows favorited quote images, loading each row's image URL with Picasso over a placeholder, and
 * gives every row a favorite button that removes it. A tap on that button deletes the matching
 * database row by image URL, then removes the entry from the list and notifies the RecyclerView so
 * the rows after it shift up. Taps on the row itself go to a listener set through
 * setOnItemClickListener and are ignored while none is set. The constructor keeps the caller's
 * list by reference, so removals here also change that list.
 */
package com.torvelor.motivationalquotes.adapter;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.data.FavoritesDbHelper;
import app.model.FavoriteQuoteModel;
import com.squareup.picasso.Picasso;

import com.torvelor.motivationalquotes.R;

import java.util.ArrayList;

public class FavoriteQuoteAdapter extends RecyclerView.Adapter<FavoriteQuoteAdapter.ViewHolder> {
    public Context context;

    public ArrayList<FavoriteQuoteModel> favModelArrayList ;
    /**
     * Assigned a new helper on each favorite-button tap and null until the first one.
     */
    public FavoritesDbHelper dbHelper;

    public OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

public FavoriteQuoteAdapter(Context context,  ArrayList<FavoriteQuoteModel> favModelArrayList) {
    this.context = context;
    this.favModelArrayList = favModelArrayList;
}

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        public ImageView thumb;
        public Button btnFav;

        public RelativeLayout rlCatagory;


        public ViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.ivFav);
            btnFav = itemView.findViewById(R.id.btnFav);

            // The root of the adapter_fav layout must be a RelativeLayout, or this cast throws
            // ClassCastException.
            rlCatagory = (RelativeLayout) itemView;
            rlCatagory.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener !=null){
                // Passes the holder's position at the moment of the tap to the listener.
                mOnItemClickListener.onItemClick(view, getPosition());
            }
        }
    }

    @Override
    public FavoriteQuoteAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_fav, null);
        FavoriteQuoteAdapter.ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {


        Picasso.get().load(favModelArrayList.get(position).getImgurl())
                .placeholder(R.drawable.thumbnail)
                .into(viewHolder.thumb, null);

        // Every row here is a favorite, so the button always shows the filled favorite drawable.
        viewHolder.btnFav.setBackgroundResource(R.drawable.ic_favorite_black_24dp);

        viewHolder.btnFav.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The row's current index, not the one it was bound with: a second tap on a row
                // that is already removed, or a tap before the rows rebind, finds no stale index.
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION)
                    return;
                dbHelper = new FavoritesDbHelper(context);
                String imgurl = favModelArrayList.get(position).getImgurl();
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                // Matches on the favquotes column by image URL as a bound argument, so the URL
                // needs no escaping; every row with that URL is deleted.
                db.execSQL("DELETE FROM TABLE_FAV WHERE favquotes= ?", new Object[]{imgurl});
                db.close();
                // The entry leaves the list before the notifications, so getItemCount already
                // returns the smaller size when the RecyclerView asks.
                favModelArrayList.remove(position);
                notifyItemRemoved(position);
                // Rebinds the rows from the removed index onward; removing index 2 of 5 leaves 4
                // items and rebinds from index 2.
                notifyItemRangeChanged(position,favModelArrayList.size());
            }
        });
    }

    @Override
    public int getItemCount() {
        return favModelArrayList.size();
    }

}
