/*
 * Builds the tabs panel from a single row: the page UiController reports as open, or a home-page
 * placeholder when it reports none. ButterKnife fills mRecyclerView from the inflated layout
 * before the layout manager and adapter are set, and a tap on any row pops the fragment back stack
 * whatever its position.
 */
package acr.browser.lightning.browser.fragment;

import acr.browser.lightning.database.HistoryItem;
import acr.browser.lightning.home.cards.HistoryAdapter;
import acr.browser.lightning.home.cards.ItemClickListener;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Collections;

import speedbrowser.explorer.freenews.R;

/**
 * The tabs panel: lists the open page, or the home page; tapping it closes the panel.
 */
public class TabsFragment extends Fragment implements ItemClickListener {

    @BindView(R.id.tabs_list)
    RecyclerView mRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabs, container, false);
        ButterKnife.bind(this, view);
        // The hosting activity must implement UiController, or this cast throws.
        HistoryItem page = ((UiController) getActivity()).getCurrentPage();
        if (page == null) {
            // A null url and a false folder flag give a plain row titled with the home-page
            // string.
            page = new HistoryItem(null, getString(R.string.home_page), false);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(new HistoryAdapter(Collections.singletonList(page), this));
        return view;
    }

    @Override
    public void onItemClick(int position) {
        getFragmentManager().popBackStack();
    }
}
