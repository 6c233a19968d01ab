package com.velvodor.fenster.subtitle;

/** The search sheet's requests: search with a query and language, or open the search again. */
public interface SubtitleQueryCallback {
    void searchSubtitles(String query, String language);

    void retrySubtitleSearch();
}
