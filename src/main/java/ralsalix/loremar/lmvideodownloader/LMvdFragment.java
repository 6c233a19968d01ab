package ralsalix.loremar.lmvideodownloader;

import androidx.fragment.app.Fragment;

public class LMvdFragment extends Fragment {
    public LMvdFragment() {
        // Required empty public constructor
    }

    public RocksDownloaderMainScreen getMainScreen() {
        return (RocksDownloaderMainScreen) getActivity();
    }

    public LMvdApp getLmvdApp() {
        try {
            if (getActivity() != null) return (LMvdApp) getActivity().getApplication();
        } catch (Exception ignored) {
        }
        return null;
    }
}
