/*
 * Lists past searches or, once the typed text is long enough, suggestions from the search manager,
 * and reports a tapped entry to the parent through a bus. The bus arrives in the newInstance
 * arguments and onCreate reads it, so the fragment must be created through newInstance.
 * onViewCreated adds a header row, attaches the adapter and starts on the history. The parent then
 * calls updateAdapter as the text changes; it switches between history and suggestions and records
 * which one is showing in isActuallyShowingAutosuggest. A tapped entry is saved to history only
 * when it came from the suggestions.
 */
package com.lanlevio.auchandirect.main.search;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlevio.auchandirect.R;
import com.lanlevio.auchandirect.base.BaseFragment;
import com.lanlevio.auchandirect.main.search.adapters.SearchHistoryAdapter;
import com.lanlevio.bus.ParcelableBus;
import com.lanlevio.edrive.manager.search.SearchManager;

import java.util.Arrays;

import javax.inject.Inject;

public class SearchHistorySuggestFragment extends BaseFragment {

    public final static String TAG = "SearchContainerFragment";
    private static final String PARAMETER_PARENT_BUS = "PARAMETER_PARENT_BUS";

    /**
     * Minimum text length for suggestions: "la" keeps the history, while "lai" switches to
     * suggestions.
     */
    private static final int SEARCH_AUTOSUGGEST_THRESHOLD = 3;

    private boolean isActuallyShowingAutosuggest = false;

    @Inject
    SearchManager mAuchanDirectSearchManager;

    private ParcelableBus parentBus;

    @BindView(R.id.search_container_lv_search_history_autosuggest)
    ListView lvSearchHistoryAutosuggest;

    private SearchHistoryAdapter searchHistoryAdapter;

    private TextView tvHeader;

    public SearchHistorySuggestFragment() {
        // Required empty public constructor
    }

    @Override
    protected void initializeInjection() {
        getAuchanDirectComponent(getActivity()).inject(this);
    }

    public static SearchHistorySuggestFragment newInstance(ParcelableBus parentBus) {
        SearchHistorySuggestFragment fragment = new SearchHistorySuggestFragment();
        Bundle args = new Bundle();
        args.putParcelable(PARAMETER_PARENT_BUS, parentBus);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentBus = getArguments().getParcelable(PARAMETER_PARENT_BUS);
        // An empty history is seeded from the search_no_history array, so the first display shows
        // those entries.
        if (mAuchanDirectSearchManager.getHistory().isEmpty()) {
            mAuchanDirectSearchManager.initHistory(Arrays.asList(getResources().getStringArray(R.array.search_no_history)));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_search_history_suggest_container, container, false);
        ButterKnife.bind(this, fragmentView);
        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The header is a plain TextView whose text names the list being shown. It is added before
        // setAdapter, the order older ListView versions require.
        tvHeader = (TextView) getLayoutInflater(savedInstanceState).inflate(R.layout.cell_search_history_suggest_header, lvSearchHistoryAutosuggest, false);

        lvSearchHistoryAutosuggest.addHeaderView(tvHeader);

        searchHistoryAdapter = new SearchHistoryAdapter(getActivity());

        lvSearchHistoryAutosuggest.setAdapter(searchHistoryAdapter);

        lvSearchHistoryAutosuggest.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // position 0 is the header view
                if(position > 0) {
                    // The header takes position 0, so a tap at position 3 reads adapter item 2.
                    String searchTerm = (String)searchHistoryAdapter.getItem(position-1);
                    // History entries are already stored, so only a tapped suggestion is saved.
                    if(isActuallyShowingAutosuggest){
                        mAuchanDirectSearchManager.saveResearchTermInHistory(searchTerm);
                    }
                    parentBus.post(new OnClickResearchTerm(searchTerm));
                }
            }
        });

        setAdapterForHistory();
    }

    private void setAdapterForAutosuggest(String newTextForHistory) {
        tvHeader.setText(getResources().getString(R.string.search_autosuggest));
        searchHistoryAdapter.setAll(mAuchanDirectSearchManager.getSuggestForSearchedWord(newTextForHistory));
    }

    private void setAdapterForHistory() {
        tvHeader.setText(getResources().getString(R.string.search_history));
        searchHistoryAdapter.setAll(mAuchanDirectSearchManager.getHistory());
    }

    /**
     * The word goes to the adapter on every call for highlighting. When the text drops below 3
     * characters, the list switches back to history once and the flag is cleared. Later short
     * texts keep the current items.
     */
    public void updateAdapter(String s) {
        searchHistoryAdapter.setSearchedWord(s);
        if (s != null && s.length() >= SEARCH_AUTOSUGGEST_THRESHOLD) {
            setAdapterForAutosuggest(s);
            isActuallyShowingAutosuggest = true;
        } else if (isActuallyShowingAutosuggest){
            setAdapterForHistory();
            isActuallyShowingAutosuggest = false;
        } else {
            // Re-sets the adapter with its own items, keeping the current list while the new
            // searched word applies.
            searchHistoryAdapter.setAll(searchHistoryAdapter.getAll());
        }
    }

    /**
     * Event posted on the parent bus when an entry is tapped; it carries only the chosen term.
     */
    public static class OnClickResearchTerm {
        private String researchTerm = "";

        public OnClickResearchTerm(String researchTerm) {
            this.researchTerm = researchTerm;
        }

        public String getResearchTerm() {
            return researchTerm;
        }
    }
}
