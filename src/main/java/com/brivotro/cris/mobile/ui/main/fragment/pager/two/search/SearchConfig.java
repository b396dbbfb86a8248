package com.brivotro.cris.mobile.ui.main.fragment.pager.two.search;

/**
 * The settings the search lists share. It holds no values yet: the lists take it as it is.
 */
public class SearchConfig {

    private static final SearchConfig INSTANCE = new SearchConfig();

    private SearchConfig() {
    }

    public static SearchConfig get() {
        return INSTANCE;
    }
}
