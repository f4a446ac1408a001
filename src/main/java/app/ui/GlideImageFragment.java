/*
 * Displays one full image whose URL comes in the "id" argument, loaded by Glide into ivFullImage.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torvelor.motivationalquotes.R;

public class GlideImageFragment extends Fragment {


    public GlideImageFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_quote, container, false);

        final ImageView fullImage = (ImageView) rootView.findViewById(R.id.ivFullImage);

        // The arguments bundle must be set before the view is created; without it getArguments()
        // returns null and this line throws.
        String url = getArguments().getString("id");
        // A thumbnail at 20% of full size appears first, then the full image; ALL caches both the
        // source and the transformed data on disk.
        Glide.with(getActivity()).load(url)
                .thumbnail(0.2F)
                .placeholder(R.drawable.thumbnail)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(fullImage);

        rootView.setTag(getArguments().getString("id")); // tag the view with the image it shows

        return rootView;
    }
}
