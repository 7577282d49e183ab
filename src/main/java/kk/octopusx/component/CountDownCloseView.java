/*
 * Draws a dark circle that holds the seconds left and, once the countdown ends, a white X. init
 * resets the count to five. start runs a one-second tick on the view's message queue, which
 * redraws each time and tells the listener when the count reaches zero. hide ends the countdown
 * without telling the listener.
 */
package kk.octopusx.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A round close button: it counts down the seconds before the ad may be closed, then shows an X.
 */
public class CountDownCloseView extends View {

    private static final int SECONDS = 5;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Decrements before testing: from init's 5 the ticks leave 4, 3, 2 and 1 and repost,
            // and the fifth tick reaches 0, so the X appears five seconds after start.
            if (--remaining > 0) {
                postDelayed(this, 1000L);
            } else {
                finished = true;
                if (listener != null) {
                    listener.onCountDownFinished();
                }
            }
            invalidate();
        }
    };
    private CountDownFinishListener listener;
    private int remaining;
    private boolean finished;

    public CountDownCloseView(Context context) {
        super(context);
    }

    /**
     * Call before start: without it remaining is 0, the first tick takes it to -1, and the
     * countdown ends after one second.
     */
    public void init() {
        remaining = SECONDS;
        finished = false;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCountDownListener(CountDownFinishListener countDownListener) {
        listener = countDownListener;
    }

    public void start() {
        // Dropping a pending tick first keeps a repeated start from running two chains that would
        // count down twice as fast.
        removeCallbacks(tick);
        postDelayed(tick, 1000L);
    }

    public boolean isFinished() {
        return finished;
    }

    // Ends the countdown without telling the listener, leaving the X.
    public void hide() {
        removeCallbacks(tick);
        remaining = 0;
        finished = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        paint.setColor(0x99000000);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.WHITE);
        if (finished) {
            float d = radius * 0.4f;
            paint.setStrokeWidth(radius / 6);
            canvas.drawLine(cx - d, cy - d, cx + d, cy + d, paint);
            canvas.drawLine(cx - d, cy + d, cx + d, cy - d, paint);
        } else {
            paint.setTextSize(radius);
            canvas.drawText(String.valueOf(remaining), cx, cy + radius / 3, paint);
        }
    }
}
