/*
 * Lays the adapter's views out in a horizontal row, each as wide and tall as the flow, and scrolls
 * so one whole page fills it. setAdapter rebuilds the children through refreshViews and registers
 * a data observer. setSelection scrolls to position times width and tells the switch listener. A
 * gesture is taken from the children once it moves past the touch slop, then drags the scroll
 * between the first and last page and snaps to the nearest page on release. After an orientation
 * change, a global layout listener is registered so that the new width is used.
 */
package com.ixvatra.security.main;

import android.content.Context;
import android.content.res.Configuration;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.Adapter;
import android.widget.AdapterView;

/**
 * Shows the adapter's views side by side, one screen wide each, and one at a time. A horizontal
 * drag moves to the neighbour page; the page switch is reported to the switch listener.
 */
public class ViewFlow extends AdapterView<Adapter> {

    Adapter adapter;
    /** Child that is shown. */
    int currentChildIndex;
    /** Adapter position that is shown. */
    int selectedIndex;
    /** Applies the selection again once the flow is laid out after a rotation. */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewFlowLayoutListener(this);

    private DataSetObserver dataObserver;
    private ModuleListener switchListener;
    /**
     * -1 matches no orientation, so the first configuration change always registers the layout
     * listener.
     */
    private int lastOrientation = -1;
    /**
     * A move must go further than this many pixels before the flow claims the gesture.
     */
    private final int touchSlop;
    private float lastMotionX;
    private boolean dragging;

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnViewSwitchListener(ModuleListener listener) {
        switchListener = listener;
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter a) {
        // The old adapter's observer is removed first, so changes to that adapter no longer
        // rebuild this flow.
        if (adapter != null && dataObserver != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = a;
        if (adapter != null) {
            dataObserver = new ViewFlowDataObserver(this);
            adapter.registerDataSetObserver(dataObserver);
        }
        // A new adapter always starts on its first page.
        selectedIndex = 0;
        refreshViews();
    }

    @Override
    public View getSelectedView() {
        return getChildAt(currentChildIndex);
    }

    /**
     * Shows the page at the given adapter position and tells the switch listener.
     */
    @Override
    public void setSelection(int position) {
        // A missing adapter or an out-of-range position is ignored, so the listener only hears of
        // real pages.
        if (adapter == null || position < 0 || position >= adapter.getCount()) {
            return;
        }
        selectedIndex = position;
        currentChildIndex = position;
        // Before the first layout getWidth is 0, so this scrolls to 0. onLayout later scrolls to
        // currentChildIndex times the real width.
        scrollTo(position * getWidth(), 0);
        if (switchListener != null) {
            switchListener.onItemSelected(position);
        }
    }

    /**
     * Builds the children again from the adapter, keeping the selected position where it can.
     */
    void refreshViews() {
        // Every child is created again from the adapter with a null convertView, so no old view is
        // reused.
        removeAllViewsInLayout();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View child = adapter.getView(i, null, this);
            LayoutParams params = child.getLayoutParams();
            if (params == null) {
                params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            }
            // preventRequestLayout is true here, so the single requestLayout at the end lays out
            // all the children at once.
            addViewInLayout(child, -1, params, true);
        }
        // The selection is clamped when the data shrinks. For example, selectedIndex 4 with count
        // 3 becomes 2, and any selection with count 0 becomes 0.
        if (selectedIndex >= count) {
            selectedIndex = count > 0 ? count - 1 : 0;
        }
        currentChildIndex = selectedIndex;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // Each child is measured exactly to the flow's own size, so each page is one screen.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int childLeft = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child i sits at i times the width. With a width of 480, child 2 spans 960 to 1440.
            child.layout(childLeft, 0, childLeft + width, b - t);
            childLeft += width;
        }
        // The scroll is applied again after every layout, so the current page stays in view when
        // the width changes.
        scrollTo(currentChildIndex * width, 0);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation != lastOrientation) {
            lastOrientation = newConfig.orientation;
            getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The down event resets the drag state. Returning true on a later move takes the rest of
        // the gesture from the child, which then gets ACTION_CANCEL.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastMotionX = ev.getX();
            dragging = false;
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE
                && Math.abs(ev.getX() - lastMotionX) > touchSlop) {
            dragging = true;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int width = getWidth();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastMotionX = ev.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                // dx is positive when the finger moves left, which scrolls toward later pages.
                int dx = (int) (lastMotionX - ev.getX());
                lastMotionX = ev.getX();
                // The scroll is clamped to 0 through (children - 1) times width. Three pages of
                // 480 cap it at 960.
                int max = Math.max(0, (getChildCount() - 1) * width);
                scrollTo(Math.max(0, Math.min(max, getScrollX() + dx)), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                if (width > 0) {
                    // Rounds to the nearest page: scrollX 700 with width 480 gives (700 + 240) /
                    // 480 = 1. The listener is told even when the page stays the same.
                    setSelection((getScrollX() + width / 2) / width);
                }
                return true;
            default:
                return true;
        }
    }
}
