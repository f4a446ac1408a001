/*
 * Shows the "quotes" branch of Firebase Realtime Database as a vertical staggered grid with
 * pull-to-refresh. onCreateView sets up the views and posts an initial refresh. Each refresh
 * requests one snapshot, handled by QuotesLoadCallback, which repopulates the static quotes list
 * and imageUrls array read by the adapter and the click handler. A tap starts
 * FullQuoteImageViewActivity with the position, the URL array and a "moti" extra of 2.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import c.d.a.o;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.torvelor.motivationalquotes.R;
import com.torvelor.motivationalquotes.adapter.MyAdapter;
import com.torvelor.motivationalquotes.ui.FullQuoteImageViewActivity;

import app.model.QuoteImageModel;

import java.util.ArrayList;

public class QuotesFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Static and shared with QuotesLoadCallback, which clears and refills this same instance
     * rather than assigning a new list, so it also survives fragment recreation.
     */
    public static ArrayList<QuoteImageModel> quotes = new ArrayList<>();
    /**
     * Matches quotes by index, each entry being that item's image URL. It is null until the first
     * snapshot arrives, so an early tap sends a null extra.
     */
    public static String[] imageUrls;

    public SwipeRefreshLayout refreshLayout;
    public StaggeredGridLayoutManager layoutManager;
    public MyAdapter adapter;
    public RecyclerView recyclerView;
    public DatabaseReference contentLoader;

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        // A single-value listener fires once and detaches, so each refresh needs a new callback
        // and later database changes wait for the next refresh.
        contentLoader.addListenerForSingleValueEvent(new QuotesLoadCallback(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag, container, false);

        refreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh_layout);
        refreshLayout.setOnRefreshListener(this);
        // first load once the layout is attached
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                onRefresh();
            }
        });

        // Set after the post call, yet the runnable runs afterward on the UI thread, so onRefresh
        // finds contentLoader already assigned.
        contentLoader = FirebaseDatabase.getInstance().getReference("quotes");

        recyclerView = (RecyclerView) root.findViewById(R.id.rvAll);
        // The span count comes from o.e(2, getContext()).
        layoutManager = new StaggeredGridLayoutManager(o.e(2, getContext()), StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyAdapter(getContext(), quotes);
        recyclerView.setAdapter(adapter);


        adapter.setOnItemClickListener(new MyAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                Intent i = new Intent(getContext(), FullQuoteImageViewActivity.class);
                // position indexes imageUrls, whose order the callback copies from quotes.
                i.putExtra("id", position);
                i.putExtra("string-array", imageUrls);
                i.putExtra("moti", 2);
                startActivity(i);
            }
        });
        return root;
    }
}
