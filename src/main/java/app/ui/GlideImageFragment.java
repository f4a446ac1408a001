package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import c.b.a.g_2;
import c.b.a.g_2$a;
import c.b.a.h_2;
import c.b.a.l.u.k;
import c.b.a.l.w.c.i;
import c.b.a.l.w.c.l;
import c.b.a.l.w.c.q;
import c.b.a.r.j;

import com.torvelor.motivationalquotes.R;

public class GlideImageFragment extends Fragment {


    public GlideImageFragment() {
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_quote, container, false);

        final ImageView FullImage = (ImageView) rootView.findViewById(R.id.ivFullImage);

        // A load needs an attached activity. Calling this before attach or after destroy throws.
        b.m.b.e_2 activity = h();
        if (activity == null)
            throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");

        h_2 requestManager = c.b.a.b_2.b(activity).h.d(activity);
        String url = h.getString("id");
        g_2 builder = new g_2(requestManager.c_4, requestManager, Drawable.class, requestManager.d);
        builder.H = url;
        builder.L = true;
        builder.J = 0.2F;
        g_2 request = (g_2) ((g_2) builder.i(R.drawable.thumbnail)).e(k.a);
        j.a();
        // A null ImageView throws here, before any options or target are built.
        if (FullImage == null)
            throw new NullPointerException("Argument must not be null");

        // pick the request options that fit the view's scale type
        c.b.a.p.a_2 options;
        chooseOptions:
        {
            keepRequestOptions:
            {
                // Scale-type options apply only when flag 2048 is unset in request.c_4, request.p
                // holds, and the view has a scale type. Otherwise the request's own options are
                // kept.
                if (!c.b.a.p.a_2.f(request.c_4, 2048) && request.p && FullImage.getScaleType() != null) {
                    c.b.a.p.a_2 scaledOptions;
                    l strategy;
                    c.b.a.l.w.c.j transformation;
                    switch (g_2$a.$SwitchMap$android$widget$ImageView$ScaleType[FullImage.getScaleType().ordinal()]) {
                        case 1:
                            options = request.c_5().g(l.c_4, new i());
                            break chooseOptions;
                        // Cases 2 and 6 share the same strategy l.b and transformation j.
                        case 2:
                            scaledOptions = request.c_5();
                            strategy = l.b;
                            transformation = new c.b.a.l.w.c.j();
                            break;
                        case 3:
                        case 4:
                        case 5:
                            options = request.c_5().g(l.a, new q());
                            options.A = true;
                            break chooseOptions;
                        case 6:
                            scaledOptions = request.c_5();
                            strategy = l.b;
                            transformation = new c.b.a.l.w.c.j();
                            break;
                        default:
                            // An unlisted scale type falls through to the request's own options.
                            break keepRequestOptions;
                    }
                    options = scaledOptions.g(strategy, transformation);
                    options.A = true;
                    break chooseOptions;
                }
            }
            // Reached when the condition above fails or the switch hits its default case.
            options = request;
        }

        // build the view target for the transcode class
        Class transcodeClass = request.E;
        c.b.a.p.i.e_2 target;
        // A Bitmap transcode class gets a b_2 target and any Drawable type gets a d_2 target.
        // Every other class throws.
        if (Bitmap.class.equals(transcodeClass)) {
            target = new c.b.a.p.i.b_2(FullImage);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                        + ", try .as*(Class).transcode(ResourceTranscoder)");
            }
            target = new c.b.a.p.i.d_2(FullImage);
        }
        request.v(target, null, options, c.b.a.r.e_2.a);

        // The tag is the same "id" string used as the URL.
        rootView.setTag(h.getString("id")); // tag the view with the image it shows

        return rootView;
    }
}
