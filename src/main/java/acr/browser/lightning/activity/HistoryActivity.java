/*
 * Lists browsing history and reopens a tapped entry in the main browser screen. onCreate can
 * switch to the dark theme, then injects the repository, binds the shared history and downloads
 * layout, and subscribes to all history items with a HistoryListSubscriber built around the
 * activity. The static showEmptyView and showHistory take the activity as an argument and replace
 * the progress bar with the empty message or the list. showHistory also keeps the list in history
 * for onItemClick.
 */
package acr.browser.lightning.activity;

import acr.browser.lightning.BrowserApp;
import acr.browser.lightning.MainActivity;
import acr.browser.lightning.database.HistoryItem;
import acr.browser.lightning.database.history.HistoryRepository;
import acr.browser.lightning.home.cards.HistoryAdapter;
import acr.browser.lightning.home.cards.ItemClickListener;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import speedbrowser.explorer.freenews.R;

public class HistoryActivity extends AppCompatActivity implements ItemClickListener, View.OnClickListener {

    @BindView(R.id.contentRV)
    RecyclerView mContentRV;
    @BindView(R.id.titleTV)
    TextView mTitleTV;
    @BindView(R.id.loadingPB)
    ProgressBar mLoadingPB;
    @BindView(R.id.closeIV)
    ImageView mCloseIV;
    @BindView(R.id.emptyTV)
    TextView mEmptyTV;

    @Inject
    HistoryRepository repository;

    /**
     * Raw list of HistoryItem records; it is null until showHistory stores it.
     */
    List history;

    // Shown when there is no history to list
    static void showEmptyView(HistoryActivity activity) {
        activity.mLoadingPB.setVisibility(View.GONE);
        activity.mEmptyTV.setVisibility(View.VISIBLE);
        activity.mEmptyTV.setText(R.string.no_history);
    }

    static void showHistory(HistoryActivity activity, List history) {
        activity.history = history;
        activity.mLoadingPB.setVisibility(View.GONE);
        activity.mContentRV.setVisibility(View.VISIBLE);
        activity.mContentRV.setHasFixedSize(true);
        activity.mContentRV.setLayoutManager(new LinearLayoutManager(activity));
        HistoryAdapter adapter = new HistoryAdapter(history, activity);
        activity.mContentRV.setAdapter(adapter);
    }

    /**
     * Called when an item is clicked.
     *
     * @param position <b>int</b>: the position of the item.
     */
    @Override
    public final void onItemClick(int position) {
        // Same bounds guard as the download list: clicks before the list arrives, or outside it,
        // do nothing.
        if (history != null && position >= 0 && position < history.size()) {
            HistoryItem item = (HistoryItem) history.get(position);
            Intent intent = new Intent(HistoryActivity.this, MainActivity.class);
            // The entry's URL is passed as the intent's data URI.
            intent.setData(Uri.parse(item.getUrl()));
            startActivity(intent);
            // Finishing closes the history screen, and the transition override right after
            // replaces the default animation for this switch.
            finish();
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.fade_out_scale);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closeIV:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A caller in incognito mode passes this extra; the theme is set before setContentView so
        // the inflated views use it.
        if (this.getIntent().getBooleanExtra("incognito", false)) {
            setTheme(R.style.Theme_DarkTheme);
        }
        BrowserApp.getAppComponent().inject(this);
        setContentView(R.layout.activity_history_downloads);
        ButterKnife.bind(this);

        mTitleTV.setText(R.string.action_history);
        mCloseIV.setOnClickListener(this);

        repository.getAllHistoryItems().subscribe(new HistoryListSubscriber(this));
    }
}
