// Stand-in for com.aigestudio.wheelpicker.WheelPicker (AigeStudio WheelPicker 1.1.x, served by no
// registry here): a vertical wheel that shows its items and lets the user drag or fling to one.
// Items come from the wheel_data attribute (a string array, declared in res/values/attrs_stubs.xml)
// or from setData. onItemSelected fires only when a user's scroll settles, never on setData or
// setSelectedItemPosition.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.he.lichdungsu.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the wheel's position in scrollOffset, which setScrollOffset clamps to
 * 0..(size-1)*itemHeight and rounds into currentItemPosition; onDraw draws only items within
 * visibleItemCount/2+1 of the centre, and itemHeight is twice the text size, at least 1 pixel. A
 * drag past touchSlop sets userScroll, and on release either a fling on the OverScroller, stepped
 * by the animation runnable, or settle snaps to the nearest item in 200 ms, after which settle
 * stores selectedItemPosition and calls the listener. With empty data the view ignores touches.
 */
public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final int itemHeight;
    private final int visibleItemCount;
    private final int textColor;
    private final int selectedTextColor;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    private List<?> data = new ArrayList<>();
    private int selectedItemPosition;
    private int currentItemPosition;
    private OnItemSelectedListener onItemSelectedListener;

    /** Item i is centred when scrollOffset == i * itemHeight. */
    private int scrollOffset;
    private VelocityTracker tracker;
    private float downY;
    private float lastY;
    private boolean dragging;
    /** Set by a user's drag; cleared when it settles or on a programmatic change. */
    private boolean userScroll;
    /** Moves the wheel one frame of a fling or snap, then settles it once the scroller stops. */
    private final Runnable animation = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                setScrollOffset(scroller.getCurrY());
                if (!scroller.isFinished()) {
                    postOnAnimation(this);
                    return;
                }
            }
            if (userScroll && !dragging) {
                settle();
            }
        }
    };

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelPicker);
        int dataId = a.getResourceId(R.styleable.WheelPicker_wheel_data, 0);
        float textSize = a.getDimension(R.styleable.WheelPicker_wheel_item_text_size,
                18 * getResources().getDisplayMetrics().scaledDensity);
        textColor = a.getColor(R.styleable.WheelPicker_wheel_item_text_color, 0xFF888888);
        selectedTextColor = a.getColor(R.styleable.WheelPicker_wheel_selected_item_text_color, 0xFF000000);
        visibleItemCount = a.getInt(R.styleable.WheelPicker_wheel_visible_item_count, 5);
        a.recycle();
        if (dataId != 0) {
            data = Arrays.asList(getResources().getStringArray(dataId));
        }
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        itemHeight = Math.max(1, Math.round(textSize * 2));
        scroller = new OverScroller(context);
        ViewConfiguration conf = ViewConfiguration.get(context);
        touchSlop = conf.getScaledTouchSlop();
        minFlingVelocity = conf.getScaledMinimumFlingVelocity();
        maxFlingVelocity = conf.getScaledMaximumFlingVelocity();
    }

    public List<?> getData() {
        return data;
    }

    /** Keeps the selected position where it fits, else moves it to the last item. */
    public void setData(List<?> data) {
        this.data = data;
        setSelectedItemPosition(selectedItemPosition);
        requestLayout();
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    /** Moves to the item at once, clamped to the data; does not call the listener. */
    public void setSelectedItemPosition(int position) {
        position = Math.max(0, Math.min(position, data.size() - 1));
        scroller.forceFinished(true);
        userScroll = false;
        selectedItemPosition = position;
        currentItemPosition = position;
        scrollOffset = position * itemHeight;
        invalidate();
    }

    /** The item at the centre, which changes while the wheel moves. */
    public int getCurrentItemPosition() {
        return currentItemPosition;
    }

    public OnItemSelectedListener getOnItemSelectedListener() {
        return onItemSelectedListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : data) {
            textWidth = Math.max(textWidth, paint.measureText(String.valueOf(item)));
        }
        int width = (int) Math.ceil(textWidth) + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * visibleItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                getHeight() - getPaddingBottom());
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        int centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = centerY - (fm.ascent + fm.descent) / 2;
        int middle = scrollOffset / itemHeight;
        int half = visibleItemCount / 2 + 1;
        for (int i = Math.max(0, middle - half); i <= Math.min(data.size() - 1, middle + half); i++) {
            paint.setColor(i == currentItemPosition ? selectedTextColor : textColor);
            canvas.drawText(String.valueOf(data.get(i)), centerX, baseline + i * itemHeight - scrollOffset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) {
            return false;
        }
        if (tracker == null) {
            tracker = VelocityTracker.obtain();
        }
        tracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                scroller.forceFinished(true);
                removeCallbacks(animation);
                downY = lastY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    userScroll = true;
                }
                if (dragging) {
                    setScrollOffset(scrollOffset + Math.round(lastY - event.getY()));
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                tracker.computeCurrentVelocity(1000, maxFlingVelocity);
                int velocity = (int) tracker.getYVelocity();
                tracker.recycle();
                tracker = null;
                dragging = false;
                if (userScroll && Math.abs(velocity) > minFlingVelocity) {
                    scroller.fling(0, scrollOffset, 0, -velocity, 0, 0, 0, (data.size() - 1) * itemHeight);
                    postOnAnimation(animation);
                } else if (userScroll) {
                    settle();
                }
                break;
        }
        return true;
    }

    private void setScrollOffset(int offset) {
        scrollOffset = Math.max(0, Math.min(offset, (data.size() - 1) * itemHeight));
        // With itemHeight 36 and an offset of 50, 50/36 is about 1.39 and rounds to item 1, so
        // settle scrolls back 14 pixels to offset 36.
        currentItemPosition = Math.round((float) scrollOffset / itemHeight);
        invalidate();
    }

    /** Snaps to the nearest item, then reports it once the wheel rests there. */
    private void settle() {
        int target = currentItemPosition * itemHeight;
        if (scrollOffset != target) {
            scroller.startScroll(0, scrollOffset, 0, target - scrollOffset, 200);
            postOnAnimation(animation);
            return;
        }
        userScroll = false;
        selectedItemPosition = currentItemPosition;
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(this, data.get(selectedItemPosition), selectedItemPosition);
        }
    }
}
