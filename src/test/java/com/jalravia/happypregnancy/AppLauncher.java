/*
 * Nothing is asserted, so a missing view or a missing started intent shows up only as an
 * exception. The welcome dialog and each screen are drawn from their decor views. MainActivity is
 * built from the intent the click recorded. For each ViewPager page, the text of the page on
 * screen is gathered by a depth-first walk, and the whole window is saved as a PNG.
 */
package com.jalravia.happypregnancy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): Robolectric hosts the app. It launches SettingActivity as the
 * launcher does, presses Save and Continue, lands on MainActivity, prints what each page shows and
 * saves a PNG of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class AppLauncher {

    @Test
    public void start() throws Exception {
        // The start-up config is posted to this machine, never to the address the code names.
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class);
        // The field is set on the built activity before setup() runs its lifecycle, so the value
        // is in place for the start-up post.
        controller.get().adServerUrl = "http://127.0.0.1:9/";
        Activity setting = controller.setup().get();
        // One second of looper time lets start-up work finish and any welcome dialog appear before
        // it is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        // getLatestDialog returns null when no dialog was shown, and the welcome capture is then
        // skipped.
        Dialog welcome = ShadowDialog.getLatestDialog();
        if (welcome != null) {
            save(welcome.getWindow().getDecorView(), "welcome");
            welcome.dismiss();
        }
        save(setting.getWindow().getDecorView(), "setting");
        setting.findViewById(R.id.svectinue).performClick();
        Intent next = shadowOf(setting).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = main.findViewById(R.id.viewpager);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            // With false, the pager jumps straight to the page without animation. Idling then lays
            // the page out before it is printed and drawn.
            pager.setCurrentItem(page, false);
            ShadowLooper.idleMainLooper();
            View root = main.getWindow().getDecorView();
            String title = String.valueOf(pager.getAdapter().getPageTitle(page));
            System.out.println("== " + title);
            // While the pager has no page children yet, the whole window is printed instead.
            print(pager.getChildCount() > 0 ? currentPage(pager) : root);
            save(root, "main-" + page + "-" + title);
        }
    }

    private static View currentPage(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // The page on screen is the child whose left edge equals the pager's scroll offset.
            // For example, a child at left 800 is chosen when scrollX is 800. With no match, the
            // pager itself is returned and every page is printed.
            if (child.getLeft() == pager.getScrollX()) return child;
        }
        return pager;
    }

    private static void print(View view) {
        // A hidden view ends the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i));
        }
    }

    private static void save(View view, String name) throws Exception {
        // Width and height are clamped to at least 1, because a view that was never laid out
        // reports 0 and createBitmap rejects a size of 0.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs does nothing if the folder already exists. A file with the same name is
        // overwritten on each run.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
