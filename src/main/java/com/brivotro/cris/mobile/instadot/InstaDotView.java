/*
 * Draws a row of page-indicator dots, and each dot's DotState sets its radius, paint and
 * horizontal step. When there are at most visibleCount pages there is one dot per page and the
 * selected one is ACTIVE. With more pages only visibleCount dots exist: the far-right dots are
 * MEDIUM and SMALL, and selectPage scrolls the row. It does this by animating the x offset in
 * position, dropping a dot at one end and inserting a new ACTIVE dot. setViewPager takes the count
 * from the adapter and forwards page selections to selectPage. setDotCount and setVisibleCount
 * rebuild the dots and reset selection to the first page.
 */
package com.brivotro.cris.mobile.instadot;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.brivotro.cris.mobile.R;
import com.brivotro.cris.mobile.instadot.Dot.DotState;

import java.util.ArrayList;
import java.util.List;

public class InstaDotView extends View {

  private Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private Paint inactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private int activeSize;
  private int inactiveSize;
  private int mediumSize;
  private int smallSize;
  private int margin;

  /**
   * Vertical centre shared by all circles; half the active size, so the largest dot fits the
   * measured height.
   */
  private int centerY = 0;

  /**
   * Page whose dot is currently ACTIVE; compared with selectedPosition to tell the direction of
   * travel.
   */
  private int previousPosition = 0;
  private int selectedPosition = 0;

  /**
   * An x offset in pixels that onDraw starts from, not a page index; animateTo moves it while
   * scrolling.
   */
  private int position;
  private List<Dot> dots = new ArrayList<>();

  private int count = 0;
  private int visibleCount = 6;
  /**
   * At most one runs at a time, because animateTo cancels the previous one.
   */
  private ValueAnimator animator;

  public void selectPage(int position) {
    this.selectedPosition = position;
    // Selecting the page that is already active does nothing.
    if (position != previousPosition) {
      // Page does not exist
      if (position < 0 || position > getDotCount() - 1) {
        return;
      }

      // Scrollable: more dots than visible
      if (count > visibleCount) {
        // Finds the single ACTIVE dot, clears it and sets the new ACTIVE dot depending on
        // direction.
        for (int i = 0; i < dots.size(); i++) {
          Dot dot = dots.get(i);
          if (dot.getState().equals(DotState.ACTIVE)) {
            dot.setState(DotState.INACTIVE);

            if (selectedPosition > previousPosition) {
              // GOING TO THE RIGHT
              if (i >= getVisibleCount() - 3) {

                if (selectedPosition == getDotCount() - 1) {
                  dots.get(dots.size() - 1).setState(DotState.ACTIVE); // Last page
                } else if (selectedPosition == getDotCount() - 2) {
                  dots.get(dots.size() - 1).setState(DotState.MEDIUM); // Last dot
                  dots.get(dots.size() - 2).setState(DotState.ACTIVE); // Second to last page
                } else {

                  // Animation : Create Next Dot

                  final int finalI = i;
                  // Dropping the first dot shifts the row left by one slot, and the offset gains
                  // one small step before sliding back to the resting offset. Example: smallSize 4
                  // and margin 6 give a step of 10, so position goes from 10 to 20 and animates
                  // back to 10.
                  dots.remove(0);
                  setPosition(getPosition() + getSmallStep());
                  // Until this runs the list is one dot short and has no ACTIVE dot; it then
                  // restores visibleCount dots with the new ACTIVE dot at the old index.
                  animateTo(getPosition(), getSmallStep(), () -> {
                    dots.get(0).setState(DotState.SMALL);
                    dots.get(1).setState(DotState.MEDIUM);
                    Dot newDot = new Dot();
                    newDot.setState(DotState.ACTIVE);
                    dots.add(finalI, newDot);
                    invalidate();
                  }).start();
                  // Leaves before the invalidate below, since each animation update redraws.
                  break;
                }
              } else {
                // The active dot moves one slot right inside the visible row without scrolling.
                dots.get(i + 1).setState(DotState.ACTIVE);
              }

              invalidate();
              break;
            }

            // GOING TO THE LEFT
            // Next is start of visible Items
            if (i <= 2) {
              // End Page : First page is the active page
              if (selectedPosition == 0) {
                dots.get(0).setState(DotState.ACTIVE);
              } else if (selectedPosition == 1) {
                // Second Page is the active page
                dots.get(0).setState(DotState.MEDIUM);
                dots.get(1).setState(DotState.ACTIVE);
              } else {
                // Animation : Create Previous Dot
                dots.remove(dots.size() - 1);
                setPosition(0);

                final int finalI = i;
                animateTo(getPosition(), getSmallStep(), () -> {
                  dots.get(dots.size() - 1).setState(DotState.SMALL);
                  dots.get(dots.size() - 2).setState(DotState.MEDIUM);

                  Dot newDot = new Dot();
                  newDot.setState(DotState.ACTIVE);
                  dots.add(finalI, newDot);
                  invalidate();
                }).start();

                break;
              }
            } else {
              // The active dot moves one slot left inside the visible row.
              dots.get(i - 1).setState(DotState.ACTIVE);
            }

            invalidate();
            break;
          }
        }
      }
      // Normal
      else {
        // Without scrolling, the dot index equals the page index.
        dots.get(selectedPosition).setState(DotState.ACTIVE);
        dots.get(previousPosition).setState(DotState.INACTIVE);
        invalidate();
      }

      previousPosition = selectedPosition;
    }
  }

