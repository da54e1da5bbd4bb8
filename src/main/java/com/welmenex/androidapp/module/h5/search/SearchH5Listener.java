package com.welmenex.androidapp.module.h5.search;

/**
 * What the search page's script tells the native search bar.
 */
public interface SearchH5Listener {
    /** A suggestion was chosen on the page. */
    void onSuggestionSelected(String value);

    /** The page fills the input, as JSON {"value": ...}. */
    void onInputFilled(String value);
}
