/*
 * Lists the app's download records and opens a tapped download in another app. onCreate injects
 * the repository and settings, inflates the shared history and downloads layout, binds the views
 * and subscribes to all downloads with a DownloadListSubscriber built around the activity. The
 * static showEmptyView and showDownloads take the activity as an argument and replace the progress
 * bar with either the empty message or the list. showDownloads also keeps the list in downloads
 * for onItemClick. A click finds the file by its title inside the configured download directory
 * and hands it over through a content URI.
 */
package acr.browser.lightning.activity;

import acr.browser.lightning.BrowserApp;
import acr.browser.lightning.database.downloads.DownloadItem;
import acr.browser.lightning.database.downloads.DownloadRepository;
import acr.browser.lightning.home.cards.DownloadAdapter;
import acr.browser.lightning.home.cards.ItemClickListener;
import acr.browser.lightning.preference.AppSettings;
import acr.browser.lightning.utils.FileUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

import speedbrowser.explorer.freenews.R;

public class DownloadActivity extends AppCompatActivity implements ItemClickListener, View.OnClickListener {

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
    DownloadRepository repository;
    @Inject
    AppSettings pathProvider;

    /**
     * Raw list of DownloadItem records; it stays null until showDownloads stores it, and
     * onItemClick checks for that before indexing.
     */
    List downloads;

    // Shown when there are no downloads to list
    static void showEmptyView(DownloadActivity activity) {
        activity.mLoadingPB.setVisibility(View.GONE);
        activity.mEmptyTV.setVisibility(View.VISIBLE);
        activity.mEmptyTV.setText(R.string.no_download);
    }

    /**
     * The list is stored before the adapter is wired, so clicks from the new adapter index the
     * same list; the adapter gets the activity as its click listener, which routes taps to
     * onItemClick.
     */
    static void showDownloads(DownloadActivity activity, List downloads) {
        activity.downloads = downloads;
        activity.mLoadingPB.setVisibility(View.GONE);
        activity.mContentRV.setVisibility(View.VISIBLE);
        activity.mContentRV.setHasFixedSize(true);
        activity.mContentRV.setLayoutManager(new LinearLayoutManager(activity));
        DownloadAdapter adapter = new DownloadAdapter(downloads, activity);
        activity.mContentRV.setAdapter(adapter);
    }

    @Override
    public final void onItemClick(int position) {
        // Clicks that come before the list arrives, or that fall outside it, are ignored; for
        // example, position 3 with a three-item list does nothing.
        if (downloads != null && position >= 0 && position < downloads.size()) {
            DownloadItem downloadItem = (DownloadItem) downloads.get(position);
            String path = pathProvider.getDownloadDirectory();
            // The file is expected under the download directory with the item's title as its name;
            // for example, directory /sdcard/Download and title a.pdf give /sdcard/Download/a.pdf.
            File downloadFile = new File(path + "/" + downloadItem.getTitle());
            if (!downloadFile.exists()) {
                Toast.makeText(this, R.string.message_open_download_fail, Toast.LENGTH_SHORT).show();
            } else {
                // mime is null for an unknown extension, and the intent then carries only the
                // content URI, which the other app may read.
                String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FileUtils.getFileExtension(downloadFile.getPath()));
                // FileProvider serves only files under the paths configured for this authority and
                // throws IllegalArgumentException for any other file.
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", downloadFile);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, mime);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The intent is started only when some installed activity can handle it.
                if (intent.resolveActivity(getPackageManager()) != null)
                    try {
                        startActivity(intent);
                    } catch (Exception e) {
                    }
            }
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
        BrowserApp.getAppComponent().inject(this);
        setContentView(R.layout.activity_history_downloads);
        ButterKnife.bind(this);

        mTitleTV.setText(R.string.action_download);
        mCloseIV.setOnClickListener(this);

        repository.getAllDownloads().subscribe(new DownloadListSubscriber(this));
    }
}
