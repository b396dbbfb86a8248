package unnamed;

import com.brivotro.cris.mobile.pattern.PatternLockView;

import java.util.List;

/**
 * Drawing events of the pattern lock view.
 */
public interface PatternListener {
    void onStarted();
    void onProgress(List<PatternLockView.Dot> dots);
    void onComplete(List<PatternLockView.Dot> dots);
    void onCleared();
}
