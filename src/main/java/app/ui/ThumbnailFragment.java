package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import c.f.a.t;
import c.f.a.x;

import com.torvelor.motivationalquotes.R;

public class ThumbnailFragment extends Fragment {


    public ThumbnailFragment() {}


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_quote, container, false);

        ImageView thumbnail = (ImageView) rootView.findViewById(R.id.ivFullImage);

        t loader = t.d();
        // The string under "id" serves as the image URL and as the view tag, so the tag always
        // names the loaded image.
        String url = h.getString("id");
        x request = loader.e(url);
        request.e(R.drawable.thumbnail);
        request.c(thumbnail, null);


        rootView.setTag(h.getString("id")); // tag the view with the image it shows

        return rootView;
    }
}
