package com.ixrovel.themelibrary;

import androidx.fragment.app.Fragment;

/**
 * Common base of the app's list fragments.
 */
public class BridgeBaseFragment extends Fragment {
    /** Loads the list once storage permission is held (asks for it otherwise); lists override it. */
    public void loadWithPermissionCheck() {
    }

    /** Reloads the list; lists override it. */
    public void refreshList() {
    }
}
