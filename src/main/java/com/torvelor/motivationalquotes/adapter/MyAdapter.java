/*
 * Binds a list of quote images to card rows, loading each image URL with Picasso over a
 * placeholder. Card taps go to a listener set through setOnItemClickListener along with the tapped
 * position, and are ignored while none is set. The list passed to the constructor is kept by
 * reference, so the caller's later changes to it show up in getItemCount and binding.
 */
package com.torvelor.motivationalquotes.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.model.QuoteImageModel;
import com.squareup.picasso.Picasso;

import com.torvelor.motivationalquotes.R;

import java.util.ArrayList;

public class MyAdapter extends RecyclerView.Adapter<MyAdapter.MyViewHolder>{

    private ArrayList<QuoteImageModel> images;
    private Context mContext;
    private OnItemClickListener mOnItemClickListener;


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
            public ImageView thumbnail;
            public CardView cardView;

        public MyViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            // The root of the model layout must be a CardView, or this cast throws
            // ClassCastException.
            cardView = (CardView) itemView;
            cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener !=null){
                mOnItemClickListener.onItemClick(view, getPosition());
            }
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        QuoteImageModel image = images.get(position);
        Picasso.get().load(image.getImage_url())
                .placeholder(R.drawable.thumbnail)
                .into(holder.thumbnail,null);
    }


    public MyAdapter(Context mContext, ArrayList<QuoteImageModel> images) {
        this.mContext = mContext;
        this.images = images;

    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Passing the parent with attachToRoot false sizes the card by the RecyclerView's layout
        // params and leaves attaching to the RecyclerView.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.model, viewGroup, false);
        return new MyViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener ) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface  OnItemClickListener {
        void onItemClick(View view, int position);


    }

}
