/*
 * Shows one image from the "id" URL in the fragment_quote layout, loaded with Picasso and showing
 * the thumbnail drawable until it arrives.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import com.torvelor.motivationalquotes.R;

public class ThumbnailFragment extends Fragment {


    public ThumbnailFragment() {}


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_quote, container, false);

        ImageView thumbnail = (ImageView) rootView.findViewById(R.id.ivFullImage);

        String url = getArguments().getString("id");
        // The null callback means success or failure of the load is not reported.
        Picasso.get().load(url).placeholder(R.drawable.thumbnail).into(thumbnail, null);


        // The tag holds the same URL string that was loaded into the image.
        rootView.setTag(getArguments().getString("id")); // tag the view with the image it shows

        return rootView;
    }
}
