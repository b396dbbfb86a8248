/*
 * Runs a three-page first-run flow (language, region, notifications) in a swipeable pager with a
 * dot indicator, and ends by opening MainActivity as a fresh task. The page-change listener keeps
 * currentPage and lastPage in step with the pager and relabels the two buttons. onNextClicked
 * reads those fields to either advance or leave. Skip, and Next on the last page, both go through
 * openMainMenu, and back must be pressed twice within two seconds to exit.
 */
package com.brivotro.cris.mobile.ui.hello;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.instadot.InstaDotView;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.ui.hello.adapter.HelloPagerAdapter;
import com.brivotro.cris.mobile.ui.hello.language.LanguageFragment;
import com.brivotro.cris.mobile.ui.hello.noti.NotiFragment;
import com.brivotro.cris.mobile.ui.hello.region.RegionFragment;
import com.brivotro.cris.mobile.ui.main.MainActivity;
import com.brivotro.cris.mobile.utils.CustomViewPager;
import com.brivotro.cris.mobile.utils.DialogUtils;

import unnamed.ViewPagerHelper;

public class HelloActivity extends BaseActivity {
    CustomViewPager mPager;
    HelloPagerAdapter pagerAdapter;
    InstaDotView indicator;
    TextView skip;
    TextView next;
    /**
     * Set by the page listener; true only while the final page is shown, which turns Next into the
     * exit action.
     */
    boolean lastPage = false;
    int currentPage = 0;
    /**
     * Set by the first back press and cleared by a delayed task two seconds later.
     */
    boolean exitPending = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hello);
        mPager.setSwipeEnabled(true);

        // The order of adding fixes the indices: 0 language, 1 region, 2 notifications. Adding a
        // page moves the last index the listener checks.
        pagerAdapter = new HelloPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(LanguageFragment.newInstance(this), getString(R.string.label_language_title));
        pagerAdapter.addFragment(new RegionFragment(), getString(R.string.label_region));
        pagerAdapter.addFragment(new NotiFragment(), getString(R.string.label_notification));

        mPager.setAdapter(pagerAdapter);
        indicator.setViewPager(mPager);

        ViewPagerHelper.setup(mPager);
        // With three pages the last index is 2: selecting page 2 hides Skip and labels Next as
        // main menu, while pages 0 and 1 show Skip and the next label again.
        mPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;

                if (mPager.getCurrentItem() == pagerAdapter.getCount() - 1) {
                    // Current page is last
                    skip.setVisibility(View.INVISIBLE);
                    next.setText(getString(R.string.label_main_menu));
                    lastPage = true;
                } else {
                    skip.setVisibility(View.VISIBLE);
                    next.setText(getString(R.string.label_next));
                    lastPage = false;
                }
            }
        });
        // Labels for page 0 are set here because onPageSelected is not called for the starting
        // page.
        next.setText(R.string.label_next);
        skip.setText(R.string.label_main_menu);
    }

    /**
     * Finishes the caller so it is not left beneath this flow on the back stack.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, HelloActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }

    private void openMainMenu() {
        preferences.setHelloSeen(false);
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("id", 3);
        // The three flags make MainActivity the root of a new task and drop this activity and
        // anything under it; the "id" extra passes 3 to MainActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    protected void onSkipClicked() {
        openMainMenu();
    }

    /**
     * Example: on page 1, currentPage is 1 and lastPage is false, so the pager moves to 2; on page
     * 2 the same click opens the main menu.
     */
    protected void onNextClicked() {
        if (!lastPage) {
            mPager.setCurrentItem(currentPage + 1, true);
        } else {
            openMainMenu();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Advances without checking lastPage; on the last page ViewPager clamps the index, so the
     * pager stays where it is.
     */
    public void moveToNextPage() {
        mPager.setCurrentItem(currentPage + 1, true);
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 0 s shows the toast and a second press at 1.5 s exits; if the second
        // press comes at 2.5 s the flag has reset and the toast shows again.
        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            DialogUtils.showToast(getString(R.string.label_press_back), this);
            new Handler().postDelayed(() -> exitPending = false, 2000); // 2 sec
        }
    }
}
