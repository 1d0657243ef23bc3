/*
 * Manages the SQLite database "softcraft.hpt.db" at schema version 2. onCreate builds and seeds
 * three tables: journal with 41 week rows, remindersetdtls with six placeholder reminders, and
 * weight with 21 rows. The read methods turn a whole table into parallel string lists, one per
 * column, where the same index across the lists is the same row; some of them also insert ad
 * marker entries. onUpgrade repeats the same build. When the tables weightdtls, journaldtls and
 * reminderdtls are all present, it copies their values into the new tables, drops them, and
 * records the step in default shared preferences.
 */
package com.jalravia.happypregnancy;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.preference.PreferenceManager;
import android.util.Log;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HappyPregnancyDbHelper extends SQLiteOpenHelper {

	/**
	 * Fixed directory for the database file; databaseExists joins it with the database name to
	 * check for the file on disk.
	 */
	private static String DB_PATH = "/data/data/com.jalravia.happypregnancy/databases/";
	public Context context;

	public HappyPregnancyDbHelper(Context context) {
		super(context, "softcraft.hpt.db", // the name of the database (can be
				// null)
				null, // an optional cursor factory
				2); // the database schema version to use, an integer
		// Kept because onUpgrade needs a Context to reach the default shared preferences.
		this.context = context;
	}

	/**
	 * Returns true when a file exists at DB_PATH plus the database name; onUpgrade uses it as its
	 * first gate before looking for the legacy tables.
	 */
	private boolean databaseExists() {
		File dbFile = null;
		boolean flag = false;
		try {
			String dbPath = DB_PATH + "softcraft.hpt.db";
			dbFile = new File(dbPath);
			flag = dbFile.exists();
		} catch (SQLiteException e) {
			System.out.println("Database doesn't exist");
		}
		return flag;
	}

	/**
	 * Builds one AlarmEntry per remindersetdtls row, with id, name and time taken from columns 0,
	 * 1 and 2. Rows whose time column still holds the seed value "SET DATE" are left out, so a
	 * reminder that was never set yields no entry.
	 */
	public List<AlarmEntry> getReminders() {
		List<AlarmEntry> res = new ArrayList<AlarmEntry>();
		AlarmEntry entry;
		String selectQuery = "SELECT * FROM remindersetdtls";
		// getReadableDatabase opens the database and, on first use or after a version change, runs
		// onCreate or onUpgrade before the query.
		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor = db.rawQuery(selectQuery, null);

		if (cursor.moveToFirst()) {
			do {

				if (!cursor.getString(2).equals("SET DATE")) {

					int alertid = cursor.getInt(0);
					entry = new AlarmEntry();
					String timedetail = "";
					// Ids 0 (pill) and 4 (custom) hold a time only, such as "08:30 AM". Ids 1 to 3
					// hold a date followed by a time, as written by the upgrade copy. Both
					// branches fill the entry the same way.
					if (alertid == 0 || alertid == 4) {

						Date today = new Date();

						timedetail = new SimpleDateFormat("dd-MMM-yyyy")
								.format(today)
								+ " "
								+ cursor.getString(2);
						entry.setReminderId(cursor.getInt(0));
						entry.setReminderName(cursor.getString(1));
						entry.setReminderTime(cursor.getString(2));

						int i = cursor.getString(2).length();

						Log.d("dbformatedate",
								"dbformatedate "
										+ cursor.getString(2)
										+ "  "
										+ i);

					} else {

						try {

							entry.setReminderId(cursor.getInt(0));
							entry.setReminderName(cursor.getString(1));
							entry.setReminderTime(cursor.getString(2));

						} catch (Exception e) {

							e.printStackTrace();
						}

					}

					// Added once per row that passed the "SET DATE" check, in cursor order.
					res.add(entry);

				}
			} while (cursor.moveToNext());
		}

		cursor.close();

		return res;
	}

	/**
	 * Returns three parallel lists: journal week numbers from column 1, moods from column 2 and
	 * notes from column 3. Any exception while reading is swallowed, so the lists hold only the
	 * rows read before it.
	 */
	public ArrayList<ArrayList<String>> getJournalEntries() {

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor;
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		ArrayList<String> jdid = new ArrayList<String>();
		ArrayList<String> moodlist = new ArrayList<String>();
		ArrayList<String> noteslist = new ArrayList<String>();
		ArrayList<ArrayList<String>> myDatabaseArray = new ArrayList<ArrayList<String>>();

		cursor = db.rawQuery("SELECT * FROM " + "journal", null);
		cursor.moveToFirst();

		try {
			if (cursor.moveToFirst()) {
				int i = 0;

				do {

					jdid.add(cursor.getString(1));
					moodlist.add(cursor.getString(2));
					noteslist.add(cursor.getString(3));

					// ad placeholders are inserted after the 21st and 41st rows
					if (i == 20) {

						// The marker goes into all three lists so their indices stay aligned. With
						// the 41 seeded rows the result has 43 entries, with "ads" at index 21 and
						// "ads1" at index 42.
						jdid.add("ads");
						moodlist.add("ads");
						noteslist.add("ads");

					} else if (i == 40) {

						jdid.add("ads1");
						moodlist.add("ads1");
						noteslist.add("ads1");
					}

					i++;
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
		}
		cursor.close();

		// Callers index the outer list by position: 0 is the ids, 1 the moods, 2 the notes.
		myDatabaseArray.add(jdid);
		myDatabaseArray.add(moodlist);
		myDatabaseArray.add(noteslist);

		return myDatabaseArray;
	}

	/**
	 * Returns columns 0, 1 and 2 of the remindersetdtls rows with this reminderId as three
	 * parallel lists. If no row matches, all three lists are empty. The id is an int, so only a
	 * number is joined into the SQL.
	 */
	public ArrayList<ArrayList<String>> getReminderDetailsById( int reminderId) {

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor;
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		ArrayList<String> raid = new ArrayList<String>();
		ArrayList<String> remindername = new ArrayList<String>();
		ArrayList<String> morning = new ArrayList<String>();
		ArrayList<ArrayList<String>> myDatabaseArray = new ArrayList<ArrayList<String>>();

		cursor = db.rawQuery("SELECT * FROM remindersetdtls where reminderId=" + reminderId, null);
		cursor.moveToFirst();

		try {
			if (cursor.moveToFirst()) {

				do {

					raid.add(cursor.getString(0));
					remindername.add(cursor.getString(1));
					morning.add(cursor.getString(2));
		

				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
		}
		cursor.close();

		myDatabaseArray.add(raid);
		myDatabaseArray.add(remindername);
		myDatabaseArray.add(morning);
		
		return myDatabaseArray;
	}
	
	/**
	 * Same shape as getReminderDetailsById but over every row, including those still at "SET
	 * DATE", which getReminders leaves out.
	 */
	public ArrayList<ArrayList<String>> getReminderRows() {

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor;
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		ArrayList<String> raid = new ArrayList<String>();
		ArrayList<String> remindername = new ArrayList<String>();
		ArrayList<String> morning = new ArrayList<String>();
		ArrayList<ArrayList<String>> myDatabaseArray = new ArrayList<ArrayList<String>>();

		cursor = db.rawQuery("SELECT * FROM remindersetdtls", null);
		cursor.moveToFirst();

		try {
			if (cursor.moveToFirst()) {

				do {

					raid.add(cursor.getString(0));
					remindername.add(cursor.getString(1));
					morning.add(cursor.getString(2));
		

				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
		}
		cursor.close();

		myDatabaseArray.add(raid);
		myDatabaseArray.add(remindername);
		myDatabaseArray.add(morning);
		
		return myDatabaseArray;
	}

	/**
	 * Returns two parallel lists: weightid (column 1) and the weight text (column 2). Column 0,
	 * the week id, is not included.
	 */
	public ArrayList<ArrayList<String>> getWeightRows() {

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor;
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		ArrayList<String> wd = new ArrayList<String>();
		ArrayList<String> wr = new ArrayList<String>();
		ArrayList<ArrayList<String>> myDatabaseArray = new ArrayList<ArrayList<String>>();

		cursor = db.rawQuery("SELECT * FROM weight", null);
		cursor.moveToFirst();

		try {
			if (cursor.moveToFirst()) {

				do {

					wd.add(cursor.getString(1));
					wr.add(cursor.getString(2));

				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
		}
		cursor.close();

		myDatabaseArray.add(wd);
		myDatabaseArray.add(wr);

		return myDatabaseArray;
	}

	/**
	 * Like getWeightRows, with ad markers added to both lists at the same time so their indices
	 * stay aligned.
	 */
	public ArrayList<ArrayList<String>> getWeightRowsWithAds() {

		SQLiteDatabase db = this.getReadableDatabase();
		Cursor cursor;
		SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
		ArrayList<String> wd = new ArrayList<String>();
		ArrayList<String> wr = new ArrayList<String>();
		ArrayList<ArrayList<String>> myDatabaseArray = new ArrayList<ArrayList<String>>();

		cursor = db.rawQuery("SELECT * FROM weight", null);
		cursor.moveToFirst();

		try {
			if (cursor.moveToFirst()) {
				int i = 0;

				do {

					wd.add(cursor.getString(1));
					wr.add(cursor.getString(2));

					// ad placeholders are inserted after the 11th and 21st rows
					if (i == 10) {

						// With the 21 seeded rows the lists have 23 entries: "ads" at index 11,
						// and "ads1" at index 22 after the last row (i == 20).
						wd.add("ads");
						wr.add("ads");

					} else if (i == 20) {
						wd.add("ads1");
						wr.add("ads1");
					}

					i++;
				} while (cursor.moveToNext());
			}

		} catch (Exception e) {
		}
		cursor.close();

		myDatabaseArray.add(wd);
		myDatabaseArray.add(wr);

		return myDatabaseArray;
	}

	/**
	 * Each table is built in its own try, so a failure while creating or seeding one table is only
	 * logged and does not stop the others.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {

		try {

			db.execSQL("CREATE TABLE journal( weekidID integer primary key , journal integer,mood text ,notes text);");

			// 0 to 40 inclusive gives 41 rows. weekidID and journal both equal i, and mood and
			// notes start as empty strings.
			for (int i = 0; i <= 40; i++) {

				db.execSQL("INSERT INTO journal VALUES ("
						+ (i) + "," + (i)
						+ ",'',''" + ");");

			}
		} catch (Exception e) {

			Log.d("Exceptionon create1", e.toString());
		}

		try {

			// No primary key here. The six seed rows are three pill reminders with id 0 and three
			// custom reminders with id 4, each with "SET DATE" until a time is stored in the
			// morning column.
			db.execSQL("CREATE TABLE remindersetdtls( reminderId integer,remindername text,morning text);");
			db.execSQL("INSERT INTO remindersetdtls VALUES ('0','Morning pill reminder','SET DATE');");
			db.execSQL("INSERT INTO remindersetdtls VALUES ('0','Noon pill reminder','SET DATE');");
			db.execSQL("INSERT INTO remindersetdtls VALUES ('0','Night pill reminder','SET DATE');");
			db.execSQL("INSERT INTO remindersetdtls VALUES ('4','Custom reminder1','SET DATE');");
			db.execSQL("INSERT INTO remindersetdtls VALUES ('4','Custom reminder2','SET DATE');");
			db.execSQL("INSERT INTO remindersetdtls VALUES ('4','Custom reminder3','SET DATE');");

		} catch (Exception e) {
			Log.d("Exceptionon create1", e.toString());
		}

		try {

			db.execSQL("CREATE TABLE weight( weekidID integer primary key , weightid integer,weight text);");
			// 21 rows where weightid is twice the week id, for example i = 7 gives (7, 14, '0.0').
			// Legacy weights are later matched against weightid.
			for (int i = 0; i <= 20; i++) {

				db.execSQL("INSERT INTO weight VALUES ("
						+ (i) + "," + ((i * 2))
						+ ",'0.0'" + ");");

			}

		} catch (Exception e) {
			Log.d("Exceptionon create1", e.toString());
		}

	}

	/**
	 * Rebuilds the current tables, then moves data out of the legacy tables if they exist. If a
	 * current table already exists, its CREATE throws, and the inserts in the same try are
	 * skipped, so existing rows are not seeded twice.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		if (oldVersion < newVersion) {

			try {

				db.execSQL("CREATE TABLE journal( weekidID integer primary key , journal integer,mood text ,notes text);");

				for (int i = 0; i <= 40; i++) {

					db.execSQL("INSERT INTO journal VALUES ("
							+ (i) + "," + (i)
							+ ",'',''" + ");");

				}
			} catch (Exception e) {

				Log.d("Exceptionon create1", e.toString());
			}

			try {

				db.execSQL("CREATE TABLE remindersetdtls( reminderId integer,remindername text,morning text);");
				db.execSQL("INSERT INTO remindersetdtls VALUES ('0','Morning pill reminder','SET DATE');");
				db.execSQL("INSERT INTO remindersetdtls VALUES ('0','Noon pill reminder','SET DATE');");
				db.execSQL("INSERT INTO remindersetdtls VALUES ('0','Night pill reminder','SET DATE');");
				db.execSQL("INSERT INTO remindersetdtls VALUES ('4','Custom reminder1','SET DATE');");
				db.execSQL("INSERT INTO remindersetdtls VALUES ('4','Custom reminder2','SET DATE');");
				db.execSQL("INSERT INTO remindersetdtls VALUES ('4','Custom reminder3','SET DATE');");

			} catch (Exception e) {
				Log.d("Exceptionon create1", e.toString());
			}

			try {

				db.execSQL("CREATE TABLE weight( weekidID integer primary key , weightid integer,weight text);");
				for (int i = 0; i <= 20; i++) {

					db.execSQL("INSERT INTO weight VALUES ("
							+ (i) + "," + ((i * 2))
							+ ",'0.0'" + ");");

				}

			} catch (Exception e) {
				Log.d("Exceptionon create1", e.toString());
			}

			// The legacy copy runs only when the database file is found and all three legacy
			// tables are listed.
			boolean isDBExists;
			isDBExists = databaseExists();
			ArrayList<String> atables = new ArrayList<String>();
			if (isDBExists) {

				try {

					// Collects every table name from sqlite_master so the presence of the legacy
					// tables can be checked.
					Cursor c = db
							.rawQuery(
									"SELECT name FROM sqlite_master WHERE type='table'",
									null);

					if (c.moveToFirst()) {
						while (c.isAfterLast() == false) {

							atables.add(c.getString(0));
							c.moveToNext();
						}
					}
					c.close();
				} catch (Exception e) {
					e.printStackTrace();
				}

				// copy data from the legacy tables into the new ones, then drop the legacy tables
				if (atables.contains("weightdtls") && atables.contains(
						"journaldtls") && atables.contains("reminderdtls")) {
					SharedPreferences rSharedPreferences;
					SharedPreferences.Editor rEditor;

					rSharedPreferences = PreferenceManager
							.getDefaultSharedPreferences(context);
					// When "versionname" is true the copy is skipped, but the legacy tables below
					// are still dropped.
					boolean dtlsCopied = rSharedPreferences.getBoolean(
							"versionname", false);

					if (!dtlsCopied) {

						String rDate = "", rTime = "", rType = "", rdbrid = "", rSlot = "";
						Double rWt = 0.0;

						try {
							SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
							Cursor cursor;
							cursor = db.rawQuery("SELECT * FROM "	+ "weightdtls", null);
							cursor.moveToFirst();

							try {
								if (cursor.moveToFirst()) {
									do {
									try {

										rdbrid = cursor.getString(0);
										// Legacy column 0 is matched to weightid, and column 1
										// must parse as a number. A row that does not is skipped,
										// and the rows after it are still copied.
										rWt = Double.parseDouble(cursor.getString(1));
										
										// The weight is stored as Double.toString. For example, a
										// legacy row ("14", "62") sets weight '62.0' on the row
										// with weightid 14, which is week 7.
										db.execSQL("UPDATE weight SET weight = '" + rWt + "' WHERE weightid = " + rdbrid);

									} catch (Exception e) {
										e.printStackTrace();
									}
									} while (cursor.moveToNext());
								}

							} catch (Exception e) {

								e.printStackTrace();
							}
							cursor.close();
						} catch (Exception e) {

							try {
								e.printStackTrace();
							} catch (SQLiteException e2) {

							}
						}

						try {
							Cursor cursor1;
							cursor1 = db.rawQuery("SELECT * FROM "	+ "journaldtls", null);
							cursor1.moveToFirst();

							try {
								if (cursor1.moveToFirst()) {

									do {

										// Legacy columns 0, 3 and 4 become the journal number,
										// mood and notes, bound as parameters. Unlike the weight
										// and reminder loops, an exception here ends the journal
										// copy, because the catch is outside the loop.
										rdbrid = cursor1.getString(0);
										String mood = cursor1.getString(3);
										String notes = cursor1.getString(4);
										db
												.execSQL("UPDATE journal SET mood = ?, notes = ? WHERE journal = ?",
														new Object[] { mood, notes, rdbrid });

									} while (cursor1.moveToNext());

								}
							} catch (Exception e) {
							}
							cursor1.close();
						} catch (Exception e) {
							e.printStackTrace();
						}

						try {
							Cursor cursor1;
							cursor1 = db.rawQuery("SELECT * FROM "+ "reminderdtls", null);
							cursor1.moveToFirst();
							try {
								if (cursor1.moveToFirst()) {

									do {
									// A row whose date or time does not parse is skipped, and the
									// rows after it are still copied.
									try {

										rDate = cursor1.getString(1);
										rTime = cursor1.getString(2);
										rType = cursor1.getString(3);
										// The legacy type in column 4 is one higher than the new
										// reminderId. For example, legacy 1 becomes 0 (pill) and
										// legacy 5 becomes 4 (custom).
										int r_id = cursor1.getInt(4) - 1;
										rSlot = cursor1.getString(6);
										
										if (r_id == 0 || r_id == 4) {

											// The 24-hour "H:mm" time becomes a 12-hour form. For
											// example, "8:30" gives "08:30 AM", with the AM or PM
											// marker taken from the default locale.
											Date time = new SimpleDateFormat("H:mm").parse(rTime);
											String displayValue = new SimpleDateFormat(
													"hh:mm aa").format(time);

											// The type and the slot "1", "2" or "3" choose which
											// seeded row to update. Any other slot value changes
											// nothing.
											if (rType.equals("Pill Reminder")) {
												if (rSlot.equals("1")) {
													db.execSQL("UPDATE remindersetdtls SET morning = '"+ displayValue+ "' WHERE remindername "+ "= 'Morning pill reminder'");
												} else if (rSlot.equals("2")) {
													db.execSQL("UPDATE remindersetdtls SET morning = '"+ displayValue+ "' WHERE remindername "+ "= 'Noon pill reminder'");
												} else if (rSlot.equals("3")) {
													db.execSQL("UPDATE remindersetdtls SET morning = '"+ displayValue+ "' WHERE remindername "+ "= 'Night pill reminder'");
												}
											} else {
												if (rSlot.equals("1")) {
													db.execSQL("UPDATE remindersetdtls SET morning = '"+ displayValue+ "' WHERE remindername "+ "= 'Custom reminder1'");
												}

												else if (rSlot.equals("2")) {
													db.execSQL("UPDATE remindersetdtls SET morning = '"+ displayValue+ "' WHERE remindername "+ "= 'Custom reminder2'");
												}

												else if (rSlot.equals("3")) {
													db.execSQL("UPDATE remindersetdtls SET morning = '"+ displayValue+ "' WHERE remindername "+ "= 'Custom reminder3'");
												}
											}

										} else {

												// For ids 1 to 3, a "yyyy-MM-dd" date is reformatted
												// with the full month name and placed before the
												// 12-hour time.
												Date time = new SimpleDateFormat("H:mm").parse(rTime);
												String displayValue = new SimpleDateFormat("hh:mm aa").format(time);

												SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
												Date da = sdf1.parse(rDate);

												SimpleDateFormat outdateformat = new SimpleDateFormat("dd-MMMM-yyyy");

												displayValue = outdateformat.format(da) + " "	+ displayValue;

												// These three ids get new rows rather than updates.
												// Any other id is read but not copied.
												if (r_id == 1) {

													db.execSQL("INSERT INTO remindersetdtls VALUES ('"+ r_id+ "','Doctor visit reminder','"+ displayValue+ "');");

												} else if (r_id == 2) {

													db.execSQL("INSERT INTO remindersetdtls VALUES ('"+ r_id+ "','Scan reminder','"+ displayValue+ "');");

												} else if (r_id == 3) {

													db.execSQL("INSERT INTO remindersetdtls VALUES ('"+ r_id+ "','Blood diagnosis reminder','"+ displayValue+ "');");

												}

										}
									} catch (Exception e) {
										e.printStackTrace();
									}
									} while (cursor1.moveToNext());
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
							cursor1.close();
						} catch (Exception e) {
							e.printStackTrace();
						}

					}

					// The drops run whether or not the copy ran or fully worked, so the legacy
					// data is gone after this step.
					db.execSQL("DROP TABLE IF EXISTS " + "weightdtls");
					db.execSQL("DROP TABLE IF EXISTS " + "journaldtls");
					db.execSQL("DROP TABLE IF EXISTS " + "reminderdtls");

					// Sets "notify" to true and writes it with commit, which saves before
					// returning.
					rEditor = rSharedPreferences.edit();
					rEditor.putBoolean("notify", true);
					rEditor.commit();
				}
			}

		}
	}

}
