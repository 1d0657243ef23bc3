/*
 * Resolves image keys in week HTML pages to drawables from the app's resources for Html.fromHtml,
 * returning null when no drawable can be loaded.
 */
package com.jalravia.happypregnancy;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;

class ResourceImageGetter implements Html.ImageGetter {
    final WeekPagerAdapter owner;

    ResourceImageGetter(WeekPagerAdapter owner) {
        this.owner = owner;
    }

    @Override
    public Drawable getDrawable(String key) {
        Resources res = owner.context.getResources();
        int resId;
        try {
            // Some image keys share another key's drawable
            if (key.equals("week20")) {
                key = "week19";
            } else if (key.equals("week22")) {
                key = "week21";
            } else if (key.equals("common1")) {
                key = "w23to30";
            } else if (key.equals("common2")) {
                key = "w31to40";
            }
            // getIdentifier returns 0 for an unknown name; getDrawable then throws, which the
            // catch turns into a null return.
            resId = res.getIdentifier(key, "drawable", "com.jalravia.happypregnancy");
            Drawable drawable;
            // The getDrawable form taking a theme exists from API 21; older devices use the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= 21) {
                drawable = owner.context.getResources().getDrawable(resId, null);
            } else {
                drawable = owner.context.getResources().getDrawable(resId);
            }
            // Bounds at the intrinsic size, since Html draws an image within the bounds its
            // drawable has.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        } catch (Exception e) {
            return null;
        }

    }
}
