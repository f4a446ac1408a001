/*
 * Turns one Firebase snapshot into FactsFragment's shared data: each child becomes a
 * QuoteImageModel, the list is reversed, imageUrls is rebuilt from it, and the fragment's adapter
 * and spinner are updated. On cancellation only the spinner stops, leaving earlier data in place.
 */
package app.ui;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import app.model.QuoteImageModel;

import java.util.Collections;
import java.util.Iterator;

public class FactsLoadCallback implements ValueEventListener {
    public final FactsFragment fragment;

    public FactsLoadCallback(FactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        FactsFragment.quotes.clear();
        // walk the child snapshots and map each one to a model
        Iterator<DataSnapshot> childIterator = snapshot.getChildren().iterator();
        while (childIterator.hasNext()) {
            QuoteImageModel quote = childIterator.next().getValue(QuoteImageModel.class);
            FactsFragment.quotes.add(quote);
        }
        // Reversal puts the last snapshot child first; children a, b, c are shown as c, b, a.
        Collections.reverse(FactsFragment.quotes);

        FactsFragment.imageUrls = new String[FactsFragment.quotes.size()];

        for (int i = 0; i < FactsFragment.quotes.size(); i++) {
            FactsFragment.imageUrls[i] = FactsFragment.quotes.get(i).getImage_url();
        }

        fragment.adapter.notifyDataSetChanged();
        fragment.refreshLayout.setRefreshing(false);
    }

    @Override
    public void onCancelled(DatabaseError error) {
        fragment.refreshLayout.setRefreshing(false);
    }
}
