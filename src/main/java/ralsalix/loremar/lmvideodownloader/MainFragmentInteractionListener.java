package ralsalix.loremar.lmvideodownloader;

public interface MainFragmentInteractionListener {
    void onUrlChanged(String url);

    void onProgressVisibilityChanged(boolean visible);

    void onFullscreenChanged(boolean isFullscreen, Boolean orientation);

}
