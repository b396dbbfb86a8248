/*
 * Looks up the splash layout's video, texture-video and ripple views by id and assigns them to
 * IntroActivity's fields; unbind clears them again.
 */
package com.brivotro.cris.mobile.ui.intro;

import android.view.View;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.ui.common.BaseActivity_ViewBinding;
import com.brivotro.cris.mobile.utils.IntroVideoView;
import com.brivotro.cris.mobile.utils.RippleBackground;
import com.brivotro.cris.mobile.utils.view.TextureVideoView;

import butterknife.internal.Utils;

public class IntroActivity_ViewBinding extends BaseActivity_ViewBinding {
  private IntroActivity target;

  public IntroActivity_ViewBinding(IntroActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The message names the
    // field, for example 'loadVideo'.
    target.loadVideo = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'loadVideo'", IntroVideoView.class);
    target.mTextureVideoView = Utils.findRequiredViewAsType(source, R.id.texture_view, "field 'mTextureVideoView'", TextureVideoView.class);
    target.rippleBackground = Utils.findRequiredViewAsType(source, R.id.content, "field 'rippleBackground'", RippleBackground.class);
  }

  @Override
  public void unbind() {
    IntroActivity target = this.target;
    // A second unbind throws because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadVideo = null;
    target.mTextureVideoView = null;
    target.rippleBackground = null;

    // The base binding is released only after this class's own fields are cleared.
    super.unbind();
  }
}
