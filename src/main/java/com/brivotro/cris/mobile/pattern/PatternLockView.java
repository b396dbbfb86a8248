/*
 * Turns touches on a dotCount-by-dotCount grid into an ordered list of dots and draws it as dots
 * joined by a line. onTouchEvent is the only path that adds dots: each down clears the old
 * pattern, each down or move passes the finger through detectAndAddHit, which appends the dot
 * under it plus any dot skipped on the way, and an up hands a copy of the list to the listeners.
 * The pattern list and the selected array are shared by touch handling and onDraw and always hold
 * the same dots. viewMode and patternInProgress together pick the colour through stateColor.
 */
package com.brivotro.cris.mobile.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import unnamed.PatternListener;

/**
 * A square grid of dots (3 by 3 unless set otherwise) on which a pattern is drawn by touch. The
 * listeners are told when a drawing starts, after each dot added, when it is complete and when it
 * is cleared. All settings are made in code.
 */
public class PatternLockView extends View {

    /** View mode: the pattern is shown in the correct-state colour. */
    public static final int CORRECT = 0;
    /** View mode: the pattern is being drawn. */
    public static final int AUTO_DRAW = 1;
    /** View mode: the pattern is shown in the wrong-state colour. */
    public static final int WRONG = 2;

    /**
     * Modes read by onMeasure when aspectRatioEnabled is set; any value other than 1 or 2 acts as
     * square.
     */
    private static final int ASPECT_RATIO_SQUARE = 0;
    private static final int ASPECT_RATIO_WIDTH_BIAS = 1;
    private static final int ASPECT_RATIO_HEIGHT_BIAS = 2;

    /**
     * One dot of the grid, by row and column from the top left.
     */
    public static class Dot {
        private final int row;
        private final int column;

