/*
 * Records contraction and baby-kick times for a pregnancy timer screen, stores them as text in a
 * private app file and in memory, and draws them as rows of a table. The text uses '|' to open a
 * session and '~' between fields: a session date and time, then triples of first value, second
 * value and flag, where '0' marks contraction start and end times and '1' marks a kick date and
 * time. recordKick builds one triple, appends it through writeFile and draws it with addTableRow.
 * parseData rebuilds the whole table from such text through addTableRows and addHeaderRow, with
 * the text supplied by readFile or by shared preferences. The table, the mail text, both counters
 * and the mode are public static, so they are visible outside any one instance and outlive a
 * recreated view.
 */
package com.jalravia.happypregnancy;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/**
 * onCreateView resets entryCount and mode but leaves totalCount and mailText as they were, because
 * these static fields belong to the class rather than to one fragment instance.
 */
public class ContractionTimerFragment extends androidx.fragment.app.Fragment {

	/**
	 * addHeaderRow, addTableRow and addTableRows look up the table through this view, so none of
	 * them can draw a row before onCreateView has inflated it.
	 */
	View rootView;
	/**
	 * Row 0 holds the column labels. Session headings and data rows follow, and the index-based
	 * inserts and removals below rely on that layout.
	 */
	public static TableLayout mainTable;
	/**
	 * Plain-text copy of every drawn row, one line each. parseData and both row builders append to
	 * it, and reloadTable and reloadFromFile empty it before rebuilding.
	 */
	public static String mailText = "";
	String startTimeText = "", timeStamp = "";
	String durationText = "";
	/**
	 * Day/month/year stamp of the kick being recorded. It is cleared once its row is drawn.
	 */
	private String dateStamp = "";
	/**
	 * Text of the record being built. recordKick empties it after appending it to the file and to
	 * allData.
	 */
	String dataBuffer = "";
	/**
	 * Two spaces between fields of kick and session lines in mailText. spacer plays the same role
	 * between the labelled fields of contraction lines.
	 */
	String fieldSeparator = "  ";
	private String spacer = "  ";
	/**
	 * entryCount counts records in the current session, and a value of 0 makes recordKick open a
	 * new session. totalCount counts records since the last reset, and removeLastEntry uses it to
	 * know how many rows to remove.
	 */
	public static int entryCount, totalCount;
	Typeface typeface;
	/**
	 * Selects the data file. reloadFromFile reads myNewCTData1 only when this is 0, while
	 * removeLastEntry switches to myNewBKData only when it is 1.
	 */
	public static int mode;
	/**
	 * Parsed from the "help" fragment argument in onCreateView.
	 */
	int helpLevel = 0;
	public static ToggleButton toggleButton;
	private Button historyButton, kickButton, clearButton;
	/**
	 * When this is 1, the next recordKick first clears the table and counters through
	 * resetCounters, which sets it back to 0.
	 */
	int resetFlag = 0;
	/**
	 * Every record written since the view was created. syncPreferences(0) saves it and
	 * syncPreferences(1) restores it, so the table survives an orientation change.
	 */
	String allData = "";
	
	/*For ads*/
	LinearLayout adContainer;
	AdView adView;
	/**
	 * Row 0 of AdConfig.adPageLists. Item 0 is the on/off flag and item 1 is the ad unit id.
	 */
	ArrayList<List<String>> adConfig;
	List<String> adUnitRow;
	
	/**
	 * Action 0 stops the timer and saves allData, mailText and dataBuffer. Action 1 redraws the
	 * table from the saved allData and then blanks all three keys. Any other value does nothing.
	 */
	private void syncPreferences(int action) {
		SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(getActivity());

		if (action == 0) {
			// Unchecks a running toggle so that a save never captures a timer still in progress.
			if (toggleButton.isChecked()) {
				toggleButton.setClickable(true);
				toggleButton.setChecked(false);				
			}
			SharedPreferences.Editor ed = p.edit();		    
		    ed.putString("Pregpdata", allData);
		    ed.putString("Pregpdatamail", mailText);
		    ed.putString("Pregpdatasw", dataBuffer); 
		    // commit is synchronous, so the values are stored before the configuration change goes
		    // on.
		    ed.commit();
		} else if(action == 1) {
			//reloading the preference data into table
			String myvalue = p.getString("Pregpdata", "");
			allData = myvalue;
			// parseData also skips items of three characters or fewer, so shorter saved text could
			// not produce a row.
			if (myvalue.length() > 3) {
				reloadTable(myvalue);
			}
			// Blanking the keys makes a save restore only once. A later onCreateView without a new
			// save reads "" and skips the reload.
			SharedPreferences.Editor ed = p.edit();		    
		    ed.putString("Pregpdata", "");
		    ed.putString("Pregpdatamail", "");
		    ed.putString("Pregpdatasw", "");
		    ed.commit();
		}	
		return;
	}
	
