/*
 * Draws the fixed words 'pregnant for' in orange along the upper part of an oval. The font and
 * paint are set once at construction. Each onDraw rebuilds the oval from dimension resources
 * around the view's position in its parent.
 */
package com.jalravia.happypregnancy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

public class PregnantForCurvedText extends View {

    String text;
    private Path path;
    private Paint paint;

    public PregnantForCurvedText(Context context) {

        super(context);
        text = "pregnant for";
        setupPaint(null, context);
    }

    private void setupPaint(AttributeSet attributeset, Context context) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), "font/Adobe Caslon Pro.ttf");
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.parseColor("#ff8300"));
        paint.setTypeface(typeface);
        paint.setTextSize(getResources().getDimension(R.dimen.curvedTextViewTextSize));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The centre is half the circle dimensions plus getLeft and getTop, so it moves with the
        // view's position in its parent.
        int halfWidth = (int) (0.5F * getResources().getDimension(R.dimen.circle_width));
        int halfHeight = (int) (0.5F * getResources().getDimension(R.dimen.circle_height));
        int x = halfWidth + getLeft();
        int y = halfHeight + getTop();

        float padding = getResources().getDimension(R.dimen.curvedTextPadding);
        float radius = getResources().getDimension(R.dimen.curvedTextRadius);
        int left = (int) ((float) x - (radius + padding * 4F));
        // The top edge is pushed down by pregnantfortop, and the right edge is pulled in by 10
        // pixels, so this oval is smaller than the one used for the other curved texts.
        int top = (int) ((int) ((float) y - (radius + padding * 3F)) + getResources().getDimension(R.dimen.pregnantfortop));
        int right = (int) ((float) x + (radius + padding * 4F)) - 10;
        int bottom = (int) ((float) y + (radius + padding));
        RectF rectf = new RectF(left, top, right, bottom);
        // The text is 12 characters, which is already even. The start is -100-24 = -124 degrees,
        // upper left, with 0 at three o'clock. The sweep is 90+22 = 112 degrees clockwise, ending
        // at -12 degrees, so the words run left to right over the top.
        int length = text.length();
        if (length % 2 != 0) {
            length++;
        }
        // Cleared first, so each draw follows only this draw's arc.
        path.reset();
        path.addArc(rectf, -100F - (float) (length * 2), 90F + (float) (length + 10));
        // A vOffset of 35 moves the glyphs 35 pixels below the path, toward the inside of the
        // oval.
        canvas.drawTextOnPath(text, path, 0.0F, 35F, paint);
    }
}
