/*
 * Plays a video from a Uri with MediaPlayer onto the surface of a TextureView. Playback is gated
 * by flags: play() records the request in playWhenReady, and the video starts once the source is
 * set, asynchronous preparation has finished and the surface exists, whichever of play(),
 * onPrepared or onSurfaceTextureAvailable comes last. When the video size is reported, a scale
 * matrix keeps its proportions, pivoted by the scale type. Detaching releases the player, and
 * reattaching rebuilds it from the saved context and Uri.
 */
package com.brivotro.cris.mobile.utils.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;

import java.io.IOException;

public class TextureVideoView extends TextureView
            implements TextureView.SurfaceTextureListener {
    private static final String TAG = TextureVideoView.class.getName();

    /**
     * The switch in onVideoSizeChanged matches on ordinal, so the declaration order here decides
     * each pivot: 0 is the centre, 1 the top-left corner, 2 the bottom-right corner.
     */
    public static enum ScaleType
    {
        CENTER_CROP, TOP, BOTTOM;
    }

    /**
     * END is set on completion and STOP by stop(); from either of these, play() seeks back to 0
     * before starting.
     */
    public static enum State
    {
        UNINITIALIZED, PLAY, STOP, PAUSE, END;
    }

    /**
     * Null only between onDetachedFromWindow and the next onAttachedToWindow, which uses that null
     * as its signal to rebuild the player.
     */
    private MediaPlayer mediaPlayer;
    private TextureVideoCallback callback;
    private boolean surfaceAvailable;
    private boolean dataSourceSet;
    private boolean prepared;
    private boolean playWhenReady;
    private State state;
    private float videoWidth;
    private float videoHeight;
    private ScaleType scaleType;
    private Surface videoSurface;
    /**
     * Kept so that onAttachedToWindow can set the same source again after the player was released.
     */
    private Context dataSourceContext;
    private Uri dataSourceUri;

    public static abstract interface TextureVideoCallback
    {
    }

        public TextureVideoView(Context context)
        {
            super(context);

            init();
        }

        public TextureVideoView(Context context, AttributeSet attrs)
        {
            super(context, attrs);

            init();
        }

        public TextureVideoView(Context context, AttributeSet attrs, int defStyleAttr)
        {
            super(context, attrs, defStyleAttr);

            init();
        }

    /**
     * Reuses an existing player via reset(). dataSourceSet is left untouched, so
     * onAttachedToWindow still knows a source was given.
     */
    private void resetPlayer() {
        if (this.mediaPlayer == null)
            this.mediaPlayer = new MediaPlayer();
        else {
            this.mediaPlayer.reset();
        }
        this.prepared = false;
        this.playWhenReady = false;
        this.state = State.UNINITIALIZED;
    }

    private void init()
    {
        resetPlayer();

        setScaleType(ScaleType.CENTER_CROP);

        setSurfaceTextureListener(this);
    }

    /**
     * Called only from setDataSource after the player accepted the source; it registers the
     * callbacks and starts preparation.
     */
    private void setupListeners()
    {
        try {
            this.mediaPlayer
                    .setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                        @Override
                        public void onVideoSizeChanged(MediaPlayer mp,
                                                       int video_w, int video_h) {
                            TextureVideoView.this.videoWidth = video_w;
                            TextureVideoView.this.videoHeight = video_h;

                            float view_w = TextureVideoView.this.getWidth();
                            float view_h = TextureVideoView.this.getHeight();
                            float scale_x = 1.0F;
                            float scale_y = 1.0F;
                            int px = 0;
                            int py = 0;

                            // Example with a 1080×1920 view and a 1920×1080 video: none of the
                            // first three tests hold, and the last gives scale_x =
                            // (1920/1080)/(1080/1920) ≈ 1.778/0.5625 ≈ 3.16, with scale_y left at
                            // 1. The frame is first stretched to fill the view, so widening it
                            // 3.16 times restores 16:9 and crops the sides.
                            if ((TextureVideoView.this.videoWidth > view_w) && (TextureVideoView.this.videoHeight > view_h)) {
                                scale_y = TextureVideoView.this.videoHeight
                                        / view_h;
                                scale_x = TextureVideoView.this.videoWidth
                                        / view_w;
                            } else if ((TextureVideoView.this.videoWidth < view_w) && (TextureVideoView.this.videoHeight < view_h)) {
                                scale_x = view_h / TextureVideoView.this.videoHeight;
                                scale_y = view_w / TextureVideoView.this.videoWidth;
                            } else if (view_w > TextureVideoView.this.videoWidth) {
                                scale_y = view_w / TextureVideoView.this.videoWidth
                                        / (view_h / TextureVideoView.this.videoHeight);
                            } else if (view_h > TextureVideoView.this.videoHeight) {
                                scale_x = view_h / TextureVideoView.this.videoHeight
                                        / (view_w / TextureVideoView.this.videoWidth);
                            }

                            // Pivot point of the scaling depends on the scale type
                            switch (TextureVideoView.this.scaleType.ordinal()) {
                                case 0:
                                    px = (int) (view_w / 2.0F);
                                    py = (int) (view_h / 2.0F);
                                    break;
                                // TOP leaves px at its initial 0, so scaling pivots on the
                                // top-left corner.
                                case 1:
                                    py = 0;
                                    break;
                                case 2:
                                    px = (int) view_w;
                                    py = (int) view_h;
                                    break;
                                default:
                                    px = (int) (view_w / 2.0F);
                                    py = (int) (view_h / 2.0F);
                            }


                            Matrix matrix = new Matrix();
                            matrix.setScale(scale_x, scale_y, px, py);
                            TextureVideoView.this.setTransform(matrix);
                        }

                    });
            this.mediaPlayer
                    .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            // Marking END makes the next play() rewind to the start.
                            TextureVideoView.this.state = State.END;
                            TextureVideoView.TextureVideoCallback currentCallback = TextureVideoView.this.callback;
                        }

                    });
            this.mediaPlayer.prepareAsync();
            this.mediaPlayer
                    .setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            TextureVideoView.this.prepared = true;
                            // If the surface is not there yet, playback waits here, and
                            // onSurfaceTextureAvailable makes the call later.
                            if ((TextureVideoView.this.playWhenReady) && (TextureVideoView.this.surfaceAvailable)) {
                                TextureVideoView.this.play();
                            }
                            TextureVideoView.TextureVideoCallback currentCallback = TextureVideoView.this.callback;
                        }
                    });
        }
        catch (IllegalArgumentException e) {
            // If prepareAsync throws, the exception is dropped and prepared stays false, so play()
            // keeps returning early until a new source is set.
            e.getMessage();
        }
        catch (SecurityException e) {
            e.getMessage();
        }
        catch (IllegalStateException e) {
            e.toString();
        }
    }



    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height)
    {
    }

    /**
     * A call before setDataSource is dropped. A call before preparation or before the surface exists
     * is remembered in playWhenReady and replayed later.
     */
    public void play()
    {
        if (!this.dataSourceSet) {
            return;
        }
        this.playWhenReady = true;
        if (!this.prepared) {
            return;
        }
        if (!this.surfaceAvailable) {
            return;
        }
        if (this.state == State.PLAY) {
            return;
        }
        // This test reduces to the state being neither END nor STOP. From UNINITIALIZED or PAUSE
        // the player simply starts; after completion or stop() it first seeks to 0.
        if ((this.state == State.PAUSE) || ((this.state != State.END) && (this.state != State.STOP)))
        {
            this.state = State.PLAY;
        }
        else
        {
            this.state = State.PLAY;
            this.mediaPlayer.seekTo(0);
        }
        this.mediaPlayer.start();
    }

    public void setDataSource(Context context, Uri uri)
    {
        // Resetting first clears prepared, playWhenReady and the state, so a play request made for
        // an earlier source does not carry over.
        resetPlayer();
        try
        {
            this.mediaPlayer.setDataSource(context, uri);
            this.dataSourceSet = true;
            this.dataSourceContext = context;
            this.dataSourceUri = uri;
            setupListeners();
        }
        catch (IOException e)
        {
            this.dataSourceSet = false;
            e.getMessage();
        }
    }

    public void setScaleType(ScaleType scaleType)
    {
        this.scaleType = scaleType;
    }

    public void stop()
    {
        // Stopping from STOP or END does nothing; from any other state, including not yet
        // prepared, the state becomes STOP.
        if (this.state == State.STOP) {
            return;
        }
        if (this.state == State.END) {
            return;
        }
        this.state = State.STOP;
        // Pausing and seeking to 0 keeps the player prepared, so play() can restart without
        // preparing again. If it is not playing, only the state changes.
        if ((this.mediaPlayer != null) && this.mediaPlayer.isPlaying())
        {
            this.mediaPlayer.pause();
            this.mediaPlayer.seekTo(0);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height)
    {
        // Wraps the SurfaceTexture in a Surface the player renders into; onSurfaceTextureDestroyed
        // releases it.
        this.videoSurface = new Surface(surface);
        this.mediaPlayer.setSurface(this.videoSurface);
        this.surfaceAvailable = true;

        if ((this.dataSourceSet) && (this.playWhenReady) && (this.prepared))
            play();
    }

    /**
     * Returning true lets the TextureView release the SurfaceTexture.
     */
    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface)
    {
        // Clearing surfaceAvailable makes later play() calls wait for a new surface. The player
        // lets go of the Surface before that Surface is released.
        this.surfaceAvailable = false;
        if (this.mediaPlayer != null)
            this.mediaPlayer.setSurface(null);
        if (this.videoSurface != null) {
            this.videoSurface.release();
            this.videoSurface = null;
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (this.mediaPlayer == null) {
            // This must be computed before resetPlayer, which clears playWhenReady and sets the
            // state to UNINITIALIZED.
            boolean resume = this.playWhenReady && ((this.state == State.PLAY) || (this.state == State.UNINITIALIZED));
            resetPlayer();
            if (this.dataSourceSet)
                setDataSource(this.dataSourceContext, this.dataSourceUri);
            if (resume)
                play();
        }
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (this.mediaPlayer != null) {
            this.mediaPlayer.release();
            this.mediaPlayer = null;
        }
        this.prepared = false;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface)
    {
    }
}
