/*
 * Draws its text in orange along an arc of an oval. The font and paint are set up once at
 * construction. Each onDraw rebuilds the oval from dimension resources, centred on the view's
 * position in its parent, and lays the text along part of it.
 */
package com.jalravia.happypregnancy;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

public class CurvedOrangeText extends View {

    String text;
    private Path path;
    private Paint paint;

    public CurvedOrangeText(Context context, String text) {
        super(context, null);
        this.text = text;
        setupPaint(text, context);
    }

    private void setupPaint(String s, Context context) {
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
        // The oval reaches radius plus 4 paddings to the left and right, radius plus 3 paddings
        // above, and radius plus 1 padding plus daysbottomplus below.
        int left = (int) ((float) x - (radius + padding * 4F));
        int top = (int) ((float) y - (radius + padding * 3F));
        int right = (int) ((float) x + (radius + padding * 4F));
        int circleBottom = (int) ((float) y + (radius + padding));
        int bottom = (int) (circleBottom + getResources().getDimension(R.dimen.daysbottomplus));
        RectF rectf = new RectF(left, top, right, bottom);
        // Odd lengths round up to even. For a 3-letter text, length 4 gives a start angle of 150-8
        // = 142 degrees and a sweep of -180+14 = -166 degrees. Angle 0 is three o'clock and
        // positive is clockwise, so the arc runs from the lower left through the bottom to -24
        // degrees, and the text reads left to right along the lower part.
        int length = text.length();
        if (length % 2 != 0)
            length++;
        // Cleared first, so each draw follows only this draw's arc.
        path.reset();
        path.addArc(rectf, 150F - (float) (length * 2), -180F + (float) (length + 10));
        // A vOffset of -25 lifts the glyphs 25 pixels off the path; an hOffset of 0 starts them at
        // the arc's start.
        canvas.drawTextOnPath(text, path, 0.0F, -25F, paint);
    }
}
