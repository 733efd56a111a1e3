/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout, not served): a layout around
 * one content view. Pulling the content down when it is at its top (or calling autoRefresh)
 * starts a refresh and calls the refresh listener; pulling it up when it is at its end (or
 * calling autoLoadMore) starts a load-more and calls the load-more listener. The content stays
 * moved, with a status line in the uncovered band, until finishRefresh / finishLoadMore.
 * Layout attributes read by name (declared in the app's res): srlEnableRefresh, srlEnableLoadMore.
 */
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private int state = IDLE;

    /** How far the content is moved: positive when pulled down, negative when pulled up. */
    private float offset;
    private final float threshold;
    private final int touchSlop;
    private float downY;
    /** 1 while the user pulls down, -1 while pulling up, 0 otherwise. */
    private int dragDirection;
    private ValueAnimator animator;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        threshold = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60,
                getResources().getDisplayMetrics());
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            String name = attrs.getAttributeName(i);
            if ("srlEnableRefresh".equals(name)) {
                enableRefresh = attrs.getAttributeBooleanValue(i, true);
            } else if ("srlEnableLoadMore".equals(name)) {
                enableLoadMore = attrs.getAttributeBooleanValue(i, true);
            }
        }
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (state != IDLE || !enableRefresh || refreshListener == null) {
            return false;
        }
        startRefresh();
        return true;
    }

    @Override
    public boolean autoLoadMore() {
        if (state != IDLE || !enableLoadMore || loadMoreListener == null) {
            return false;
        }
        startLoadMore();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (state == REFRESHING) {
            state = IDLE;
            animateOffset(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == LOADING) {
            state = IDLE;
            animateOffset(0);
        }
        return this;
    }

    private void startRefresh() {
        state = REFRESHING;
        animateOffset(threshold);
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        state = LOADING;
        animateOffset(-threshold);
        loadMoreListener.onLoadMore(this);
    }

    /** The direction a pull of dy may start, given the content's scroll position. */
    private int directionFor(float dy) {
        View content = getChildAt(0);
        if (dy > touchSlop && enableRefresh && refreshListener != null
                && (content == null || !content.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -touchSlop && enableLoadMore && loadMoreListener != null
                && (content == null || !content.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }

    /**
     * A pull can start here only from touch events that this layout intercepts. SmartRefreshLayout
     * also acts as a nested-scrolling parent, and this stub does not.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE && dragDirection == 0) {
                    dragDirection = directionFor(ev.getY() - downY);
                }
                break;
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE) {
                    float dy = ev.getY() - downY;
                    if (dragDirection == 0) {
                        dragDirection = directionFor(dy);
                    }
                    if (dragDirection > 0) {
                        setOffset(Math.max(0, dy / 2));
                    } else if (dragDirection < 0) {
                        setOffset(Math.min(0, dy / 2));
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (state == IDLE) {
                    if (dragDirection > 0 && offset >= threshold) {
                        startRefresh();
                    } else if (dragDirection < 0 && -offset >= threshold) {
                        startLoadMore();
                    } else {
                        animateOffset(0);
                    }
                }
                dragDirection = 0;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void animateOffset(float target) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(offset, target).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setOffset((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private void setOffset(float value) {
        offset = value;
        View content = getChildAt(0);
        if (content != null) {
            content.setTranslationY(value);
        }
        invalidate();
    }

    /**
     * The refresh and load-more status is only a line of text drawn in the uncovered band.
     * SmartRefreshLayout itself shows a header or footer view there instead.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (offset == 0) {
            return;
        }
        String text;
        if (offset > 0) {
            text = state == REFRESHING ? "正在刷新..." : offset >= threshold ? "释放立即刷新" : "下拉刷新";
        } else {
            text = state == LOADING ? "正在加载..." : -offset >= threshold ? "释放立即加载" : "上拉加载更多";
        }
        float bandCenter = offset > 0 ? offset / 2 : getHeight() + offset / 2;
        canvas.drawText(text, getWidth() / 2f, bandCenter + textPaint.getTextSize() / 3, textPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
        }
        super.onDetachedFromWindow();
    }
}
