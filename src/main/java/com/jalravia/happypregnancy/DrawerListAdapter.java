/*
 * Adapts a list of ReminderEntry objects to drawer rows, each showing the entry's name as text and
 * its time value as a background drawable resource id. Rows are reused through a view holder, so
 * findViewById runs only when a row is first inflated.
 */
package com.jalravia.happypregnancy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class DrawerListAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<ReminderEntry> items;

    public DrawerListAdapter(Context context, ArrayList<ReminderEntry> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View row = convertView;
        DrawerItemHolder drawerHolder;
        LayoutInflater inflater;

        if (row == null) {

            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so layout params from the row XML's root are not
            // applied.
            row = inflater.inflate(R.layout.drawer_list_item, null);

            drawerHolder = new DrawerItemHolder();
            drawerHolder.titleView = (TextView) row
                    .findViewById(R.id.item_name_txtview);

            drawerHolder.iconView = (ImageView) row
                    .findViewById(R.id.item_icon_imgview);

            row.setTag(drawerHolder);
        } else {
            drawerHolder = (DrawerItemHolder) row.getTag();
        }

        ReminderEntry dItem = (ReminderEntry) this.getItem(position);

        drawerHolder.titleView.setText(dItem.getName());
        // getTime() is cast to int and used as a drawable resource id, so each entry's time must
        // hold a valid resource id or setBackgroundResource throws.
        drawerHolder.iconView.setBackgroundResource((int) dItem.getTime());

        return row;
    }

    private class DrawerItemHolder {
        TextView titleView;
        ImageView iconView;
    }

}
