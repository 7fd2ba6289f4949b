/*
 * Stand-in for com.github.smarteist:autoimageslider's SliderView (the library is not served here).
 * A FrameLayout that shows one page of its SliderViewAdapter at a time, with a row of indicator dots,
 * and moves to the next page every scrollTimeInSec seconds once startAutoCycle() is called
 * (direction 0 = right, 1 = left, 2 = back and forth, as in the library). No swipe and no transition.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout {

    public static final int AUTO_CYCLE_DIRECTION_RIGHT = 0;
    public static final int AUTO_CYCLE_DIRECTION_LEFT = 1;
    public static final int AUTO_CYCLE_DIRECTION_BACK_AND_FORTH = 2;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final FrameLayout pages;
    private final LinearLayout indicator;
    private SliderViewAdapter<?> adapter;
    private Object page;
    private int position;
    private int direction = AUTO_CYCLE_DIRECTION_RIGHT;
    private boolean forward = true;
    private int scrollTimeInSec = 2;
    private boolean cycling;
    private int selectedColor = Color.WHITE;
    private int unselectedColor = Color.GRAY;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            handler.removeCallbacks(this);
            if (!cycling) {
                return;
            }
            slideToNextPosition();
            handler.postDelayed(this, scrollTimeInSec * 1000L);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        pages = new FrameLayout(context);
        addView(pages, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        addView(indicator, params);
    }

    public void setSliderAdapter(SliderViewAdapter<?> newAdapter) {
        removePage();
        adapter = newAdapter;
        position = 0;
        forward = true;
        if (adapter != null) {
            adapter.dataSetChangedListener(() -> {
                removePage();
                if (position >= adapter.getCount()) {
                    position = 0;
                }
                showPage();
            });
        }
        showPage();
    }

    public SliderViewAdapter<?> getSliderAdapter() {
        return adapter;
    }

    public int getCurrentPagePosition() {
        return position;
    }

    public void setCurrentPagePosition(int newPosition) {
        if (adapter == null || newPosition < 0 || newPosition >= adapter.getCount()) {
            return;
        }
        removePage();
        position = newPosition;
        showPage();
    }

    public void slideToNextPosition() {
        if (adapter == null || adapter.getCount() < 2) {
            return;
        }
        int count = adapter.getCount();
        int next;
        if (direction == AUTO_CYCLE_DIRECTION_LEFT) {
            next = (position - 1 + count) % count;
        } else if (direction == AUTO_CYCLE_DIRECTION_BACK_AND_FORTH) {
            if (forward && position == count - 1) {
                forward = false;
            } else if (!forward && position == 0) {
                forward = true;
            }
            next = forward ? position + 1 : position - 1;
        } else {
            next = (position + 1) % count;
        }
        setCurrentPagePosition(next);
    }

    /**
     * The library's SliderView passes this value to its page indicator, which animates the dots;
     * here the argument is ignored.
     */
    public void setIndicatorAnimation(IndicatorAnimationType animation) {
        // the stand-in's dots do not animate
    }

    /**
     * The library's SliderView turns this value into a page transformer for its pager; here the
     * argument is ignored.
     */
    public void setSliderTransformAnimation(SliderAnimations animation) {
        // the stand-in switches pages without a transition
    }

    public void setAutoCycleDirection(int autoCycleDirection) {
        direction = autoCycleDirection;
    }

    public int getAutoCycleDirection() {
        return direction;
    }

    public void setIndicatorSelectedColor(int color) {
        selectedColor = color;
        paintIndicator();
    }

    public void setIndicatorUnselectedColor(int color) {
        unselectedColor = color;
        paintIndicator();
    }

    public void setScrollTimeInSec(int time) {
        scrollTimeInSec = time;
    }

    public int getScrollTimeInSec() {
        return scrollTimeInSec;
    }

    public void startAutoCycle() {
        cycling = true;
        handler.removeCallbacks(cycle);
        handler.postDelayed(cycle, scrollTimeInSec * 1000L);
    }

    public void stopAutoCycle() {
        cycling = false;
        handler.removeCallbacks(cycle);
    }

    public boolean isAutoCycle() {
        return cycling;
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (cycling) {
            startAutoCycle();
        }
    }

    private void showPage() {
        indicator.removeAllViews();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        adapter.startUpdate(pages);
        page = adapter.instantiateItem(pages, position);
        adapter.setPrimaryItem(pages, position, page);
        adapter.finishUpdate(pages);
        for (int i = 0; i < adapter.getCount(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(8), dp(8));
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            indicator.addView(dot, params);
        }
        paintIndicator();
    }

    private void removePage() {
        if (adapter != null && page != null) {
            adapter.startUpdate(pages);
            adapter.destroyItem(pages, position, page);
            adapter.finishUpdate(pages);
        }
        page = null;
    }

    private void paintIndicator() {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == position ? selectedColor : unselectedColor);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
