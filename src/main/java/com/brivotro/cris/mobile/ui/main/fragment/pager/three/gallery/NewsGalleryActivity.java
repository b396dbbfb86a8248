/*
 * Full-screen swipe gallery for a list of Announcement items. start packs the list and a starting
 * index into an Intent, and onCreate unpacks them and feeds the list to NewsImagePagerAdapter.
 * onCreate then jumps to the index and sets the first caption and counter itself; after that,
 * ImagePageListener repeats that work on every page change. The view fields are filled by
 * NewsGalleryActivity_ViewBinding and must be set before onCreate reaches the pager setup.
 */
package com.brivotro.cris.mobile.ui.main.fragment.pager.three.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.model.Announcement;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.brivotro.cris.mobile.utils.Logger;
import com.brivotro.cris.mobile.utils.ScaleFadePageTransformer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class NewsGalleryActivity extends BaseActivity {

    ViewPager mViewPager;
    /**
     * Package-private because ImagePageListener writes the counter text directly.
     */
    TextView count;
    TextView close;
    FrameLayout frameText;
    TextView description;

    NewsImagePagerAdapter pagerAdapter;
    List<Announcement> announcements;
    /**
     * Both extra keys are read back in onCreate, so start and onCreate must agree on these names.
     */
    private static final String KEY_IMAGE_POSITION = "KEY_IMAGE_POSITION";
    private static final String KEY_LIST = "List";
    int startPosition = 0;


    public static void start(Activity activity, List<Announcement> announcements, int position) {
        Intent intent = new Intent(activity, NewsGalleryActivity.class);
        intent.putExtra(KEY_IMAGE_POSITION, position);
        // The cast needs the caller's list to really be an ArrayList; any other List type fails
        // here with ClassCastException.
        intent.putParcelableArrayListExtra(KEY_LIST, (ArrayList<? extends Parcelable>) announcements);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_gallery);

        // This empty default survives only when there is no launch Intent; otherwise the extra
        // replaces it.
        announcements = new ArrayList<>();

        final Intent intent = getIntent();
        if (intent != null) {
            announcements = getIntent().getParcelableArrayListExtra(KEY_LIST);
            startPosition = intent.getIntExtra(KEY_IMAGE_POSITION, 0);
        }

        pagerAdapter = new NewsImagePagerAdapter(getSupportFragmentManager(), announcements);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setPageTransformer(false, new ScaleFadePageTransformer());

        // The pager already opens on item 0, so only a nonzero index needs a jump; start position
        // 3 shows the fourth image.
        if (startPosition != 0) {
            mViewPager.setCurrentItem(startPosition);
        }

        // The page listener is added afterwards and fires only on later changes, so the first
        // caption and counter are set here, e.g. "4/7" for index 3 of seven items.
        showDescription(announcements, mViewPager.getCurrentItem());
        count.setText(String.format(Locale.US, "%d/%d", mViewPager.getCurrentItem() + 1, announcements.size()));

        mViewPager.addOnPageChangeListener(new ImagePageListener(NewsGalleryActivity.this, announcements));

        // With a single image the counter keeps whatever visibility the layout gives it.
        if(announcements.size() > 1)
            count.setVisibility(View.VISIBLE);



        // Low-profile mode dims the status and navigation bar icons while the gallery is open.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LOW_PROFILE);
        close.setText(getString(R.string.label_close));

    }

    /**
     * selected must be a valid index, so an empty list throws IndexOutOfBoundsException. Null or
     * empty text clears the text and hides the frame.
     */
    final void showDescription(List<Announcement> announcements, int selected) {
        String text = announcements.get(selected).getDescription();
        Logger.logWarning("Text", selected + " -> " + text);

        if (text != null && !text.isEmpty()) {
            description.setText(text);
            frameText.setVisibility(View.VISIBLE);
        } else {
            description.setText("");
            frameText.setVisibility(View.GONE);
        }


    }


    void onCloseClick() {
        finish();
    }


    @Override
    public Intent getParentActivityIntent() {
        Intent intent = super.getParentActivityIntent();
        if (intent != null) {
            // Up navigation gets KEY_FRAGMENT set to FRAGMENT_NEWS; a null parent intent is
            // returned without it.
            intent.putExtra("KEY_FRAGMENT", "FRAGMENT_NEWS");
        }
        return intent;
    }
}
