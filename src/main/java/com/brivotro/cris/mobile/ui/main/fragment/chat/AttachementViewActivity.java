/*
 * Shows one image attachment on its own screen. The static start method puts a path into the
 * "image" Intent extra, and onCreate reads it back and loads it into imageView with Glide. The
 * imageView and close fields are not assigned here; AttachementViewActivity_ViewBinding assigns
 * them.
 */
package com.brivotro.cris.mobile.ui.main.fragment.chat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity;
import com.bumptech.glide.Glide;

public class AttachementViewActivity extends BaseActivity {

    String imagePath;

    public static void start(Activity activity, String path) {
        Intent intent = new Intent(activity, AttachementViewActivity.class);
        // The key "image" must match the one read in onCreate, or the path arrives as null.
        intent.putExtra("image", path);
        activity.startActivity(intent);
    }

    ImageView imageView;

    TextView close;

    /**
     * The binding class calls this when the close view is clicked; it goes back like the system
     * back button.
     */
    void onCloseImage() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachement_view);

        Intent intent = getIntent();
        if (intent != null) {
            imagePath = intent.getStringExtra("image");
        }

        // Glide shows ic_placeholder until the image at imagePath is loaded, so imageView must
        // already be assigned by the binding at this point.
        Glide.with(this)
                .load(imagePath)
                .placeholder(R.drawable.ic_placeholder)
                .into(imageView);
    }
}