	/**
	 * Reformats a "dd/MM/yyyy" stamp into "dd MMM yyyy" with the default locale's month
	 * abbreviation. The parser is lenient, so the one-digit day and month that recordKick writes
	 * still parse and come out zero-padded. Text that fails to parse gives "", so row cells show
	 * blank rather than the raw value.
	 */
	private String formatDate(String data) {
		String str = "";
		try {
			Date p = new SimpleDateFormat("dd/MM/yyyy").parse(data);
			str = new SimpleDateFormat("dd MMM yyyy").format(p);
		} catch (Exception ex) {
			Log.d("SS", ex.toString());
		}
		return str;
	}

	/**
	 * mailText is emptied first because parseData appends to it. entryCount goes to 0 so that the
	 * next record opens a new session. Failures are swallowed and parseData catches its own.
	 */
	private void reloadTable(String buffer) {
		try {
			mainTable.removeAllViews();
		} catch (Exception ex) {
		}

		try {
			mailText = "";
			parseData(buffer);
			entryCount = 0;
		} catch (Exception ex) {

		}
		return;
	}

	/**
	 * The dialog cannot be cancelled and has only an OK button, so it closes only through
	 * ClearHistoryDialogListener. Any failure while building it is ignored.
	 */
	private void showClearDialog(String message) {
		try {
			AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
			dialog.setCancelable(false);
			dialog.setPositiveButton("OK",
					new ClearHistoryDialogListener(this));
			dialog.setTitle("Clear History");
			dialog.setIcon(R.drawable.icon);
			dialog.setMessage(message).create().show();
		} catch (Exception e) {

		}
		return;
	}

	/**
	 * Shows text to the user in a toast; the buttons use it to refuse actions while the timer runs.
	 */
	static void showMessage(ContractionTimerFragment fragment, String text) {
		Toast.makeText(fragment.getActivity(), text, Toast.LENGTH_LONG).show();
	}

	/**
	 * Clears the table and rebuilds it from the file chosen by mode. When readFile returns "",
	 * parseData still adds the column-label row, so the table is never left without it.
	 */
	final void reloadFromFile() {
		try {
			mainTable.removeAllViews();
		} catch (Exception ex) {

		}

		String buffer = "";
		try {
			if (mode == 0) {
				mailText = "";
				buffer = readFile("myNewCTData1");
			} else {
				mailText = "";
				buffer = readFile("myNewBKData");
			}

			parseData(buffer);
			entryCount = 0;
		} catch (Exception ex) {
		}
		return;
	}
	
