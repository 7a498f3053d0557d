/*
 * STAND-IN for com.chauthai.swipereveallayout:swipe-reveal-layout (SwipeRevealLayout), which no registry here serves.
 * A small working replacement written for this project with only the members the app calls
 * (EmailRecyclerViewAdapter and ViewBinderHelper): a row holding two children, the first the secondary
 * ("reveal") view, the second the main view laid over it. Dragging the main view towards the left opens the
 * row and shows the secondary view at the right edge; dragging back, or close(), closes it.
 * It reads no XML attributes (the drag edge is always the right one, the secondary view stays in place).
 */
package com.chauthai.swipereveallayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Slides the main child sideways over the secondary child by pixel offsets. A horizontal move past
 * the touch slop drags the row; on release, a fling faster than the minimum velocity, or else a
 * position past half the secondary width, picks open or closed. moveTo then animates the offset
 * with a fixed 300 ms ValueAnimator, unlike the library, which drags and settles the view through
 * ViewDragHelper. Every state change goes through setState to the DragStateChangeListener.
 */
public class SwipeRevealLayout extends ViewGroup {

    static final int STATE_CLOSE = 0;
    static final int STATE_CLOSING = 1;
    static final int STATE_OPEN = 2;
    static final int STATE_OPENING = 3;
    static final int STATE_DRAGGING = 4;

    private static final int ANIMATION_DURATION = 300;
    private static final int DEFAULT_MIN_FLING_VELOCITY_DP = 300;

    /**
     * Listens to the row being opened, closed and dragged.
     */
    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        /**
         * @param slideOffset 0 when closed, 1 when fully open
         */
        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    /**
     * Tells ViewBinderHelper about every change of state.
     */
    interface DragStateChangeListener {
        void onDragStateChanged(int state);
    }

    private View mainView;
    private View secondaryView;

    /** horizontal offset of the main view: 0 when closed, -(secondary width) when open */
    private int mainOffset;
    private int state = STATE_CLOSE;
    private boolean lockDrag;

    private SwipeListener swipeListener;
    private DragStateChangeListener dragStateChangeListener;

