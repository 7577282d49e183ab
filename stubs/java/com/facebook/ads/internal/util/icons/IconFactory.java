package com.facebook.ads.internal.util.icons;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the ad SDK's icons: plain black shapes drawn in code on a 48 px square (the views
 * tint them), made once each.
 */
public final class IconFactory {

    private static final Map<IconType, Bitmap> icons = new EnumMap<>(IconType.class);

    public static Bitmap getBitmap(IconType type) {
        if (type == null) {
            return null;
        }
        Bitmap bitmap = icons.get(type);
        if (bitmap == null) {
            bitmap = draw(type);
            icons.put(type, bitmap);
        }
        return bitmap;
    }

    private static Bitmap draw(IconType type) {
        Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setStrokeCap(Paint.Cap.ROUND);
        Path path = new Path();
        switch (type) {
            case CROSS:
                path.moveTo(12, 12);
                path.lineTo(36, 36);
                path.moveTo(36, 12);
                path.lineTo(12, 36);
                break;
            case CHECKMARK:
                path.moveTo(10, 25);
                path.lineTo(20, 35);
                path.lineTo(38, 13);
                break;
            case SETTINGS:
                // A ring round a dot.
                path.addCircle(24, 24, 15, Path.Direction.CW);
                canvas.drawCircle(24, 24, 5, new Paint(Paint.ANTI_ALIAS_FLAG));
                break;
            case REPORT_AD:
                // A flag.
                path.moveTo(13, 42);
                path.lineTo(13, 8);
                path.lineTo(36, 8);
                path.lineTo(30, 16);
                path.lineTo(36, 24);
                path.lineTo(13, 24);
                break;
            case HIDE_AD:
                // A ring struck through.
                path.addCircle(24, 24, 16, Path.Direction.CW);
                path.moveTo(13, 13);
                path.lineTo(35, 35);
                break;
            case BACK_ARROW:
                path.moveTo(38, 24);
                path.lineTo(10, 24);
                path.moveTo(22, 12);
                path.lineTo(10, 24);
                path.lineTo(22, 36);
                break;
            default:
                // AD_CHOICES_ICON: a filled triangle pointing right.
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                path.moveTo(14, 10);
                path.lineTo(38, 24);
                path.lineTo(14, 38);
                path.close();
        }
        canvas.drawPath(path, paint);
        return bitmap;
    }
}
