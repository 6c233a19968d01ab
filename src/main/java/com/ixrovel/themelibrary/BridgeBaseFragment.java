package com.ixrovel.themelibrary;

import androidx.fragment.app.Fragment;

/**
 * Common base of the app's list fragments.
 */
public class BridgeBaseFragment extends Fragment {
}
