package unnamed;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * Shared step run on a pager once its adapter is set: the adapter is told to refresh its pages.
 */
public class ViewPagerHelper {

    private ViewPagerHelper() {
    }

    public static void setup(ViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public static void setUp(ViewPager pager) {
        setup(pager);
    }
}