  public void setDotCount(int count) {
    // A single page or none needs no indicator, so the view is hidden.
    setVisibility(count <= 1 ? GONE : VISIBLE);
    this.count = count;
    buildDots();
    requestLayout();
    invalidate();
  }

  public void setVisibleCount(int visibleCount) {
    if (visibleCount < 6) {
      // The scroll logic uses three edge slots on each side, so it needs at least six dots.
      throw new RuntimeException("Visible Dot count cannot be smaller than 6");
    }
    this.visibleCount = visibleCount;
    buildDots();
    requestLayout();
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // Each dot first advances x by its own step and is then drawn there. Example: offset 0, then
    // ACTIVE and INACTIVE with activeSize 10, inactiveSize 6 and margin 4 gives centres at 14 and
    // 24.
    int position = getPosition();
    for (int i = 0; i < dots.size(); i++) {
      Dot dot = dots.get(i);
      int radius = 0;
      Paint paint = inactivePaint;
      switch (dot.getState()) {
        case ACTIVE:
          paint = activePaint;
          radius = activeSize / 2;
          position += getActiveStep();
          break;
        case INACTIVE:
          radius = inactiveSize / 2;
          position += inactiveSize + margin;
          break;
        case MEDIUM:
          radius = mediumSize / 2;
          position += mediumSize + margin;
          break;
        case SMALL:
          radius = smallSize / 2;
          position += getSmallStep();
          break;
      }
      canvas.drawCircle(position, centerY, radius, paint);
    }
  }

  public InstaDotView(Context context) {
    super(context);
    initAttributes(context, null);
  }

