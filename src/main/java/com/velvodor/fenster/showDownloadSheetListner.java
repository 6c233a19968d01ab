package com.velvodor.fenster;

/** Back from the subtitle results sheet to the search sheet. */
public interface showDownloadSheetListner {
    void showDownloadSheet();
}