        public Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof Dot)) {
                return false;
            }
            Dot other = (Dot) o;
            return row == other.row && column == other.column;
        }

        @Override
        public int hashCode() {
            // Distinct for every dot while columns stay under 31, and equal dots give equal
            // hashes.
            return 31 * row + column;
        }

        @Override
        public String toString() {
            return "(Row = " + row + ", Col = " + column + ")";
        }
    }

    /**
     * Called in the order they were added.
     */
    private final List<PatternListener> listeners = new ArrayList<>();
    /**
     * Dots in the order they were picked; each dot appears at most once because detectAndAddHit
     * refuses any dot already marked in selected.
     */
    private final List<Dot> pattern = new ArrayList<>();
    /**
     * selected[row][column] is true for exactly the dots in pattern; it is replaced by a fresh
     * array whenever dotCount changes or the pattern is reset, so its size always matches the
     * grid.
     */
    private boolean[][] selected;

    private int dotCount = 3;
    private int dotNormalSize;
    private int dotSelectedSize;
    private int pathWidth;
    private boolean aspectRatioEnabled;
    private int aspectRatio = ASPECT_RATIO_SQUARE;
    private int dotAnimationDuration = 190;
    private int pathEndAnimationDuration = 100;
    private int normalStateColor = Color.WHITE;
    private int correctStateColor = Color.WHITE;
    private int wrongStateColor = Color.parseColor("#F44336");
    private boolean inStealthMode;
    private boolean tactileFeedbackEnabled = true;
    private boolean inputEnabled = true;
    private int viewMode = CORRECT;
    /**
     * True from the first dot of a drawing until the finger lifts or the pattern is reset; while
     * true, the line follows the finger and stateColor uses the normal colour.
     */
    private boolean patternInProgress;
    /**
     * -1 until the first touch; onDraw only extends the line to the finger once a real position is
     * stored.
     */
    private float touchX = -1;
    private float touchY = -1;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sizes are kept in pixels; dp truncates, so 10dp at density 2.625 becomes 26px, not
        // 26.25.
        dotNormalSize = dp(10);
        dotSelectedSize = dp(24);
        pathWidth = dp(3);
        selected = new boolean[dotCount][dotCount];
        dotPaint.setStyle(Paint.Style.FILL);
        pathPaint.setStyle(Paint.Style.STROKE);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
        pathPaint.setStrokeWidth(pathWidth);
        setClickable(true);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public int getDotCount() {
        return dotCount;
    }

    public void setDotCount(int dotCount) {
        this.dotCount = dotCount;
        // The array must be rebuilt before any touch or draw, since both index it by row and
        // column up to dotCount. The pattern is dropped without telling the listeners.
        selected = new boolean[dotCount][dotCount];
        pattern.clear();
        requestLayout();
        invalidate();
    }

    public void setDotNormalSize(int dotNormalSize) {
        this.dotNormalSize = dotNormalSize;
        invalidate();
    }

    public void setDotSelectedSize(int dotSelectedSize) {
        this.dotSelectedSize = dotSelectedSize;
        invalidate();
    }

    public void setPathWidth(int pathWidth) {
        this.pathWidth = pathWidth;
        // The stroke width lives in the paint, so it is updated here rather than read on each
        // draw.
        pathPaint.setStrokeWidth(pathWidth);
        invalidate();
    }

    public void setAspectRatioEnabled(boolean aspectRatioEnabled) {
        this.aspectRatioEnabled = aspectRatioEnabled;
        // onMeasure reads both aspect fields, so a new layout pass is needed to apply them.
        requestLayout();
    }

    /**
     * 0 keeps the view square, 1 fits the height to the width, 2 fits the width to the height.
     */
    public void setAspectRatio(int aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    public void setDotAnimationDuration(int dotAnimationDuration) {
        this.dotAnimationDuration = dotAnimationDuration;
    }

    public void setPathEndAnimationDuration(int pathEndAnimationDuration) {
        this.pathEndAnimationDuration = pathEndAnimationDuration;
    }

    public void setCorrectStateColor(int correctStateColor) {
        this.correctStateColor = correctStateColor;
        invalidate();
    }

    /**
     * In stealth mode the drawn path and the picked dots are not shown.
     */
    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    public void setTactileFeedbackEnabled(boolean tactileFeedbackEnabled) {
        this.tactileFeedbackEnabled = tactileFeedbackEnabled;
    }

    public void setInputEnabled(boolean inputEnabled) {
        this.inputEnabled = inputEnabled;
    }

    /**
     * 0 shows the pattern as correct, 2 as wrong.
     */
    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        invalidate();
    }

    public void addPatternLockListener(PatternListener listener) {
        listeners.add(listener);
    }

    /**
     * Removes the drawn pattern and tells the listeners.
     */
    public void clearPattern() {
        // resetPattern already redraws; this method, a down that misses every dot and a cancelled
        // touch are the paths that send onCleared.
        resetPattern();
        for (PatternListener listener : listeners) {
            listener.onCleared();
        }
    }

    private void resetPattern() {
        pattern.clear();
        selected = new boolean[dotCount][dotCount];
        // Back to CORRECT so that a pattern shown as wrong does not colour the next one.
        viewMode = CORRECT;
        patternInProgress = false;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super sets the default size from the specs, and the bias then trims it. Example with
        // 1080 wide and 1500 tall: square and width bias both give 1080 by 1080, while height bias
        // leaves 1080 by 1500 because the width is already the smaller side.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (!aspectRatioEnabled) {
            return;
        }
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        switch (aspectRatio) {
            case ASPECT_RATIO_WIDTH_BIAS:
                height = Math.min(width, height);
                break;
            case ASPECT_RATIO_HEIGHT_BIAS:
                width = Math.min(width, height);
                break;
            default:
                width = height = Math.min(width, height);
                break;
        }
        setMeasuredDimension(width, height);
    }

    private float cellWidth() {
        // Cells share the padded area equally: a 900px-wide view with no padding and three dots
        // gives 300px cells, so the centre of column 1 is at 450.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) dotCount;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) dotCount;
    }

    private float centerX(int column) {
        return getPaddingLeft() + column * cellWidth() + cellWidth() / 2f;
    }

    private float centerY(int row) {
        return getPaddingTop() + row * cellHeight() + cellHeight() / 2f;
    }

    /**
     * WRONG always wins; CORRECT gives its colour only after a drawing has ended; while drawing,
     * and in AUTO_DRAW, the normal colour is used.
     */
    private int stateColor() {
        if (viewMode == WRONG) {
            return wrongStateColor;
        }
        if (viewMode == CORRECT && !patternInProgress) {
            return correctStateColor;
        }
        return normalStateColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = stateColor();
        // Stealth hides the line and the picked dots unless the pattern is being shown as wrong.
        boolean showPattern = !inStealthMode || viewMode == WRONG;

        if (showPattern && !pattern.isEmpty()) {
            // rewind empties the reused path so that old segments are not drawn again.
            path.rewind();
            for (int i = 0; i < pattern.size(); i++) {
                Dot dot = pattern.get(i);
                float x = centerX(dot.getColumn());
                float y = centerY(dot.getRow());
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            // While drawing, the line runs on from the last dot to the finger.
            if (patternInProgress && touchX >= 0) {
                path.lineTo(touchX, touchY);
            }
            pathPaint.setColor(color);
            canvas.drawPath(path, pathPaint);
        }

        for (int row = 0; row < dotCount; row++) {
            for (int column = 0; column < dotCount; column++) {
                // When the pattern is hidden, every dot draws at normal size and colour, so
                // nothing shows which ones were picked.
                boolean picked = showPattern && selected[row][column];
                dotPaint.setColor(picked ? color : normalStateColor);
                float size = picked ? dotSelectedSize : dotNormalSize;
                canvas.drawCircle(centerX(column), centerY(row), size / 2f, dotPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on the down means no later events of that gesture arrive here.
        if (!inputEnabled || !isEnabled()) {
            return false;
        }
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Each new touch starts from an empty pattern; the old one is dropped without
                // onCleared unless this touch misses every dot.
                resetPattern();
                Dot first = detectAndAddHit(touchX, touchY);
                if (first != null) {
                    patternInProgress = true;
                    // AUTO_DRAW together with patternInProgress makes stateColor use the normal
                    // colour until the finger lifts.
                    viewMode = AUTO_DRAW;
                    for (PatternListener listener : listeners) {
                        listener.onStarted();
                    }
                    notifyProgress();
                } else {
                    patternInProgress = false;
                    for (PatternListener listener : listeners) {
                        listener.onCleared();
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                // A touch that began between dots starts the drawing at the first dot reached,
                // sending onStarted once.
                if (detectAndAddHit(touchX, touchY) != null) {
                    if (!patternInProgress) {
                        patternInProgress = true;
                        viewMode = AUTO_DRAW;
                        for (PatternListener listener : listeners) {
                            listener.onStarted();
                        }
                    }
                    notifyProgress();
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // An up with no dots tells nobody. Otherwise the pattern stays on screen in the
                // correct colour until the next down, clearPattern or setViewMode.
                if (!pattern.isEmpty()) {
                    patternInProgress = false;
                    viewMode = CORRECT;
                    // One copy is shared by all listeners, so none of them can change the view's
                    // own list.
                    List<Dot> drawn = new ArrayList<>(pattern);
                    for (PatternListener listener : listeners) {
                        listener.onComplete(drawn);
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                // resetPattern already redraws, so cancel needs no invalidate of its own.
                resetPattern();
                for (PatternListener listener : listeners) {
                    listener.onCleared();
                }
                return true;
            default:
                return false;
        }
    }

    private void notifyProgress() {
        // A fresh copy per call, so a listener may keep it while the drawing goes on.
        List<Dot> drawn = new ArrayList<>(pattern);
        for (PatternListener listener : listeners) {
            listener.onProgress(drawn);
        }
    }

    /**
     * Adds the dot under the point, and any dot passed over on the straight line from the last
     * one. Returns the dot added, or null.
     */
    private Dot detectAndAddHit(float x, float y) {
        Dot hit = hitDot(x, y);
        // A point outside every dot's radius, or on a dot already picked, adds nothing.
        if (hit == null || selected[hit.getRow()][hit.getColumn()]) {
            return null;
        }
        if (!pattern.isEmpty()) {
            Dot last = pattern.get(pattern.size() - 1);
            int rowStep = hit.getRow() - last.getRow();
            int columnStep = hit.getColumn() - last.getColumn();
            // The gcd counts the grid steps along the straight line. From (0,0) to (2,2) it is 2,
            // so (1,1) is added first; (0,0) to (0,2) adds (0,1); (0,0) to (2,1) has gcd 1 and
            // adds nothing, because no dot centre lies between them.
            int steps = gcd(Math.abs(rowStep), Math.abs(columnStep));
            for (int i = 1; i < steps; i++) {
                int row = last.getRow() + rowStep / steps * i;
                int column = last.getColumn() + columnStep / steps * i;
                // An in-between dot already in the pattern is passed over, not added again.
                if (!selected[row][column]) {
                    addDot(new Dot(row, column));
                }
            }
        }
        // The hit dot is added after the in-between ones so that the list keeps the order of
        // travel.
        addDot(hit);
        if (tactileFeedbackEnabled) {
            // The flag gives the feedback even when the system setting for it is off.
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        return hit;
    }

    /**
     * Marking selected and appending to pattern together keeps the two in step.
     */
    private void addDot(Dot dot) {
        selected[dot.getRow()][dot.getColumn()] = true;
        pattern.add(dot);
    }

    private Dot hitDot(float x, float y) {
        // The hit radius is half the larger of the selected dot size and 60% of the smaller cell
        // side: 300px cells with a 63px selected size give max(63, 180) / 2 = 90px.
        float radius = Math.max(dotSelectedSize, Math.min(cellWidth(), cellHeight()) * 0.6f) / 2f;
        for (int row = 0; row < dotCount; row++) {
            for (int column = 0; column < dotCount; column++) {
                float dx = x - centerX(column);
                float dy = y - centerY(row);
                if (dx * dx + dy * dy <= radius * radius) {
                    // Dots are tried row by row, so where radii overlap, the first dot in that
                    // order wins.
                    return new Dot(row, column);
                }
            }
        }
        return null;
    }

    private static int gcd(int a, int b) {
        // Never returns 0, so the divisions by steps above cannot divide by zero: gcd(0, 2) is 2
        // and gcd(0, 0) is 1.
        return b == 0 ? Math.max(a, 1) : gcd(b, a % b);
    }
}