    private final int touchSlop;
    private final float minFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private float lastX;
    private boolean isDragging;
    private ValueAnimator animator;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        minFlingVelocity = DEFAULT_MIN_FLING_VELOCITY_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    private void findChildren() {
        if (getChildCount() >= 2) {
            secondaryView = getChildAt(0);
            mainView = getChildAt(1);
        } else if (getChildCount() == 1) {
            mainView = getChildAt(0);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        findChildren();
    }

    public void setSwipeListener(SwipeListener listener) {
        swipeListener = listener;
    }

    void setDragStateChangeListener(DragStateChangeListener listener) {
        dragStateChangeListener = listener;
    }

    /**
     * @param lock true to keep the row where it is: dragging no longer moves it
     */
    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public boolean isDragLocked() {
        return lockDrag;
    }

    public boolean isOpened() {
        return state == STATE_OPEN;
    }

    public boolean isClosed() {
        return state == STATE_CLOSE;
    }

    public void open(boolean animation) {
        moveTo(STATE_OPEN, animation);
    }

    public void close(boolean animation) {
        moveTo(STATE_CLOSE, animation);
    }

    /** Stops a running open/close animation where it is. */
    void abort() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    private int getRange() {
        if (secondaryView == null) {
            return 0;
        }
        return secondaryView.getWidth() > 0 ? secondaryView.getWidth() : secondaryView.getMeasuredWidth();
    }

    private void moveTo(final int targetState, boolean animation) {
        abort();
        final int target = targetState == STATE_OPEN ? -getRange() : 0;
        if (!animation || mainView == null || getWidth() == 0) {
            // laid out at the target by onLayout when not laid out yet
            setMainOffset(target, false);
            setState(targetState);
            return;
        }
        if (mainOffset == target) {
            if (state != targetState) {
                setState(targetState);
                notifySettled(targetState);
            }
            return;
        }
        setState(targetState == STATE_OPEN ? STATE_OPENING : STATE_CLOSING);
        animator = ValueAnimator.ofInt(mainOffset, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setMainOffset((Integer) animation.getAnimatedValue(), true);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    animator = null;
                    setMainOffset(target, true);
                    setState(targetState);
                    notifySettled(targetState);
                }
            }
        });
        animator.start();
    }

    private void setState(int newState) {
        if (state != newState) {
            state = newState;
            if (dragStateChangeListener != null) {
                dragStateChangeListener.onDragStateChanged(newState);
            }
        }
    }

    private void notifySettled(int settledState) {
        if (swipeListener != null) {
            if (settledState == STATE_OPEN) {
                swipeListener.onOpened(this);
            } else {
                swipeListener.onClosed(this);
            }
        }
    }

    private void setMainOffset(int offset, boolean notifySlide) {
        int range = getRange();
        int clamped = Math.max(-range, Math.min(0, offset));
        if (mainView != null && clamped != mainOffset) {
            mainView.offsetLeftAndRight(clamped - mainOffset);
        }
        boolean changed = clamped != mainOffset;
        mainOffset = clamped;
        if (notifySlide && changed && swipeListener != null && range > 0) {
            swipeListener.onSlide(this, -mainOffset / (float) range);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (lockDrag || mainView == null || secondaryView == null) {
            return false;
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                return false;
            case MotionEvent.ACTION_MOVE:
                return checkDragStart(ev);
            default:
                endGesture(false);
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lockDrag || mainView == null || secondaryView == null) {
            return super.onTouchEvent(ev);
        }
        trackVelocity(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startGesture(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isDragging || checkDragStart(ev)) {
                    float x = ev.getX();
                    setState(STATE_DRAGGING);
                    setMainOffset(mainOffset + (int) (x - lastX), true);
                    lastX = x;
                }
                return true;
            case MotionEvent.ACTION_UP:
                endGesture(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                endGesture(false);
                return true;
            default:
                return true;
        }
    }

    private void startGesture(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        lastX = downX;
        isDragging = false;
    }

    private boolean checkDragStart(MotionEvent ev) {
        if (isDragging) {
            return true;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
            abort();
            isDragging = true;
            lastX = ev.getX();
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return isDragging;
    }

    private void endGesture(boolean released) {
        float velocity = 0;
        if (velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000);
            velocity = velocityTracker.getXVelocity();
            velocityTracker.recycle();
            velocityTracker = null;
        }
        if (!isDragging) {
            return;
        }
        isDragging = false;
        int range = getRange();
        boolean open;
        if (released && velocity <= -minFlingVelocity) {
            open = true;
        } else if (released && velocity >= minFlingVelocity) {
            open = false;
        } else {
            open = -mainOffset > range / 2;
        }
        if (open) {
            open(true);
        } else {
            close(true);
        }
    }

    private void trackVelocity(MotionEvent ev) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        int width = resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(maxHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int innerWidth = width - getPaddingLeft() - getPaddingRight();
        int innerHeight = height - getPaddingTop() - getPaddingBottom();
        // children that match the parent take the row's size
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = child.getLayoutParams();
            if (params.width == LayoutParams.MATCH_PARENT || params.height == LayoutParams.MATCH_PARENT) {
                int childWidthSpec = params.width == LayoutParams.MATCH_PARENT
                        ? MeasureSpec.makeMeasureSpec(innerWidth, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY);
                int childHeightSpec = params.height == LayoutParams.MATCH_PARENT
                        ? MeasureSpec.makeMeasureSpec(innerHeight, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(child.getMeasuredHeight(), MeasureSpec.EXACTLY);
                child.measure(childWidthSpec, childHeightSpec);
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int right = r - l - getPaddingRight();
        if (secondaryView != null) {
            secondaryView.layout(right - secondaryView.getMeasuredWidth(), top,
                    right, top + secondaryView.getMeasuredHeight());
        }
        int range = secondaryView != null ? secondaryView.getMeasuredWidth() : 0;
        if (state == STATE_OPEN) {
            mainOffset = -range;
        } else if (state == STATE_CLOSE) {
            mainOffset = 0;
        } else {
            mainOffset = Math.max(-range, Math.min(0, mainOffset));
        }
        if (mainView != null) {
            mainView.layout(left + mainOffset, top,
                    left + mainOffset + mainView.getMeasuredWidth(), top + mainView.getMeasuredHeight());
        }
    }
}
