/*
 * Stand-in for the outside rating control com.hsalf.smilerating.SmileRating, which no registry
 * reached here serves. It holds only what the exit dialog calls: five choices from terrible to
 * great drawn as plain labelled circles, picked by a tap, with both listeners told of the pick.
 */
package com.hsalf.smilerating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SmileRating extends View {

    public static final int TERRIBLE = 0;
    public static final int BAD = 1;
    public static final int OKAY = 2;
    public static final int GOOD = 3;
    public static final int GREAT = 4;

    private static final String[] LABELS = {"Terrible", "Bad", "Okay", "Good", "Great"};

    public interface OnSmileySelectionListener {
        void onSmileySelected(int smiley, boolean reselected);
    }

    public interface OnRatingSelectedListener {
        void onRatingSelected(int level, boolean reselected);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int angryColor = Color.rgb(0xE5, 0x39, 0x35);
    private int normalColor = Color.rgb(0xFF, 0xC1, 0x07);
    private int textNonSelectedColor = Color.GRAY;
    private int selected = -1;
    private OnSmileySelectionListener smileySelectionListener;
    private OnRatingSelectedListener ratingSelectedListener;

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setAngryColor(int color) {
        angryColor = color;
        invalidate();
    }

    public void setTextNonSelectedColor(int color) {
        textNonSelectedColor = color;
        invalidate();
    }

    public void setOnSmileySelectionListener(OnSmileySelectionListener listener) {
        smileySelectionListener = listener;
    }

    public void setOnRatingSelectedListener(OnRatingSelectedListener listener) {
        ratingSelectedListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / 5f;
        float radius = Math.min(cell, getHeight() - paint.getTextSize() * 2) / 2 * 0.8f;
        float cy = radius + getPaddingTop();
        for (int i = TERRIBLE; i <= GREAT; i++) {
            float cx = cell * i + cell / 2;
            // The low choices are marked with the angry colour, the picked one with a dark ring.
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(i <= BAD ? angryColor : normalColor);
            canvas.drawCircle(cx, cy, radius, paint);
            if (i == selected) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(radius / 5);
                paint.setColor(Color.DKGRAY);
                canvas.drawCircle(cx, cy, radius, paint);
                paint.setStyle(Paint.Style.FILL);
            }
            paint.setColor(i == selected ? Color.BLUE : textNonSelectedColor);
            canvas.drawText(LABELS[i], cx, cy + radius + paint.getTextSize() * 1.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getWidth() > 0) {
            int smiley = Math.max(TERRIBLE, Math.min(GREAT, (int) (event.getX() * 5 / getWidth())));
            boolean reselected = smiley == selected;
            selected = smiley;
            invalidate();
            if (smileySelectionListener != null) {
                smileySelectionListener.onSmileySelected(smiley, reselected);
            }
            if (ratingSelectedListener != null) {
                ratingSelectedListener.onRatingSelected(smiley + 1, reselected);
            }
        }
        return true;
    }
}
