package ralsalix.loremar.lmvideodownloader;

public interface OnBackPressedListener {
    void onBackPressed();
}
