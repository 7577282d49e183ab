package kk.octopusx.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/** A small black label over the video telling that a tap on it opens the ad. */
public class BlackTipView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BlackTipView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(0xB3000000);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.WHITE);
        // Text size is 60% of the height and the baseline sits at 75%. In a 40 px tall view that
        // is 24 px text with its baseline at 30 px.
        paint.setTextSize(getHeight() * 0.6f);
        canvas.drawText("Tap to learn more", getWidth() / 2f, getHeight() * 0.75f, paint);
    }
}
