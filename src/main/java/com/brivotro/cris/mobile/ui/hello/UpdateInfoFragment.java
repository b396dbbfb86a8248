/*
 * Walks the user through four information pages after an update, moving one page at a time with a
 * single button that reads Next and, on the last page, Done. onViewCreated builds the pager and a
 * listener that records the page, relabels the button and reports the page's screen name. onClose
 * uses the recorded page to advance, or on the last page to clear the show-update-info flag and
 * leave. The last-page index 3 is written into updateCloseButton, so it must match the number of
 * pages added.
 */
package com.brivotro.cris.mobile.ui.hello;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseFragment;
import com.brivotro.cris.mobile.ui.hello.adapter.HelloPagerAdapter;
import com.brivotro.cris.mobile.ui.hello.update.BarcodeFragment;
import com.brivotro.cris.mobile.ui.hello.update.LanguageViewFragment;
import com.brivotro.cris.mobile.ui.hello.update.PksFragment;
import com.brivotro.cris.mobile.ui.hello.update.UpdateFragment;
import com.brivotro.cris.mobile.utils.BlockViewPager;

import java.util.Objects;

import unnamed.ViewPagerHelper;

public class UpdateInfoFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    BlockViewPager mPager;
    HelloPagerAdapter pagerAdapter;
    boolean isLastPage = false;
    int currentPage = 0;
    TextView close;
    RelativeLayout popOutFrame;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The child fragment manager is used because the pages live inside this fragment. Indices:
        // 0 update, 1 language, 2 PKS, 3 barcode.
        pagerAdapter = new HelloPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(new UpdateFragment(), "Update");
        pagerAdapter.addFragment(new LanguageViewFragment(), "Language");
        pagerAdapter.addFragment(new PksFragment(), "PKS");
        pagerAdapter.addFragment(new BarcodeFragment(), "Barcode");

        mPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps all four pages alive instead of rebuilding them
        // when the user returns.
        mPager.setOffscreenPageLimit(pagerAdapter.getCount());
        mPager.setBlocked(true);
        mPager.setOnPageChangeListener(this);

        ViewPagerHelper.setup(mPager);
        // This replaces the fragment as the listener set just above. The fragment's own
        // onPageSelected is still reached through the call inside, but its onPageScrolled and
        // onPageScrollStateChanged are no longer called.
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                updateCloseButton();
                UpdateInfoFragment.this.onPageSelected(position);
            }
        });
        // Labels the button for page 0, because selection callbacks do not fire for the starting
        // page.
        updateCloseButton();
    }

    final void updateCloseButton() {
        // Example: pages 0 to 2 give Next and isLastPage false, and page 3 gives Done and true; a
        // higher index would leave both unchanged.
        if (this.currentPage == 3) {
            // Current page is last
            this.close.setText(R.string.label_done);
            this.isLastPage = true;
        } else if (this.currentPage < 3) {
            this.close.setText(R.string.label_next);
            this.isLastPage = false;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Records a screen name for each page index; an unknown index records nothing.
        switch (position) {
            case 3:
                stateHolder.setScreenName("Barcode Scanner");
                break;
            case 2:
                stateHolder.setScreenName("PKS Intro");
                break;
            case 1:
                stateHolder.setScreenName("Language Intro");
                break;
            case 0:
                stateHolder.setScreenName("New Update");
                break;
            default:
                break;
        }
    }


    /**
     * Example: on page 1 a click moves to page 2; on page 3 it stores false for show-update-info
     * and presses back on the host.
     */
    void onClose() {
        if (!isLastPage) {
            mPager.setCurrentItem(currentPage + 1, true);
        } else {
            preferences.setShowUpdateInfo(false);
            Objects.requireNonNull(this.getActivity()).onBackPressed();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_update_info, container, false);
    }
}
