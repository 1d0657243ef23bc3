/*
 * Saves one weight row. It leaves edit mode, swaps Save back to Edit, reopens the adapter's shared
 * database helper and writes the typed number into the weight table for the row's weightid. It
 * then reloads the adapter's data, hides the keyboard and asks the hosting tab activity to reload
 * its pages.
 */
package com.jalravia.happypregnancy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

class WeightEditClickListener implements View.OnClickListener {
    final WeightExpandableAdapter adapter;
    final Button editButton;
    final Button saveButton;
    final EditText weightInput;
    final int position;

    WeightEditClickListener(WeightExpandableAdapter adapterInstance, Button btnEdit, Button btnSave, EditText edtWeight, int groupPosition) {
        adapter = adapterInstance;
        editButton = btnEdit;
        saveButton = btnSave;
        weightInput = edtWeight;
        position = groupPosition;
    }

    @Override
    public void onClick(View view) {
        // editMode 0 makes getChildView draw rows read-only with an Edit button.
        adapter.editMode = 0;
        editButton.setVisibility(View.VISIBLE);
        saveButton.setVisibility(View.GONE);

        String value = weightInput.getText().toString();
        // The helper this one replaces is closed first.
        adapter.dbHelper.close();
        adapter.dbHelper = new HappyPregnancyDbHelper(adapter.context);
        adapter.db = adapter.dbHelper.getReadableDatabase();
        adapter.db = adapter.dbHelper.getWritableDatabase();

        try {
            // An empty field skips the update, but the keyboard is still hidden and the pages
            // still reload.
            if (value.length() >= 1) {
                String sql;
                // List positions include the ad row at 11, so positions above 10 drop by one
                // before doubling: position 5 updates weightid 10, and position 12 updates
                // weightid 22.
                if (position > 10) {
                    // The parsed number is written in Double.toString form, e.g. "60" is stored as
                    // '60.0'.
                    sql = "UPDATE weight SET weight = '" + Double.parseDouble(value) + "' WHERE weightid = " + ((position - 1) * 2);
                } else {
                    sql = "UPDATE weight SET weight = '" + Double.parseDouble(value) + "' WHERE weightid = " + (position * 2);
                }
                adapter.db.execSQL(sql);
                adapter.loadWeightData();
            }
        } catch (NumberFormatException e) {
            // A value that is not a number is not saved, and the user is told so.
            Toast.makeText(adapter.context, "Please enter valid weight.", Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        adapter.hideKeyboard(view);
        // The adapter's context must be a WeightAndChartTabActivity, or this cast throws.
        WeightAndChartTabActivity tabActivity = (WeightAndChartTabActivity) adapter.context;
        tabActivity.reloadPages();
    }
}
