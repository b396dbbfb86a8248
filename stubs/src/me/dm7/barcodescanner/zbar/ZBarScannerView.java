/*
 * Stand-in for the dm7 barcode scanner's ZBarScannerView (its native decoder can't load on this
 * JVM, and there is no camera here): a plain view in place of the camera preview; a scanned code
 * is handed in through simulateResult.
 */
package me.dm7.barcodescanner.zbar;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

/**
 * Between startCamera and stopCamera a scanned code goes to the result handler, later on the main
 * looper. As with the real scanner, the handler gets one result and is then cleared; the caller
 * sets it again to scan once more.
 */
public class ZBarScannerView extends FrameLayout {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private ResultHandler resultHandler;
    private boolean cameraStarted;

    public ZBarScannerView(Context context) {
        super(context);
        setBackgroundColor(Color.BLACK);
    }

    /** Fills the room it is given, as a camera preview does. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }

    public void setResultHandler(ResultHandler resultHandler) {
        this.resultHandler = resultHandler;
    }

    public void startCamera() {
        cameraStarted = true;
    }

    public void stopCamera() {
        cameraStarted = false;
        mainHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Stands for the camera reading a code with these contents; there is no camera to read one.
     * Returns false, delivering nothing, when the camera is stopped or no handler is set.
     */
    public boolean simulateResult(String contents) {
        final ResultHandler handler = resultHandler;
        if (!cameraStarted || handler == null) {
            return false;
        }
        resultHandler = null;
        final Result result = new Result();
        result.setContents(contents);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.handleResult(result);
            }
        });
        return true;
    }

    public interface ResultHandler {
        void handleResult(Result rawResult);
    }
}
