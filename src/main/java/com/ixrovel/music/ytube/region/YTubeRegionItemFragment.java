/*
 * FetchRegionsTask loads the region list through YoutubeAPIMethods.getRegions on a pool thread and
 * hands it to onRegionsFetched on the main thread, which builds a RegionAdapter that marks the
 * current code. A row tap calls onRegionClick, which saves that region's gl code through
 * YoutubeAPIMethods.saveRegionCode before finishing the activity. The binding is null after
 * onDestroyView, and onRegionsFetched checks it before touching views.
 */
package com.ixrovel.music.ytube.region;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.api.services.youtube.model.I18nRegion;
import com.ixrovel.music.videoplayer.R;
import com.ixrovel.music.videoplayer.databinding.FragmentRegionItemListBinding;
import com.ixrovel.music.ytube.YoutubeAPIMethods;

import java.util.List;

/**
 * The country picker: lists YouTube's regions; the one tapped becomes the region of the trending
 * lists, and the screen closes with RESULT_OK.
 */
public class YTubeRegionItemFragment extends Fragment {
    private static final String ARG_COLUMN_COUNT = "column-count";
    private int mColumnCount = 1;
    private FragmentRegionItemListBinding binding;

    public interface OnListFragmentInteractionListener {
    }

    public static YTubeRegionItemFragment newInstance(int columnCount) {
        YTubeRegionItemFragment fragment = new YTubeRegionItemFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRegionItemListBinding.inflate(inflater, container, false);
        // A count of 1 or less gives a vertical list; for example, 3 gives a three-column grid.
        binding.list.setLayoutManager(mColumnCount <= 1 ? new LinearLayoutManager(getContext()) : new GridLayoutManager(getContext(), mColumnCount));
        new FetchRegionsTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return binding.getRoot();
    }

    void onRegionsFetched(List<I18nRegion> regions) {
        if (binding == null || getActivity() == null) return;
        // Null means the fetch threw, so a toast is shown and the list stays empty; any exception,
        // not only lost connectivity, gives the no-internet message.
        if (regions == null) {
            Toast.makeText(getActivity(), R.string.no_internet, Toast.LENGTH_SHORT).show();
            return;
        }
        // The highlighted row is the one matching the code
        // YoutubeAPIMethods.getCountryCodeFromDevice returns for this activity.
        binding.list.setAdapter(new RegionAdapter(regions, YoutubeAPIMethods.getCountryCodeFromDevice(getActivity())));
    }

    void onRegionClick(I18nRegion region) {
        Activity activity = getActivity();
        // A tap after the fragment has left its activity is ignored.
        if (activity == null) return;
        // The code is saved before setResult and finish, so the new value is in place when the
        // caller handles RESULT_OK.
        YoutubeAPIMethods.saveRegionCode(activity, region.getSnippet().getGl());
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private static class FetchRegionsTask extends AsyncTask<Void, Void, List<I18nRegion>> {
        private final YTubeRegionItemFragment fragment;
        private final android.content.Context context;

        FetchRegionsTask(YTubeRegionItemFragment fragment) {
            this.fragment = fragment;
            // The application context is taken while the fragment is attached, and the background
            // call uses it rather than the activity.
            this.context = fragment.requireContext().getApplicationContext();
        }

        @Override
        protected List<I18nRegion> doInBackground(Void... voids) {
            try {
                return YoutubeAPIMethods.getRegions(context, YoutubeAPIMethods.buildYouTube());
            } catch (Exception e) {
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<I18nRegion> regions) {
            // Runs on the main thread; onRegionsFetched itself drops the result if the view or
            // activity is gone.
            fragment.onRegionsFetched(regions);
        }
    }

    private class RegionAdapter extends RecyclerView.Adapter<RegionAdapter.Holder> {
        private final List<I18nRegion> regions;
        private final String currentCode;

        RegionAdapter(List<I18nRegion> regions, String currentCode) {
            this.regions = regions;
            this.currentCode = currentCode;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.yregion_fragment_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            I18nRegion region = regions.get(position);
            holder.name.setText(region.getSnippet().getName());
            // The match ignores case, so a gl code of "us" still marks the row when the current
            // code is "US"; setSelected only flags the view's selected state.
            holder.name.setSelected(region.getSnippet().getGl().equalsIgnoreCase(currentCode));
            // Each bind sets a fresh listener over this row's region, so a recycled view always
            // acts on the region it now shows.
            holder.itemView.setOnClickListener(v -> onRegionClick(region));
        }

        @Override
        public int getItemCount() {
            return regions.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            final TextView name;

            Holder(View view) {
                super(view);
                // Looked up once per holder and reused on every bind.
                name = view.findViewById(R.id.country_name);
            }
        }
    }
}