  public InstaDotView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttributes(context, attrs);
  }

  public InstaDotView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initAttributes(context, attrs);
  }

  public InstaDotView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initAttributes(context, attrs);
  }

  /**
   * Returns the animator unstarted, so callers must call start(). Cancelling the previous animator
   * still delivers its onAnimationEnd, so that animation's finishing step runs before the new one
   * begins.
   */
  private ValueAnimator animateTo(int from, int to, AnimationEndListener listener) {
    if (animator != null) {
      animator.cancel();
    }

    animator = ValueAnimator.ofInt(from, to);
    animator.setDuration(120);
    animator.setInterpolator(new AccelerateDecelerateInterpolator());
    animator.addUpdateListener(animation -> {
      int value = (int) animation.getAnimatedValue();
      if (getPosition() != value) {
        setPosition(value);
        invalidate();
      }
    });

    animator.addListener(new AnimationEndAdapter() {
      @Override public void onAnimationEnd(Animator animation) {
        if (listener != null) {
          listener.onFinished();
        }
      }
    });

    return animator;
  }

  private void initAttributes(Context context, AttributeSet attrs) {

    Resources resources = getResources();

    // When attrs is null, as with the one-argument constructor, the sizes and margin stay 0.
    if (attrs != null) {
      TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.InstaDotView);

      //colors
      activePaint.setStyle(Paint.Style.FILL);
      activePaint.setColor(attributes.getColor(R.styleable.InstaDotView_dot_activeColor, resources.getColor(R.color.active)));
      inactivePaint.setStyle(Paint.Style.FILL);
      inactivePaint.setColor(attributes.getColor(R.styleable.InstaDotView_dot_inactiveColor, resources.getColor(R.color.inactive)));

      //size
      activeSize = attributes.getDimensionPixelSize(R.styleable.InstaDotView_dot_activeSize, resources.getDimensionPixelSize(R.dimen.dot_active_size));
      inactiveSize = attributes.getDimensionPixelSize(R.styleable.InstaDotView_dot_inactiveSize, resources.getDimensionPixelSize(R.dimen.dot_inactive_size));
      mediumSize = attributes.getDimensionPixelSize(R.styleable.InstaDotView_dot_mediumSize, resources.getDimensionPixelSize(R.dimen.dot_medium_size));
      smallSize = attributes.getDimensionPixelSize(R.styleable.InstaDotView_dot_smallSize, resources.getDimensionPixelSize(R.dimen.dot_small_size));
      margin = attributes.getDimensionPixelSize(R.styleable.InstaDotView_dot_margin, resources.getDimensionPixelSize(R.dimen.dot_margin));
      // Also rebuilds the dots, which returns early while count is still 0.
      setVisibleCount(attributes.getInteger(R.styleable.InstaDotView_dot_visibleDotCounts, 6));

      attributes.recycle();
    }

    centerY = activeSize / 2;
    buildDots();
  }

  private int getSmallStep() {
    return smallSize + margin;
  }

  /**
   * Builds min(count, visibleCount) dots. With no pages it returns and keeps the old dots and
   * offset.
   */
  private void buildDots() {
    int size = Math.min(getDotCount(), getVisibleCount());

    if (size < 1) return;

    // The scrolling layout starts one small step in from the left.
    if (count > visibleCount) {
      // If Scrollable the starting position is Small Size
      setPosition(getSmallStep());
    } else {
      setPosition(0);
    }

    // The rebuilt row starts with the first dot active.
    previousPosition = 0;
    selectedPosition = 0;
    dots = new ArrayList<>(size);
    for (int i = 0; i < size; i++) {
      Dot dot = new Dot();

      DotState state = DotState.INACTIVE;
      // For six visible dots this gives ACTIVE, INACTIVE, INACTIVE, INACTIVE, MEDIUM, SMALL.
      if (count > visibleCount) {
        if (i == getVisibleCount() - 1) {
          state = DotState.SMALL;
        } else if (i == getVisibleCount() - 2) {
          state = DotState.MEDIUM;
        } else if (i == 0) {
          state = DotState.ACTIVE;
        }
      } else {
        if (i == 0) {
          state = DotState.ACTIVE;
        }
      }

      dot.setState(state);

      dots.add(dot);
    }

    invalidate();
  }

  public int getActiveStep() {
    return activeSize + margin;
  }

  public void setViewPager(ViewPager pager) {

    if (pager.getAdapter() == null) {
      throw new RuntimeException("ViewPager Adapter is need to count the size");
    }
    // The count is read once, so a later change in the adapter needs a new setDotCount call. Each
    // call adds another listener.
    setDotCount(pager.getAdapter().getCount());

    pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
          @Override
          public void onPageScrollStateChanged(int state) { }

          @Override
          public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

          @Override
          public void onPageSelected(int position) {
            selectPage(position);
          }
        });
  }

  public int getDotCount() {
    return count;
  }

  public int getPosition() {
    return position;
  }

  public int getVisibleCount() {
    return visibleCount;
  }

  public void setPosition(int position) {
    this.position = position;
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Every dot is sized as if active, plus one extra active step. Example: 6 dots, activeSize 10
    // and margin 4 give 6 × 14 + 14 = 98.
    int desiredWidth = dots.size() * (activeSize + margin) + getActiveStep();
    int desiredHeight = activeSize;

    int widthMode = MeasureSpec.getMode(widthMeasureSpec);
    int widthSize = MeasureSpec.getSize(widthMeasureSpec);
    int heightMode = MeasureSpec.getMode(heightMeasureSpec);
    int heightSize = MeasureSpec.getSize(heightMeasureSpec);

    int width;
    int height;

    //Measure Width
    if (widthMode == MeasureSpec.EXACTLY) {
      //Must be this size
      width = widthSize;
    } else if (widthMode == MeasureSpec.AT_MOST) {
      //Can't be bigger than...
      width = Math.min(desiredWidth, widthSize);
    } else {
      //Be whatever you want
      width = desiredWidth;
    }

    //Measure Height
    if (heightMode == MeasureSpec.EXACTLY) {
      //Must be this size
      height = heightSize;
    } else if (heightMode == MeasureSpec.AT_MOST) {
      //Can't be bigger than...
      height = Math.min(desiredHeight, heightSize);
    } else {
      //Be whatever you want
      height = desiredHeight;
    }


    setMeasuredDimension(width, height);
  }
}
