package app.ui;

import c.c.b.j.b_2;
import c.c.b.j.c_2;
import c.c.b.j.o;
import c.c.b.j.u.m;

import app.model.QuoteImageModel;

import java.util.Collections;
import java.util.Iterator;

public class FactsLoadCallback implements o {
    public final FactsFragment fragment;

    public FactsLoadCallback(FactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void b(b_2 success) {
        // The list is cleared first, so repeated refreshes do not duplicate entries.
        FactsFragment.quotes.clear();
        // walk the child snapshots and map each one to a model
        Iterator<m> nodes = success.a.iterator();
        c.c.b.j.a_2 children = new c.c.b.j.a_2(success, nodes);
        c.c.b.j.a_2$a childIterator = new c.c.b.j.a_2$a(children);
        while (childIterator.hasNext()) {
            QuoteImageModel quote = c.c.b.j.s.w0.l.a_2.b(
                    ((b_2) childIterator.next()).a.c_4.getValue(), QuoteImageModel.class
            );
            FactsFragment.quotes.add(quote);
        }
        // Reversed, so the last child snapshot is shown first.
        Collections.reverse(FactsFragment.quotes);

        // Rebuilt on each load so that imageUrls[i] matches quotes.get(i). An empty result gives
        // an empty array.
        FactsFragment.imageUrls = new String[FactsFragment.quotes.size()];

        for (int i = 0; i < FactsFragment.quotes.size(); i++) {
            FactsFragment.imageUrls[i] = FactsFragment.quotes.get(i).getImage_url();
        }

        fragment.adapter.notifyDataSetChanged();
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void a(c_2 error) {
        // On error only the spinner stops. The previously loaded list stays as it was.
        fragment.refreshLayout.setRefreshing(false);
    }
}