	/**
	 * Android calls this only when the activity handles configuration changes itself. Only
	 * landscape and portrait trigger the save, and the save also unchecks a running toggle.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
	    super.onConfigurationChanged(newConfig);
	    
	    int orient = newConfig.orientation;
	    if (orient == Configuration.ORIENTATION_LANDSCAPE || orient == Configuration.ORIENTATION_PORTRAIT)  {
	    	syncPreferences(0);
	    }  
	    return;
	}
	
	@Override
	public void onResume() {
		//closing android keyboard if open
    	InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
    	// Hides the soft keyboard before handing on to super.onResume().
    	imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
		super.onResume();
	}
	
	/**
	 * The typeface is loaded and rootView inflated before addHeaderRow, because rows take both. If
	 * the arguments are missing or "help" is not a number, the exception is shown as a toast and
	 * the column-label row at the end of the try is not added.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		typeface = Typeface.createFromAsset(getActivity().getAssets(), "font/MyriadPro-Regular.otf");
		rootView = inflater.inflate(R.layout.timer_layout, container, false);
		adContainer = (LinearLayout) rootView.findViewById(R.id.adview);
		
		// Ads are attempted only on API level 9 or later. Any failure while reading the flag or
		// loading is printed, and the view is still built.
		if (Build.VERSION.SDK_INT >= 9) {
			try {
				// Only "1" loads an ad. The call throws when adPageLists has no first row with
				// a first item, which skips loadAd.
				if (AdConfig.adPageLists.get(0).get(0).equalsIgnoreCase("1")) {
					loadAd();
				}
			} catch(Exception e) {
				e.printStackTrace();
			}
		}
		
		try {

			Bundle b = getArguments();
			String hlp = b.getString("help");
			if ((hlp != null) && !(hlp.equals(null))) {
				helpLevel = Integer.parseInt(hlp);
			}
			// Adds the column labels as row 0. If syncPreferences(1) later reloads data,
			// reloadTable clears this row and parseData adds a new one.
			addHeaderRow("", "", 5, 1);

		} catch (Exception ex) {
			Toast.makeText(getActivity(),ex.toString(), Toast.LENGTH_LONG)
					.show();
		}

		mode = 0;
		toggleButton = (ToggleButton) rootView
				.findViewById(R.id.ToggleButton);
		mainTable = (TableLayout) rootView.findViewById(R.id.maintable);
		clearButton = (Button) rootView.findViewById(R.id.ToggleButton1);
		kickButton = (Button) rootView.findViewById(R.id.ToggleButton2);
		historyButton = (Button) rootView.findViewById(R.id.ToggleButton3);
		entryCount = 0;
		startTimeText = "";
		timeStamp = "";
		durationText = "";
		historyButton.setOnClickListener(historyListener);
		clearButton.setOnClickListener(clearListener);
		kickButton.setOnClickListener(kickListener);
		toggleButton.setOnClickListener(toggleListener);
		
		// Runs last, after mainTable is assigned, because restoring clears and refills that table.
		syncPreferences(1);
		
		return rootView;
	}	
	
	/* for AdMob - load the banner ad */
	private void loadAd() {
		AdRequest adRequest;
		
		try {
			adConfig = AdConfig.adPageLists;
			adUnitRow = adConfig.get(0);
			final String adUnitId = adUnitRow.get(1);
			adView = new AdView(getActivity());
			adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
			adView.setAdUnitId(adUnitId);
			adView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
					LayoutParams.MATCH_PARENT));
			adContainer.addView(adView);
			adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		} catch (Exception exp) {
		}
		
		try {
			adView.setAdListener(new ContractionAdListener(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * The mode parameter shadows the static field. Value 1 draws a kick heading with a formatted
	 * date. Value 5 draws the dark-grey column labels Start/End/Duration/Frequency. Any other
	 * value draws a "contraction" heading with the formatted date and the time. Each row has four
	 * cells, matching the data rows.
	 */
	public void addHeaderRow(String curDate, String time, int mode, int mail) {
		try {
			TableLayout dynamicTable = (TableLayout) rootView
					.findViewById(R.id.maintable);
			TableRow dynamicRow = new TableRow(getActivity());
			dynamicRow.setLayoutParams(new TableLayout.LayoutParams(
					LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			TextView txtView = new TextView(getActivity());
			TextView txtView1 = new TextView(getActivity());
			TextView txtView2 = new TextView(getActivity());
			TextView txt6 = new TextView(getActivity());
			String title = "contraction";
			int color = Color.GRAY;
			String dateText, timeText, freqText;
			if (mode == 1) {
				title = "Baby kicked on";
				dateText = formatDate(curDate);
				freqText = "";
				timeText = time;
			} else if (mode == 5) {
				color = Color.DKGRAY;
				title = "Start";
				dateText = "End";
				timeText = "Duration";
				freqText = "Frequency";
			} else {
				dateText = formatDate(curDate);
				freqText = "";
				timeText = time;
			}

			dynamicRow.setBackgroundColor(color);
			txtView.setText(title);
			txtView.setText(title);
			txtView.setTextColor(Color.WHITE);
			txtView.setTypeface(typeface);
			txtView.setGravity(Gravity.CENTER);
			dynamicRow.addView(txtView);
			txtView1.setText(dateText);
			txtView1.setTextColor(Color.WHITE);
			txtView1.setTypeface(typeface);
			txtView1.setBackgroundColor(color);
			txtView1.setGravity(Gravity.LEFT);
			dynamicRow.addView(txtView1);
			txtView2.setText(timeText);
			txtView2.setTextColor(Color.WHITE);
			txtView2.setTypeface(typeface);
			txtView2.setBackgroundColor(color);
			dynamicRow.addView(txtView2);
			txt6.setTextColor(Color.WHITE);
			txt6.setTypeface(typeface);
			txt6.setBackgroundColor(color);
			txt6.setText(freqText);
			dynamicRow.addView(txt6);

			// Index 0 puts rebuilt session headings and the column labels on top. Index 1 puts
			// recordKick's live session heading just under the labels, and it needs at least one
			// existing row, or addView throws and the catch only logs it.
			if (mail == 1 || mode == 5) {
				/* header rows go on top of the table */
				dynamicTable.addView(dynamicRow, 0, new TableLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			} else {
				dynamicTable.addView(dynamicRow, 1, new TableLayout.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			}
		} catch (Exception ex) {
			Log.d("InsertTableHeader", ex.toString());
		}
		return;
	}		
	
	/* add new row to existing table */
	protected void addTableRow(String d1, String d2, String previousStart, int entryIndex,
			int kickRow) {

		try {

			TableLayout dynamicTable = (TableLayout) rootView
					.findViewById(R.id.maintable);
			TableRow dynamicRow = new TableRow(getActivity());

			if (kickRow != 0) {
				TextView txtView = new TextView(getActivity());
				TextView txtView1 = new TextView(getActivity());
				TextView txtView2 = new TextView(getActivity());
				TextView txtView3 = new TextView(getActivity());

				txtView.setText("Baby kicked on");
				txtView.setTypeface(typeface);
				txtView.setBackgroundColor(Color.DKGRAY);
				txtView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.babykick));
				txtView.setGravity(Gravity.LEFT);
				txtView.setLayoutParams(new TableRow.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				dynamicRow.addView(txtView);

				d1 = formatDate(d1);
				txtView1.setText(d1);
				txtView1.setTypeface(typeface);
				txtView1.setBackgroundColor(Color.DKGRAY);
				txtView1.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.babykick));
				txtView1.setGravity(Gravity.LEFT);
				txtView1.setLayoutParams(new TableRow.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				dynamicRow.addView(txtView1);

				txtView2.setText(d2);
				txtView2.setTypeface(typeface);
				txtView2.setTextColor(Color.DKGRAY);
				txtView2.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.babykick));
				txtView2.setLayoutParams(new TableRow.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
				dynamicRow.addView(txtView2);

				txtView3.setTextColor(ContextCompat.getColor(getActivity(), R.color.accent));
				txtView3.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.babykick));
				txtView3.setText("");
				txtView3.setTypeface(typeface);
				txtView3.setLayoutParams(new TableRow.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
				dynamicRow.addView(txtView3);
				mailText = mailText + "Baby Kicked on" + fieldSeparator + d1 + fieldSeparator + d2 + "\n";
			} else {

				Date d4 = null;
				Calendar c1 = Calendar.getInstance();
				Calendar c2 = Calendar.getInstance();
				Calendar c3 = Calendar.getInstance();
				Calendar c4 = Calendar.getInstance();

				// Parsing in GMT makes each HH:mm:ss value a plain offset from midnight, so the
				// local zone and daylight saving cannot skew the differences below.
				DateFormat df = new SimpleDateFormat("HH:mm:ss");
				df.setTimeZone(TimeZone.getTimeZone("GMT"));

				String diff = "";

				// Frequency needs previousStart, so the first entry of a session (entryIndex of 0
				// or less) shows 00:00:00.
				if (entryIndex > 0) {

					d4 = df.parse(previousStart);
					c1.setTime(d4);
					d4 = df.parse(d1);
					c2.setTime(d4);

					// Subtracts the previous start from this start and strips whole days. Java
					// division truncates toward zero, so a negative gap stays negative and formats
					// as a wrap past midnight.
					long d5 = d4.getTime() - c1.getTimeInMillis();
					long d6 = d5 / (24 * 60 * 60 * 1000);
					long d7 = d6 * (24 * 60 * 60 * 1000);
					long d9 = d5 - d7;
					c2.setTimeInMillis(d9);
					diff = df.format(c2.getTime());

				} else {
					diff = "00:00:00";
				}

				d4 = df.parse(d1);
				c3.setTime(d4);
				d4 = df.parse(d2);
				c4.setTime(d4);

				// Duration from start to end. For 10:00:00 to 10:01:30 the gap is 90000 ms, giving
				// "00:01:30". For 23:59:30 to 00:00:10 the gap is -86360000 ms, the day count
				// truncates to 0, and formatting in GMT gives "00:00:40".
				long d5 = d4.getTime() - c3.getTimeInMillis();
				long d6 = d5 / (24 * 60 * 60 * 1000);
				long d7 = d6 * (24 * 60 * 60 * 1000);
				long d9 = d5 - d7;
				c4.setTimeInMillis(d9);

				TextView txtView = new TextView(getActivity());
				TextView txtView1 = new TextView(getActivity());
				TextView txtView2 = new TextView(getActivity());
				TextView txtView3 = new TextView(getActivity());

				txtView.setText(d1);
				txtView.setTypeface(typeface);
				txtView.setTextColor(Color.GRAY);
				txtView.setBackgroundColor(Color.WHITE);
				txtView.setGravity(Gravity.LEFT);
				txtView.setLayoutParams(new TableRow.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				dynamicRow.addView(txtView);

				txtView1.setText(d2);
				txtView1.setTypeface(typeface);
				txtView1.setTextColor(Color.GRAY);
				txtView1.setBackgroundColor(Color.WHITE);
				txtView1.setGravity(Gravity.LEFT);
				txtView1.setLayoutParams(new TableRow.LayoutParams(
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
				dynamicRow.addView(txtView1);

				String val = df.format(c4.getTime());
				txtView2.setText(val);
				txtView2.setTypeface(typeface);
				txtView2.setTextColor(Color.GRAY);
				txtView2.setBackgroundColor(Color.WHITE);
				txtView2.setLayoutParams(new TableRow.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
				dynamicRow.addView(txtView2);

				txtView3.setTextColor(Color.GRAY);
				txtView3.setBackgroundColor(Color.WHITE);
				txtView3.setText(diff);
				txtView3.setTypeface(typeface);
				txtView3.setLayoutParams(new TableRow.LayoutParams(
						LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
				dynamicRow.addView(txtView3);
				mailText = mailText + "Start Time: " + d1 + spacer + "End Time: " + d2
						+ spacer + "Duration: " + val + spacer + "Frequency: "
						+ diff + "\n";
			}
			// Index 2 places the row under the column labels and the live session heading, above
			// older rows, so the newest record shows first.
			dynamicTable.addView(dynamicRow, 2, new TableLayout.LayoutParams(
					LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		} catch (Exception ex) {
			Log.d("InsertTableRowNew", ex.toString());
		}

		return;
	}

	/* adds all rows of table */
	protected void addTableRows(String[] d1, String[] d9, String sessionDate, String sessionTime,
			String[] flags) {
		try {
			TableLayout dynamicTable = (TableLayout) rootView
					.findViewById(R.id.maintable);
			TableRow dynamicRow;
			// Matches the 501-slot arrays built by parseData.
			int maxrows = 501;

			String endTime = "";
			String startTime = "", diff = "";
			Date d2;

			Calendar c3, c4, c1, c2;
			int firstRecord = -1;
			DateFormat df;

			for (int i = 0; i < maxrows; i++) {

				// Flag "0" draws a contraction row and flag "1" draws a kick row. A slot whose
				// second value has two characters or fewer is skipped, which is how parseData
				// marks unused or unfinished slots.
				if ((d9[i].length() > 2) && (flags[i].equals("0"))) {

					dynamicRow = new TableRow(getActivity());
					c1 = Calendar.getInstance();
					c2 = Calendar.getInstance();

					c3 = Calendar.getInstance();
					c4 = Calendar.getInstance();

					df = new SimpleDateFormat("HH:mm:ss");
					df.setTimeZone(TimeZone.getTimeZone("GMT"));

					// firstRecord starts at -1, so the first contraction row shows "00:00:00".
					// Later rows measure from the previous contraction's start, and kick rows
					// change neither firstRecord nor startTime.
					if (++firstRecord <= 0)
						diff = "00:00:00";
					else {

						d2 = df.parse(startTime);
						c1.setTime(d2);
						d2 = df.parse(d1[i]);
						c2.setTime(d2);

						long d5 = d2.getTime() - c1.getTimeInMillis();
						long d6 = d5 / (24 * 60 * 60 * 1000);
						long d7 = d6 * (24 * 60 * 60 * 1000);
						long d10 = d5 - d7;
						c2.setTimeInMillis(d10);
						diff = df.format(c2.getTime());
					}
					// Stored after the frequency is computed so that the next contraction measures
					// from this start.
					startTime = d1[i];
					d2 = df.parse(d1[i]);
					c3.setTime(d2);
					d2 = df.parse(d9[i]);
					c4.setTime(d2);

					long d5 = d2.getTime() - c3.getTimeInMillis();
					long d6 = d5 / (24 * 60 * 60 * 1000);
					long d7 = d6 * (24 * 60 * 60 * 1000);
					long d10 = d5 - d7;
					c4.setTimeInMillis(d10);
					// Same day-stripping difference as in addTableRow, here from start to end, so
					// it is the duration despite the variable name.
					endTime = df.format(c4.getTime());

					TextView txtView = new TextView(getActivity());
					TextView txtView1 = new TextView(getActivity());
					TextView txtView2 = new TextView(getActivity());
					TextView txtView3 = new TextView(getActivity());

					txtView.setText(d1[i]);
					txtView.setTypeface(typeface);
					txtView.setTextColor(Color.DKGRAY);
					txtView.setBackgroundColor(Color.WHITE);
					txtView.setGravity(Gravity.LEFT);
					txtView.setLayoutParams(new TableRow.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT));
					dynamicRow.addView(txtView);

					txtView1.setText(d9[i]);
					txtView1.setTypeface(typeface);
					txtView1.setTextColor(Color.DKGRAY);
					txtView1.setBackgroundColor(Color.WHITE);
					txtView1.setGravity(Gravity.LEFT);
					txtView1.setLayoutParams(new TableRow.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT));
					dynamicRow.addView(txtView1);

					txtView2.setText(endTime);
					txtView2.setTypeface(typeface);
					txtView2.setTextColor(Color.DKGRAY);
					txtView2.setBackgroundColor(Color.WHITE);
					txtView2.setLayoutParams(new TableRow.LayoutParams(
							LayoutParams.FILL_PARENT,
							LayoutParams.WRAP_CONTENT));
					dynamicRow.addView(txtView2);

					txtView3.setTextColor(Color.DKGRAY);
					txtView3.setTypeface(typeface);
					txtView3.setBackgroundColor(Color.WHITE);
					txtView3.setText(diff);
					txtView3.setLayoutParams(new TableRow.LayoutParams(
							LayoutParams.FILL_PARENT,
							LayoutParams.WRAP_CONTENT));
					dynamicRow.addView(txtView3);

					mailText = mailText + "Start Time: " + d1[i] + spacer
							+ "End Time: " + d9[i] + spacer + "Duration: "
							+ endTime + spacer + "Frequency: " + diff + "\n";

					dynamicTable
							.addView(dynamicRow, 0, new TableLayout.LayoutParams(
									LayoutParams.FILL_PARENT,
									LayoutParams.WRAP_CONTENT));

				} else if ((d9[i].length() > 2) && (flags[i].equals("1"))) {

					dynamicRow = new TableRow(getActivity());

					TextView txtView = new TextView(getActivity());
					TextView txtView1 = new TextView(getActivity());
					TextView txtView2 = new TextView(getActivity());
					TextView txtView3 = new TextView(getActivity());

					txtView.setText("Baby Kicked On");
					txtView.setTypeface(typeface);
					txtView.setTextColor(Color.DKGRAY);
					txtView.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.babykick));
					txtView.setGravity(Gravity.LEFT);
					txtView.setLayoutParams(new TableRow.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT));
					dynamicRow.addView(txtView);
					// Overwrites the caller's array slot with the formatted date, so the caller's
					// data is changed.
					d1[i] = formatDate(d1[i]);
					txtView1.setText(d1[i]);
					txtView1.setTypeface(typeface);
					txtView1.setTextColor(Color.DKGRAY);
					txtView1.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.babykick));
					txtView1.setGravity(Gravity.LEFT);
					txtView1.setLayoutParams(new TableRow.LayoutParams(
							LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT));
					dynamicRow.addView(txtView1);

					txtView2.setText(d9[i]);
					txtView2.setTypeface(typeface);
					txtView2.setTextColor(Color.DKGRAY);
					txtView2.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.babykick));
					txtView2.setLayoutParams(new TableRow.LayoutParams(
							LayoutParams.FILL_PARENT,
							LayoutParams.WRAP_CONTENT));
					dynamicRow.addView(txtView2);

					txtView3.setTextColor(Color.DKGRAY);
					txtView3.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.babykick));
					txtView3.setText("");
					txtView3.setTypeface(typeface);
					txtView3.setLayoutParams(new TableRow.LayoutParams(
							LayoutParams.FILL_PARENT,
							LayoutParams.WRAP_CONTENT));
					dynamicRow.addView(txtView3);

					// endTime and diff still hold the values from the last contraction row drawn
					// before this kick, or empty strings if there was none.
					mailText = mailText + "Baby Kicked on" + fieldSeparator + d1[i]
							+ fieldSeparator + d9[i] + fieldSeparator + endTime
							+ fieldSeparator + diff + "\n";

					dynamicTable
							.addView(dynamicRow, 0, new TableLayout.LayoutParams(
									LayoutParams.FILL_PARENT,
									LayoutParams.WRAP_CONTENT));

				}

			}

		} catch (Exception ex) {
			Log.d("Exception", ex.toString());
			Toast.makeText(
					getActivity(),
					"Counter ="
							+ String.valueOf(entryCount)
							+ "StartTime=" + d1[0] + "-"
							+ ex.toString(), Toast.LENGTH_LONG).show();
		}

		return;
	}	

	/**
	 * Returns "" when AppState.selectedTab is 1 or on any IOException, which includes a file that
	 * has not been created yet. Callers treat "" as no data.
	 */
	public String readFile(String filename) {
		if (AppState.selectedTab == 1) {
			return "";
		}
		String data = "";
		try {
			StringBuffer buffer = new StringBuffer("");
			// Read as characters in the charset writeFile's getBytes used, so non-ASCII times
			// come back whole.
			InputStreamReader is = new InputStreamReader(getActivity().openFileInput(filename));
			int ch;
			while ((ch = is.read()) != -1) {
				buffer.append((char) ch);
			}
			is.close();
			data = buffer.toString();
		} catch (IOException ex) {
			Log.d("iday", "iday.." + ex.toString());
		}
		return data;
	}

	/**
	 * For "|D~T~a~b~0~c~d~1~", the leading empty item is skipped. The rest splits into
	 * D,T,a,b,0,c,d,1: j=2..4 fill slot 0 with a, b and 0, and j=5..7 fill slot 1 with c, d and 1.
	 * The session's rows are drawn first, then its heading above them. Later sessions land above
	 * earlier ones, and the column labels end up as row 0.
	 */
	public void parseData(String data) {
		try {
			String buffer = data;
			String curDate = "", time = "";
			if (buffer.length() > 0) {
				String items[] = buffer.split("[|]");
				int len = items.length;
				// The slot arrays are shared by all sessions in the text and are not cleared
				// between them. More than 501 triples in one session throws, and the outer catch
				// then also skips the column labels.
				String str[], str1[] = new String[501], str2[] = new String[501], str3[] = new String[501];
				int k = 0;

				for (int i = 0; i < 501; i++) {
					str1[i] = "";
					str2[i] = "";
					str3[i] = "";
				}

				for (int i = 0; i < len; i++) {
					if (items[i].length() > 3) {
						str = items[i].split("[~]");
						k = 0;
						for (int j = 0; j < str.length; j++) {
							if (j == 0) { // date
								curDate = str[j];
							} else if (j == 1) {
								time = str[j];
							} else if (j % 3 == 0) {
								str1[k] = str[j];
							} else if (j % 3 == 2) {
								str2[k] = str[j];
							} else if (j % 3 == 1) {
								str3[k] = str[j];
								k++;
							}
						}
						mailText = mailText
								+ "Contraction Event Date Time:"
								+ fieldSeparator + curDate + fieldSeparator
								+ time + "\n";
						// Blanks the second value one past the last full triple, so a trailing
						// partial triple is skipped by addTableRows.
						str1[k] = "";
						addTableRows(str2, str1, curDate, time, str3);
						// Added after the rows so that its index-0 insert sits above them.
						addHeaderRow(curDate, time, 0, 1);
					}
				}
			}
			// Added last so that it becomes row 0 above every session.
			addHeaderRow("", "", 5, 1);

		} catch (Exception ex) {
		}
		return;
	}

	/**
	 * Always writes myNewCTData1, whatever mode is, and does nothing when AppState.selectedTab is
	 * 1. The bytes use the platform default charset, as readFile expects.
	 */
	public void writeFile(String data) {
		if (AppState.selectedTab == 1) {
			return;
		}
		try {
			// Opened in append mode, so each call adds only the text passed in.
			FileOutputStream os = this.getActivity().openFileOutput("myNewCTData1", android.content.Context.MODE_APPEND);
			os.write(data.getBytes());
			os.close();
		} catch (IOException ex) {
			Log.d("Data", ex.toString());
		}
		return;
	}

	/**
	 * Builds one kick record and draws it. The first kick of a session also writes
	 * "|day/month/year~H:M:S~" and a heading. Each kick adds "day/month/year~time~1~".
	 * Calendar.MONTH is zero-based, hence the +1, so month index 2 becomes "3". HOUR is the
	 * 12-hour field with no padding, so 21:05:07 becomes "9:5:7".
	 */
	final void recordKick() {
		if (resetFlag == 1) {
			resetCounters();
		}

		Calendar cal = Calendar.getInstance();
		if (entryCount == 0) {
			dataBuffer = dataBuffer + "|";
			String curDate = "" + cal.get(Calendar.DATE);
			curDate = curDate + "/";
			int mo = cal.get(Calendar.MONTH);
			mo = mo + 1;
			curDate = curDate + mo;
			curDate = curDate + "/";
			curDate = curDate + cal.get(Calendar.YEAR);
			dataBuffer = dataBuffer + curDate;
			dataBuffer = dataBuffer + "~";
			String curTime = "" + cal.get(Calendar.HOUR);
			curTime = curTime + ":";
			curTime = curTime + cal.get(Calendar.MINUTE);
			curTime = curTime + ":";
			curTime = curTime + cal.get(Calendar.SECOND);
			dataBuffer = dataBuffer + curTime;
			dataBuffer = dataBuffer + "~";

			mailText = mailText + "BabyKicker" + fieldSeparator + curDate 
					+ fieldSeparator + curTime + "\n";

			// mail 0 inserts this heading at index 1, just under the column labels, where
			// addTableRow's index 2 expects it.
			addHeaderRow(curDate, curTime, 0, 0);
		}

		Date date = new Date();
		dateStamp = "" + cal.get(Calendar.DATE);
		dateStamp = dateStamp + "/";
		int mo = cal.get(Calendar.MONTH);
		mo = mo + 1;
		dateStamp = dateStamp + mo;
		dateStamp = dateStamp + "/";
		dateStamp = dateStamp + cal.get(Calendar.YEAR);
		timeStamp = "";

		dataBuffer = dataBuffer + dateStamp + "~";
		// Kick times use the locale's default time format. They are only displayed, never parsed
		// as HH:mm:ss the way contraction times are.
		DateFormat timeFormat = DateFormat.getTimeInstance();
		timeStamp = timeFormat.format(date).toString();
		dataBuffer = dataBuffer + timeStamp + "~";
		dataBuffer = dataBuffer + "1~";

		// write into file..
		writeFile(dataBuffer);

		allData = allData + dataBuffer;
		dataBuffer = "";

		/* append new row. */
		addTableRow(dateStamp, timeStamp, durationText, entryCount, 1);
		dateStamp = "";
		// The increment makes later kicks in this session skip the heading. totalCount tells
		// removeLastEntry how many record rows to remove.
		entryCount++;
		totalCount++;
		mode = 0;
	}

	/**
	 * Removes every row, the column labels included, and adds the labels back so that later
	 * inserts at index 1 and 2 have rows above them.
	 */
	public void resetCounters() {
		try {

			mainTable.removeAllViews();
			entryCount = 0;
			totalCount = 0;
			resetFlag = 0;
			// insert header again..
			addHeaderRow("", "", 5, 1);
		} catch (Exception e) {
			Log.d("Except", e.toString());
		}
		return;
	}

	
	/**
	 * Drops the newest session from the table and from the file. Removal starts after the column
	 * labels. If the table holds fewer than totalCount + 2 rows, removeViews throws and the catch
	 * leaves the counters and the file as they were.
	 */
	public void removeLastEntry() {
		try {

			if (totalCount <= 0)
				return;
			// With totalCount 3, this removes 4 views starting at index 1: the session heading
			// plus three record rows.
			mainTable.removeViews(1, totalCount + 1);
			/* set counters to reset */
			entryCount = 0;
			totalCount = 0;

			/* read the saved data */
			String buffer = "";
			String fname = "myNewCTData1";
			if (mode == 1) {
				fname = "myNewBKData";
			}
			try {
				StringBuffer buffr = new StringBuffer("");
				InputStreamReader is = new InputStreamReader(getActivity().openFileInput(fname));
				int ch;
				while ((ch = is.read()) != -1) {
					buffr.append((char) ch);
				}
				is.close();
				buffer = buffr.toString();

				// parse last entry & delete.
				int index = buffer.lastIndexOf('|');
				if (index != -1) {
					StringBuffer buffr_new = new StringBuffer(buffer);
					buffr_new.delete(index, buffer.length());
					// MODE_PRIVATE replaces the whole file, unlike writeFile's append, so the
					// shortened text becomes the entire content.
					FileOutputStream os = getActivity()
							.openFileOutput(fname, android.content.Context.MODE_PRIVATE);
					os.write(buffr_new.toString().getBytes());
					os.close();
					buffer = buffr_new.toString();
				}

			} catch (IOException ex) {
				Log.d("Except", ex.toString());
			}

		} catch (Exception e) {
			Log.d("Except", e.toString());
		}
		return;
	}

    /**
     * Each listener is built at construction time with a reference to this fragment, and
     * onCreateView attaches them to the buttons.
     */
    View.OnClickListener historyListener = new ContractionStartListener(this);
    View.OnClickListener kickListener = new BabyKickStartListener(this);
    View.OnClickListener clearListener = new TimerActionListener(this);
    View.OnClickListener toggleListener = new ContractionRecordListener(this);
}
