// Stand-in for the spinner-wheel library's AbstractWheel: a view that shows its adapter's current
// item (built from the adapter's item layout) and keeps the current index. No scrolling.
package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter;

public abstract class AbstractWheel extends FrameLayout {
    private AbstractWheelTextAdapter viewAdapter;
    private int currentItem;

    public AbstractWheel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Keeps the current index, so a caller can read it back after swapping adapters. */
    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        showCurrentItem();
    }

    /** An index outside 0..count-1 is ignored. */
    public void setCurrentItem(int index) {
        if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount()) return;
        currentItem = index;
        showCurrentItem();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    private void showCurrentItem() {
        removeAllViews();
        if (viewAdapter != null && currentItem < viewAdapter.getItemsCount()) {
            addView(viewAdapter.getItem(currentItem, this));
        }
    }
}
