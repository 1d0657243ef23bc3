/*
 * Saves a journal child's edited mood and notes. It leaves edit mode, swaps the buttons back,
 * opens a fresh static helper on JournalAdapter, updates the journal row chosen from the group
 * position and reloads the adapter's lists.
 */
package com.jalravia.happypregnancy;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

class JournalSaveListener implements View.OnClickListener {
   final JournalAdapter adapter;
   final Button editButton;
   final Button saveButton;
   final EditText moodField;
   final EditText notesField;
   final int journalIndex;

   JournalSaveListener(JournalAdapter adapter, Button editButton, Button saveButton, EditText moodField, EditText notesField, int journalIndex) {
      this.adapter = adapter;
      this.editButton = editButton;
      this.saveButton = saveButton;
      this.moodField = moodField;
      this.notesField = notesField;
      this.journalIndex = journalIndex;
   }

   @Override
   public void onClick(View v) {
      this.adapter.editMode = 0;
      this.editButton.setVisibility(View.VISIBLE);
      this.saveButton.setVisibility(View.GONE);
      String moodText = this.moodField.getText().toString();
      String notesText = this.notesField.getText().toString();
      // The helper this one replaces is closed first.
      JournalAdapter.dbHelper.close();
      JournalAdapter.dbHelper = new HappyPregnancyDbHelper(this.adapter.context);
      JournalAdapter.database = JournalAdapter.dbHelper.getReadableDatabase();
      // Only the writable handle is kept, since execSQL needs it for the UPDATE.
      JournalAdapter.database = JournalAdapter.dbHelper.getWritableDatabase();

      try {
         String sql;
         // Positions above 20 are lowered by one before use as the journal key: group 25 writes
         // journal 24, while group 20 writes journal 20.
         if(this.journalIndex > 20) {
            sql = "UPDATE journal SET mood = ?, notes = ? WHERE journal = " + (this.journalIndex - 1);
         } else {
            sql = "UPDATE journal SET mood = ?, notes = ? WHERE journal = " + this.journalIndex;
         }

         // Mood and notes are bound as parameters. loadData then rebuilds groupKeys and
         // childMapCopy from the database.
         JournalAdapter.database.execSQL(sql, new Object[]{moodText, notesText});
         this.adapter.loadData();
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.adapter.hideKeyboard(v);
   }
}
