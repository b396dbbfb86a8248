/*
 * Every RecyclerView method ends in setUp and every builder method in newStringBuilder, so a
 * change to either of those two changes all their aliases. The concat methods use plain string
 * concatenation.
 */
package unnamed;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Short shared steps used across the screens: inflating a list row, giving a list its item
 * animator, and starting or joining strings. Several names do the same step.
 */
public class HtmlHelper {

    private HtmlHelper() {
    }

    /**
     * Inflates the row layout with the parent's context.
     */
    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // When attach is true the inflater adds the row to root and returns root, not the row;
        // adapters pass false to get the row itself.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static void setUp(RecyclerView recyclerView) {
        // Each call installs a new DefaultItemAnimator, replacing whatever animator the list had.
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public static void setup(RecyclerView recyclerView) {
        setUp(recyclerView);
    }

    public static void configure(RecyclerView recyclerView) {
        setUp(recyclerView);
    }

    public static void setUpRecyclerView(RecyclerView recyclerView) {
        setUp(recyclerView);
    }

    public static void configureRecyclerView(RecyclerView recyclerView) {
        setUp(recyclerView);
    }

    public static StringBuilder newStringBuilder(String start) {
        // A null start throws, since StringBuilder(String) rejects null.
        return new StringBuilder(start);
    }

    public static StringBuilder newBuilder(String start) {
        return newStringBuilder(start);
    }

    public static StringBuilder builder(String start) {
        return newStringBuilder(start);
    }

    public static StringBuilder builderOf(String start) {
        return newStringBuilder(start);
    }

    public static StringBuilder buildUrl(String start) {
        return newStringBuilder(start);
    }

    public static StringBuilder wrap(String start) {
        return newStringBuilder(start);
    }

    public static String concat(String first, String second) {
        // Concatenation turns a null argument into the text null, so concat("a", null) gives
        // "anull".
        return first + second;
    }

    public static String concatTwo(String first, String second) {
        return concat(first, second);
    }

    public static String prefix(String first, String second) {
        return concat(first, second);
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static String concatThree(String first, String second, String third) {
        return concat(first, second, third);
    }
}
