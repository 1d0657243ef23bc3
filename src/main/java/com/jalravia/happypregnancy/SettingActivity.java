/*
 * Collects the user's pregnancy setup (last period date or due date, cycle length, ovulation day,
 * weight, height and twins) on scroll wheels and saves it into the default SharedPreferences. A
 * separate thread fetches ad settings from a server, keeps the last good reply in preferences and
 * copies the parsed values into static AdConfig fields. onCreate builds the value lists, installs
 * the wheel adapters, restores saved values and shows a welcome dialog on first use. saveSettings
 * reads the wheels back, writes every key and opens MainActivity. Once "PregTrackSettingCycle" is
 * above zero, later launches leave this screen at once.
 */
package com.jalravia.happypregnancy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimerTask;

import org.json.JSONObject;

/**
 * Wheel positions are indexes into the matching value lists, so each list's start and end must
 * equal the range given to its NumericWheelAdapter.
 */
public class SettingActivity extends Activity {

	/**
	 * Holds the weight in whichever unit is selected, kg or lbs; saveSettings stores it under
	 * "PregTrackKg" in either case.
	 */
	float weightValue;
	/**
	 * Cycle length in days, taken from cycleValues (15 to 50).
	 */
	int cycleLength;
	/**
	 * Height in inches or centimetres, matching the selected unit radio.
	 */
	float heightValue;
	/**
	 * Ovulation day, taken from ovulationValues (10 to 30).
	 */
	int ovulationDay;
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	HappyPregnancyDbHelper dataHelper;
	RadioGroup dateModeGroup;

	private RelativeLayout continueLayout;
	private RelativeLayout backLayout;
	private RadioGroup weightUnitGroup;
	private RadioGroup heightUnitGroup;
	private Button dateButton;
	private Button weightButton;
	RadioButton lmpRadio;
	RadioButton dueDateRadio;
	RadioButton kgRadio;
	RadioButton lbsRadio;
	RadioButton inchRadio;
	RadioButton cmRadio;
	private RadioButton twinsYesButton;
	private RadioButton twinsNoButton;
	/**
	 * Each list holds consecutive integers, so a value's index is the value minus the list's first
	 * entry.
	 */
	ArrayList inchValues;
	ArrayList cmValues;
	ArrayList cycleValues;
	ArrayList ovulationValues;
	ArrayList lbsValues;
	ArrayList kgValues;
	Date selectedDate;
	/**
	 * Holds the chosen date; onCreate sets it to the saved LMP date, and updateDateText and
	 * saveSettings both read it.
	 */
	Calendar calendar;
	SharedPreferences defaultPrefs;
	String lmpDateText;

	antistatic.spinnerwheel.AbstractWheel heightWheel;
	antistatic.spinnerwheel.AbstractWheel cycleWheel;
	antistatic.spinnerwheel.AbstractWheel ovulationWheel;
	antistatic.spinnerwheel.AbstractWheel weightWheel;

	private String screenName;
	TimerTask pendingTask;

	View cycleView;
	View ovulationView;
	View weightView;
	View heightView;

	ImageView dateForwardArrow;
	ImageView dateBackArrow;
	ImageView cycleForwardArrow;
	ImageView cycleBackArrow;
	ImageView ovulationForwardArrow;
	ImageView ovulationBackArrow;
	ImageView weightForwardArrow;
	ImageView weightBackArrow;
	/**
	 * Loaded from "PregTrackSettingCycle" in onCreate and not changed afterwards; saveSettings
	 * writes 1 to the preference only, so finishAndOpenMain still sees the value read at startup.
	 */
	int settingCycle = 0;
	int spareCounter = 0;

	/**
	 * Static and set in onCreate; the ad task sends it as the "bundleid" form field.
	 */
	public static String packageName;

	AdConfig adManager = AdConfig.getInstance();
	/**
	 * postForm and FetchAdConfigTask share these statics: the status is written before the caller
	 * tests it, and the body changes only on a 200 reply.
	 */
	static String lastHttpBody = "";
	static int lastHttpStatus;
	PackageInfo pInfo = null;
	protected int timeoutMs = 5000;
	/**
	 * Each entry is a two-item list of an enable flag and a banner ad unit ID; the task rebuilds
	 * it and publishes it as AdConfig.adPageLists.
	 */
	ArrayList<List<String>> adConfig;
	List<String> adUnitIds = new ArrayList<String>();
	List<String> fallbackAdIds = new ArrayList<String>();

	/**
	 * FetchAdConfigTask posts its form to this address.
	 */
	String adServerUrl = "http://adserver.example/scsadhandler/api/happypregnancy/appsadhandler/format/json";

	String appVersion;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	/**
	 * Runs off the UI thread and fills AdConfig in one of three ways: a fresh 200 reply is cached
	 * and parsed, a failed reply or no network falls back to the cached reply, and an empty cache
	 * leads to placeholder IDs.
	 */
	class FetchAdConfigTask extends AsyncTask<String, Void, String> {
		final SettingActivity activity = SettingActivity.this;

		private FetchAdConfigTask() {
		}

		@Override
		protected String doInBackground(String... params) {
			// adConfig is rebuilt on each run, but adUnitIds and fallbackAdIds are fields that
			// keep whatever earlier runs added to them.
			adConfig = new ArrayList<List<String>>();
			JSONObject json;
			try {
				if (AdConfig.isNetworkAvailable(getApplicationContext())) {

					Map<String, String> mapData = new HashMap<String, String>();
					mapData.put("bundleid", packageName);
					mapData.put("version", appVersion);
					mapData.put("deviceos", "Android");
					try {
						// postForm throws IOException on any status other than 200. It is caught
						// here so control still reaches the status test, which reads the
						// lastHttpStatus that postForm stored before throwing.
						postForm(adServerUrl, mapData);
					} catch (IOException e) {
						e.printStackTrace();
					}
					if (lastHttpStatus == 200) {
						SharedPreferences.Editor pref = PreferenceManager
								.getDefaultSharedPreferences(SettingActivity.this)
								.edit();

						// The new body is cached under "adresponse" so later runs without network
						// or with a failed request can reuse it; reading it back with lastHttpBody
						// as the default returns the same text.
						pref.putString("adresponse", lastHttpBody);
						pref.commit();

						String response = PreferenceManager.getDefaultSharedPreferences(
								SettingActivity.this).getString("adresponse",
								lastHttpBody);

						// The reply must contain "version", "interstitialad", "forumurl" and a
						// "bannerad" object holding "googleadmob". A missing one throws
						// JSONException into the outer catch, and AdConfig fields set before that
						// point keep their new values.
						json = new JSONObject(response);
						String adtag = json.getString("version");
						String adStatus;

						AdConfig.adTag = adtag;
						boolean adEnable = false;
						String enableString = "";
						JSONObject json_publisherid = json
								.getJSONObject("bannerad");

						AdConfig.adUnitId = json.getString("interstitialad");
						AdConfig.adKey = json.getString("forumurl");

						JSONObject json_admob = json_publisherid
								.getJSONObject("googleadmob");

						if (json_admob.has("enable")) {
							enableString = json_admob.getString("enable");
						}
						// Both googleadmob keys are optional; a missing one contributes an empty
						// string to the pair.
						if (json_admob.has("banner_ad_unit_id1")) {
							adStatus = json_admob
									.getString("banner_ad_unit_id1");
						} else {
							adStatus = "";
						}
						// The pair is stored in order [enable, banner ID]; for example enable "1"
						// and ID "x" give ["1", "x"].
						adUnitIds.add(enableString);
						adUnitIds.add(adStatus);

						adConfig.add(adUnitIds);
						AdConfig.adPageLists = adConfig;

						AdConfig.adType = adtag;

						// Only the value "1" (case ignored) writes checkedAds=true; any other
						// value leaves whatever flag was stored earlier.
						if (enableString.equalsIgnoreCase("1")) {
							adEnable = true;
							SharedPreferences.Editor adContainerStatus = getSharedPreferences(
									"CheckEnableAds", Context.MODE_PRIVATE)
									.edit().putBoolean("checkedAds", adEnable);
							adContainerStatus.commit();
						}

					} else {
						// The request did not return 200, so the cached reply is used. Its default
						// is lastHttpBody, which stays empty unless an earlier request in this
						// process succeeded.
						String response = "";
						String defValue = lastHttpBody;

						response = PreferenceManager.getDefaultSharedPreferences(
								SettingActivity.this).getString("adresponse",
								defValue);
						// With nothing cached, adConfig gets two placeholder pairs, ["1", banner
						// placeholder] and ["0", ""]. The parsed branches add only one pair.
						if (response.equalsIgnoreCase("")) {
							adUnitIds.add("1");
							adUnitIds.add("YOUR_BANNER_AD_UNIT_ID");
							AdConfig.adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
							adConfig.add(adUnitIds);
							AdConfig.adPageLists = adConfig;

							fallbackAdIds.add("0");
							fallbackAdIds.add("");
							adConfig.add(fallbackAdIds);
							AdConfig.adPageLists = adConfig;

							AdConfig.adKey = "http://community.example/forum/index.php?board=2.0";
						} else {
							json = new JSONObject(response);
							String adtag = json.getString("version");

							AdConfig.adTag = adtag;
							boolean adEnable = false;
							String enableString = "";
							JSONObject json_publisherid = json
									.getJSONObject("bannerad");

							AdConfig.adUnitId = json.getString("interstitialad");
							AdConfig.adKey = json.getString("forumurl");

							JSONObject json_admob = json_publisherid
									.getJSONObject("googleadmob");

							if (json_admob.has("enable")) {
								enableString = json_admob.getString("enable");
							}
							if (json_admob.has("banner_ad_unit_id1")) {
								json_admob.getString("banner_ad_unit_id1");
							}
							adUnitIds.add(enableString);
							adUnitIds.add("YOUR_BANNER_AD_UNIT_ID");

							adConfig.add(adUnitIds);
							AdConfig.adPageLists = adConfig;

							AdConfig.adType = adtag;

							if (enableString.equalsIgnoreCase("1")) {
								adEnable = true;
								SharedPreferences.Editor adContainerStatus = getSharedPreferences(
										"CheckEnableAds", Context.MODE_PRIVATE)
										.edit().putBoolean("checkedAds", adEnable);
								adContainerStatus.commit();
							}

						}
					}

				} else {
					// No network: this follows the same cached-reply-or-placeholder logic as the
					// failed-request branch above.
					String response = "";
					String defValue = lastHttpBody;

					response = PreferenceManager.getDefaultSharedPreferences(
							SettingActivity.this).getString("adresponse",
							defValue);
					if (response.equalsIgnoreCase("")) {
						adUnitIds.add("1");
						adUnitIds.add("YOUR_BANNER_AD_UNIT_ID");
						AdConfig.adUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
						adConfig.add(adUnitIds);
						AdConfig.adPageLists = adConfig;

						fallbackAdIds.add("0");
						fallbackAdIds.add("");
						adConfig.add(fallbackAdIds);
						AdConfig.adPageLists = adConfig;

						AdConfig.adKey = "http://community.example/forum/index.php?board=2.0";
					} else {
						json = new JSONObject(response);
						String adtag = json.getString("version");

						AdConfig.adTag = adtag;
						boolean adEnable = false;
						String enableString = "";
						JSONObject json_publisherid = json
								.getJSONObject("bannerad");

						AdConfig.adUnitId = json.getString("interstitialad");
						AdConfig.adKey = json.getString("forumurl");

						JSONObject json_admob = json_publisherid
								.getJSONObject("googleadmob");

						if (json_admob.has("enable")) {
							enableString = json_admob.getString("enable");
						}
						if (json_admob.has("banner_ad_unit_id1")) {
							json_admob.getString("banner_ad_unit_id1");
						}
						adUnitIds.add(enableString);
						adUnitIds.add("YOUR_BANNER_AD_UNIT_ID");

						adConfig.add(adUnitIds);
						AdConfig.adPageLists = adConfig;

						AdConfig.adType = adtag;

						if (enableString.equalsIgnoreCase("1")) {
							adEnable = true;
							SharedPreferences.Editor adContainerStatus = getSharedPreferences(
									"CheckEnableAds", Context.MODE_PRIVATE)
									.edit().putBoolean("checkedAds", adEnable);
							adContainerStatus.commit();
						}

					}

				}
			} catch (Exception e) {
				// Any failure here, including JSON parsing, is only logged, and the UI-thread step
				// below still runs.
				Log.e("HttpManager", "ClientProtocolException thrown" + e);

			}
			// Posted to the UI thread after every path, whether it succeeded or failed; the null
			// return is not used because onPostExecute is not overridden.
			runOnUiThread(new TimerScheduleRunnable(this));
			return null;
		}
	}

	/**
	 * Sends the map as a form-encoded POST. On a 200 reply it stores the joined body in
	 * lastHttpBody; lastHttpStatus is always set once a response code arrives, and any status
	 * other than 200 ends in an IOException.
	 */
	public static void postForm(String url, Map<String, String> formParameters)
			throws IOException {
		URL urlObj = null;
		try {
			urlObj = new URL(url);
		} catch (MalformedURLException e) {
			// A bad URL becomes an unchecked IllegalArgumentException, which the task's
			// IOException catch does not handle; its outer catch does.
			throw new IllegalArgumentException("invalid url: " + url);
		}

		StringBuilder bodyBuilder = new StringBuilder();
		Iterator iterator = formParameters.entrySet().iterator();

		while (iterator.hasNext()) {
			// Keys and values are appended as given, with no encoding, in HashMap iteration order.
			// For example {version=1.0, deviceos=Android} gives "version=1.0&deviceos=Android" or
			// the reverse.
			Map.Entry param = (Map.Entry) iterator.next();
			bodyBuilder.append((String) param.getKey()).append('=')
					.append((String) param.getValue());
			// '&' goes only between pairs, so the body never ends with a separator.
			if (iterator.hasNext()) {
				bodyBuilder.append('&');
			}
		}

		String body = bodyBuilder.toString();
		Log.v("ServerUtillis", "Posting '" + body + "' to " + urlObj);
		// The body is encoded once so the same byte count can be passed to
		// setFixedLengthStreamingMode, which must equal what is written.
		byte[] bytes = body.getBytes();
		HttpURLConnection conn = null;

		try {
			Log.e("URL", "> " + urlObj);
			conn = (HttpURLConnection) urlObj.openConnection();
			conn.setDoOutput(true);
			conn.setUseCaches(false);
			conn.setFixedLengthStreamingMode(bytes.length);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded;charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(bytes);
			out.close();

			// The status is stored before the 200 test so the calling task can read it even when
			// the IOException below is thrown.
			int status = conn.getResponseCode();
			lastHttpStatus = status;
			if (status == 200) {
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(conn.getInputStream()));
				StringBuffer jsonString = new StringBuffer();
				String line;
				// readLine drops line breaks, so a reply over several lines is joined into one
				// string; JSON parsing is unaffected.
				while ((line = reader.readLine()) != null) {
					jsonString.append(line);
				}
				reader.close();
				lastHttpBody = jsonString.toString();
			}
			Log.d("statusss", "" + status);

			// The body has already been read for 200, so this throw only runs for other statuses.
			if (status != 200) {
				throw new IOException("Post failed with error code " + status);
			}
		} finally {
			// Runs on success and on failure, so the connection is released even when writing or
			// reading throws.
			if (conn != null) {
				conn.disconnect();
			}
		}

	}

	/**
	 * Sets up the screen in a fixed order: prefs and ads SDK, value lists, layout and ad task, a
	 * check for finished setup, the welcome dialog, view lookups, unit adapters, then restoring
	 * saved values. Any exception shows a toast and leaves the screen partly set up.
	 */
	@SuppressLint("SimpleDateFormat")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			prefs = PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext());
			prefsEditor = prefs.edit();
			dataHelper = new HappyPregnancyDbHelper(getApplicationContext());

			packageName = getApplicationContext().getPackageName();
			try {
				// Ads SDK start-up problems are only printed and do not stop the setup.
				com.google.android.gms.ads.MobileAds.initialize(this,
						new SettingAdLoadListener(
								SettingActivity.this));
			} catch (Exception e) {
				e.printStackTrace();
			}

			try {
				pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
			} catch (PackageManager.NameNotFoundException ex) {
				ex.printStackTrace();
			}
			// The version name becomes the "version" form field of the ad request.
			appVersion = pInfo.versionName;
			inchValues = new ArrayList();
			cmValues = new ArrayList();
			cycleValues = new ArrayList();
			ovulationValues = new ArrayList();
			lbsValues = new ArrayList();
			kgValues = new ArrayList();
			// The inch and cm ranges line up: 35 in × 2.54 = 88.9, truncated to 88 cm, and 80 in
			// gives 203.2, truncated to 203 cm. The other way, 88/2.54 = 34.6 rounds to 35 and
			// 203/2.54 = 79.9 rounds to 80, so conversions stay inside both lists.
			for (int i = 35; i <= 80; i++) {
				inchValues.add(i);
			}
			for (int i = 88; i <= 203; i++) {
				cmValues.add(i);
			}

			// These bounds must match setCycleLength's adapter (15 to 50) and setOvulationDay's
			// adapter (10 to 30).
			for (int i = 15; i <= 50; i++) {
				cycleValues.add(i);
			}
			for (int i = 10; i <= 30; i++) {
				ovulationValues.add(i);
			}
			// 320 lb is 145 kg, the top of kgValues, so every kg value converts into this list.
			for (int i = 44; i <= 320; i++) {
				lbsValues.add(i);
			}
			// 20 kg × 2.20462262 = 44.09 rounds to 44 lb, and 44 lb / 2.20462262 = 19.96 rounds to
			// 20 kg, so the lower ends also convert into each other.
			for (int i = 20; i <= 145; i++) {
				kgValues.add(i);
			}
			int showDialog = 0;
			try {

				setContentView(R.layout.stngduedate);
				// The ad request starts in parallel with the rest of setup and does not block the
				// UI.
				new FetchAdConfigTask().execute();

				continueLayout = (RelativeLayout) findViewById(R.id.svectinue);
				backLayout = (RelativeLayout) findViewById(R.id.settingback);
				TextView titleView = (TextView) findViewById(R.id.stngtitle);
				((TextView) findViewById(R.id.txtsavecontinue))
						.setText(R.string.saveandcntne);
				titleView.setText(R.string.saveandcntne);
				screenName = "Setting";

				try {
					int lastVisitedCycle = prefs.getInt(
							"PregTrackLMPCycle", 0);
					showDialog = prefs.getInt("PregTrackdialogCycle",
							0);
					settingCycle = prefs.getInt(
							"PregTrackSettingCycle", 0);

				} catch (Exception ex) {
				}

				// A stored value above zero means saveSettings has already run, so the screen is
				// skipped; finishAndOpenMain acts only when the value is 0 or 1.
				if (settingCycle > 0) {
					finishAndOpenMain();
					return;
				} else {

					PackageInfo pInfo = null;
					try {
						pInfo = getPackageManager().getPackageInfo(
								getPackageName(), 0);
					} catch (PackageManager.NameNotFoundException ex) {
						ex.printStackTrace();
					}
					String versionName = pInfo.versionName;

					// HTML help text, rendered with Html.fromHtml into the dialog's custom text
					// view further down.
					String dialogText = "<p>"
							+ "<b>Welcome to Happy Pregnancy Version "
							+ versionName
							+ "</b><br/>"
							+ "Enter the relevant information like LMP (Last Menstrual Phase) or DD (Delivery Date), Cycle (default 28), Ovulation (default Luteal Phase 14), "
							+ "pre-pregnancy weight & height." + "</p>"

							+ "<p>"
							+ "Then, you can able to see your stats. You can browse the tabs named +Stats+, +Weights+, +Timers+, +Journal+ & +Forum+. "
							+ "Forum requires registration to post your comments. If you want to access your forums in PC <br/>"
							+ "www.community.example/forum<br/> is web URL and choose your favourite board to proceed :)"
							+ "<br/><br/>    "
							+ "+Timers+ tab has the option for contraction timer and baby kicked data. "
							+ "Data will be stored by default. If you want to clear the current session, you can do the same by clicking Clear Session on the same screen. "
							+ "If you want to view you history, you can click the history button on the same screen. If you want to erase the whole history, then you can do the same by clicking Clear History by pressing Menu Button->More."
							+ "</p>"
							+ "<p>"
							+ "Using Weights Tab, you can enter your weight for the week and track your pregnancy weights. Graph has also been provided."
							+ "</p>"
							+ "<p>"
							+ "Using Journals Tab, you can enter your mood & notes for the week. Record your sweet pregnancy memories in journal"
							+ "</p>"
							+ "<p>"
							+ "Back Up option has been provided to take back up of all your precious data which includes timers,weights, journals and reminders"
							+ "</p>"
							+ "<p>"
							+ "Clear History option enables you to clear your stored entries."
							+ "</p>"
							+ "<p>"
							+ "Problems option enables you to understand normal problems during pregnancy."
							+ "</p>"
							+ "<p>"
							+ "You can change your LMP or due date information by choosing +Settings+, which is available by pressing the Menu Button."
							+ "</p>"
							+ "<p>"
							+ "Menu Button displays the following<br/><br/> "
							+ "Reminders -> Schedule your reminders & Set push Notifications. "
							+ "Have a look at our Widget. <br/>"
							+ "Planner -> Ovulation Planner to plan your pregnancy"
							+ "<br/>More->  "
							+ "<br/>Show All Facts -> Show all random facts   "
							+ "<br/>Show All Week   "
							+ "<br/>Clear History -> Clear Contraction & Baby kick data permanently. Confirmation will be asked before deleting the same."
							+ "</p>"
							+ "<p>"
							+ "Support Us   "
							+ "<br/>Rate the App Option  "
							+ "<br/>Refer Friends  "
							+ "<br/>Mail to the developer  "
							+ "<br/>Share about this app on Facebook!"
							+ "</p>"
							+ "<p>"
							+ "Thanks for downloading my First Android App : ) "
							+ "Your comments/suggestions are vital inputs for next update. </br>Please note that this app is only for educational purpose."
							+ "<br/> "
							+ "Thanks for your Support !"
							+ "</p>" + "<br/>";

					com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype effect = com.gitonway.lee.niftymodaldialogeffects.lib.Effectstype.Fall;

					com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder alert = com.gitonway.lee.niftymodaldialogeffects.lib.NiftyDialogBuilder
							.getInstance(SettingActivity.this);

					// "PregTrackdialogCycle" at 0 is treated as first use: only the
					// save-and-continue bar is shown, together with the welcome dialog. Any other
					// value shows only the back bar, with its own click listener.
					if (showDialog == 0) {
						continueLayout.setVisibility(View.VISIBLE);

						backLayout.setVisibility(View.GONE);

						alert.withTitle((CharSequence) "Happy Pragnancy");

						alert.withTitleColor("#FFFFFF");

						alert.withDividerColor("#11000000");

						// The message is left null because the text goes into the custom layout's
						// TextView after the dialog is shown.
						alert.withMessage((CharSequence) null);

						alert.withMessageColor("#FFFFFFFF");

						alert.withDialogColor("#008000");

						alert.withIcon(getResources().getDrawable(
								R.drawable.icon));

						// The dialog can be closed only through its OK button listener.
						alert.isCancelableOnTouchOutside(false);

						alert.withDuration(300);

						alert.withEffect(effect);

						alert.withButton1Text((CharSequence) "OK");

						alert.setCustomView(R.layout.alertbox_setting,getApplicationContext());

						alert.setButton1Click(new DialogDismissListener(
								SettingActivity.this, alert));

						alert.show();

						TextView textview = (TextView) alert.findViewById(R.id.alertboxTV);
						textview.setText(Html.fromHtml(dialogText));

					} else {
						backLayout.setVisibility(View.VISIBLE);
						continueLayout.setVisibility(View.GONE);
						backLayout
								.setOnClickListener(new ResetCycleClickListener(
										SettingActivity.this));
					}
				}

				heightWheel = (antistatic.spinnerwheel.AbstractWheel) findViewById(com.jalravia.happypregnancy.R.id.mins);
				cycleWheel = (antistatic.spinnerwheel.AbstractWheel) findViewById(com.jalravia.happypregnancy.R.id.periodmins);
				ovulationWheel = (antistatic.spinnerwheel.AbstractWheel) findViewById(com.jalravia.happypregnancy.R.id.ovulationmins);
				weightWheel = (antistatic.spinnerwheel.AbstractWheel) findViewById(com.jalravia.happypregnancy.R.id.weightmins);

				dateModeGroup = (RadioGroup) findViewById(com.jalravia.happypregnancy.R.id.radiogroupdate);
				weightUnitGroup = (RadioGroup) findViewById(com.jalravia.happypregnancy.R.id.radiogroupweight);
				heightUnitGroup = (RadioGroup) findViewById(com.jalravia.happypregnancy.R.id.radiogroupheight);
				cycleView = (View) findViewById(com.jalravia.happypregnancy.R.id.viewcycle);
				ovulationView = (View) findViewById(com.jalravia.happypregnancy.R.id.viewovulation);
				weightView = (View) findViewById(com.jalravia.happypregnancy.R.id.viewweight);
				heightView = (View) findViewById(com.jalravia.happypregnancy.R.id.viewheight);

				lmpRadio = (RadioButton) findViewById(com.jalravia.happypregnancy.R.id.lmpRadio);
				dueDateRadio = (RadioButton) findViewById(com.jalravia.happypregnancy.R.id.dRadio);
				kgRadio = (RadioButton) findViewById(com.jalravia.happypregnancy.R.id.KgRadio);
				lbsRadio = (RadioButton) findViewById(com.jalravia.happypregnancy.R.id.lbsRadio);
				inchRadio = (RadioButton) findViewById(com.jalravia.happypregnancy.R.id.inRadio);
				cmRadio = (RadioButton) findViewById(com.jalravia.happypregnancy.R.id.cmRadio);
				twinsYesButton = (RadioButton) findViewById(com.jalravia.happypregnancy.R.id.twyRadio);
				twinsNoButton = (RadioButton) findViewById(com.jalravia.happypregnancy.R.id.twnRadio);
				dateButton = (Button) findViewById(com.jalravia.happypregnancy.R.id.btndate);
				weightButton = (Button) findViewById(com.jalravia.happypregnancy.R.id.btnweight);

				// default Date , Weight, Height

				defaultPrefs = PreferenceManager
						.getDefaultSharedPreferences(getApplicationContext());
				String savedDateText = defaultPrefs.getString(
						"FormattedDate", "");

				// get the arrow on xml
				dateForwardArrow = (ImageView) findViewById(com.jalravia.happypregnancy.R.id.arrowfrontgreen);
				dateBackArrow = (ImageView) findViewById(com.jalravia.happypregnancy.R.id.arrowbackgreen);
				cycleForwardArrow = (ImageView) findViewById(com.jalravia.happypregnancy.R.id.periodarrowfrontgreen);
				cycleBackArrow = (ImageView) findViewById(com.jalravia.happypregnancy.R.id.periodarrowbackgreen);
				ovulationForwardArrow = (ImageView) findViewById(com.jalravia.happypregnancy.R.id.ovulationarrowfrontgreen);
				ovulationBackArrow = (ImageView) findViewById(com.jalravia.happypregnancy.R.id.ovulationarrowbackgreen);
				weightForwardArrow = (ImageView) findViewById(com.jalravia.happypregnancy.R.id.weightarrowfrontgreen);
				weightBackArrow = (ImageView) findViewById(com.jalravia.happypregnancy.R.id.weightarrowbackgreen);

				dateBackArrow.setOnClickListener(new HeightDecreaseClickListener(
						SettingActivity.this));
				dateForwardArrow.setOnClickListener(new HeightIncreaseClickListener(
						SettingActivity.this));

				cycleBackArrow
						.setOnClickListener(new CycleDecreaseClickListener(
								SettingActivity.this));
				cycleForwardArrow
						.setOnClickListener(new CycleIncreaseClickListener(
								SettingActivity.this));

				ovulationBackArrow
						.setOnClickListener(new OvulationDecreaseClickListener(
								SettingActivity.this));
				ovulationForwardArrow
						.setOnClickListener(new OvulationIncreaseClickListener(
								SettingActivity.this));

				weightBackArrow
						.setOnClickListener(new WeightDecreaseClickListener(
								SettingActivity.this));
				weightForwardArrow
						.setOnClickListener(new WeightIncreaseClickListener(
								SettingActivity.this));

				SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");

				Calendar cc = Calendar.getInstance();

				if (savedDateText.equals("")) {
					dateButton.setText(savedDateText);
				} else {
					dateButton.setText(savedDateText);
				}

				calendar = Calendar.getInstance();
				// The date mode always starts at LMP, so due-date entry has to be chosen again on
				// each visit.
				lmpRadio.setChecked(true);

				// Both unit flags default to false, giving lbs and cm on first use. These calls
				// mainly install the unit's adapter; the wheel position they compute is replaced
				// by the load steps below.
				if (prefs.getBoolean("PregTrackwtKg", false)) {

					kgRadio.setChecked(true);
					kgRadio.setEnabled(true);
					setWeightUnit(0);

				} else {
					lbsRadio.setChecked(true);
					lbsRadio.setEnabled(true);
					setWeightUnit(1);
				}

				if (prefs.getBoolean("PregTrackhtInch", false)) {

					inchRadio.setChecked(true);
					inchRadio.setEnabled(true);
					setHeightUnit(0);

				} else {
					cmRadio.setChecked(true);
					cmRadio.setEnabled(true);
					setHeightUnit(1);
				}

				if (prefs.getBoolean("PregTracktwins", false)) {
					twinsYesButton.setChecked(true);
				} else {
					twinsNoButton.setChecked(true);
				}

				// Height Load
				int height;
				// "PregTrackht" is stored in the unit flagged by "PregTrackhtInch", because
				// saveSettings writes both together; the float is truncated to an int to look it
				// up in the list.
				if (inchRadio.isChecked()) {
					height = ((int) prefs.getFloat("PregTrackht", 0));
					if (height == 0) { // Default
						// inchValues starts at 35, so index 25 is 60 in, matching heightValue.
						heightWheel.setCurrentItem(25);
						heightValue = 60;
					} else {
						int selectedHeight = inchValues.indexOf(height);
						heightWheel.setCurrentItem(selectedHeight);
						heightValue = height;
					}
				} else {
					height = ((int) prefs.getFloat("PregTrackht", 0));
					if (height == 0) { // Default
						// cmValues starts at 88, so index 64 is 152 cm, matching heightValue.
						heightWheel.setCurrentItem(64);
						heightValue = 152;
					} else {
						int selectedHeight = cmValues.indexOf(height);
						heightWheel.setCurrentItem(selectedHeight);
						heightValue = height;
					}
				}

				// Weight Load
				int weight;
				if (kgRadio.isChecked()) {
					// Despite its key name, "PregTrackKg" holds the weight in whichever unit
					// "PregTrackwtKg" selected at save time.
					weight = ((int) prefs.getFloat("PregTrackKg", 0));
					if (weight == 0) { // Default
						// The default 60 kg sits at index 40 (60 − 20).
						int selectedWeight = kgValues.indexOf(60);
						weightWheel.setCurrentItem(selectedWeight);
						weightValue = 60;
					} else {
						int selectedWeight = kgValues.indexOf(weight);
						weightWheel.setCurrentItem(selectedWeight);
						weightValue = weight;
					}
				} else {
					weight = ((int) prefs.getFloat("PregTrackKg", 0));
					if (weight == 0) { // Default
						// The default 132 lb is index 88 (132 − 44) and about 59.9 kg, close to
						// the kg default of 60.
						int selectedWeight = lbsValues.indexOf(132);
						weightWheel.setCurrentItem(selectedWeight);
						weightValue = Float.parseFloat("132");
					} else {
						int selectedWeight = lbsValues.indexOf(weight);
						weightWheel.setCurrentItem(selectedWeight);
						weightValue = Float.parseFloat("" + weight);
					}
				}

				try {
					int cycle = prefs.getInt("PregTrackLMPCycle", 0);
					// Zero means never saved. The defaults 28 days and 14 days are indexes 13 (28
					// − 15) and 4 (14 − 10).
					if (cycle != 0) {
						int selectedCycle = cycleValues.indexOf(cycle);
						setCycleLength(selectedCycle);
					} else {
						int selectedCycle = cycleValues.indexOf(28);
						setCycleLength(selectedCycle);
					}

					int ovulation = prefs.getInt("PregTrackOvulation", 0);
					if (ovulation != 0) {
						int selectedOvulation = ovulationValues
								.indexOf(ovulation);
						setOvulationDay(selectedOvulation);
					} else {
						int selectedOvulation = ovulationValues.indexOf(14);
						setOvulationDay(selectedOvulation);
					}

					int lmpdate = prefs.getInt("PregTrackLMPDay", 0);
					int lmpmonth = prefs.getInt("PregTrackLMPMonth", 0);
					int lmpyear = prefs.getInt("PregTrackLMPYear", 0);

					// The deprecated Date constructor takes years since 1900 and a 0-based month,
					// the same month numbering that Calendar.MONTH uses when the values are saved.
					Date date = new Date(
							prefs.getInt("PregTrackLMPYear", 0) - 1900,
							prefs.getInt("PregTrackLMPMonth", 0),
							prefs.getInt("PregTrackLMPDay", 0));
					@SuppressWarnings("deprecation")
					String formattedDate = new SimpleDateFormat("dd-MMM-yyyy")
							.format(date);
					lmpDateText = formattedDate;
					// All three parts at zero mean no LMP was ever saved, so today's date is
					// written as the starting LMP and shown on the button.
					if (lmpdate == 0 && lmpmonth == 0 && lmpyear == 0) {
						Calendar calendar = Calendar.getInstance();
						prefsEditor.putInt("PregTrackLMPDay",
								calendar.get(Calendar.DAY_OF_MONTH));
						prefsEditor.putInt("PregTrackLMPMonth",
								calendar.get(Calendar.MONTH));
						prefsEditor.putInt("PregTrackLMPYear",
								calendar.get(Calendar.YEAR));
						prefsEditor.commit();
						date = new Date(
								prefs.getInt("PregTrackLMPYear", 0) - 1900,
								prefs.getInt("PregTrackLMPMonth", 0),
								prefs.getInt("PregTrackLMPDay", 0));
						@SuppressWarnings("deprecation")
						String formattedLMPDate = new SimpleDateFormat(
								"dd-MMM-yyyy").format(date);
						lmpDateText = formattedLMPDate;
						dateButton.setText(lmpDateText);
					} else {
						dateButton.setText(lmpDateText);
					}

					// Aligns calendar with the restored date, so a save made without choosing a
					// new date keeps the same LMP.
					calendar.setTime(date);

				} catch (Exception e) {
				}

				// LMP, cycle, weight, height, ovulation loads ends

				SettingsDateSetListener datePickListener = new SettingsDateSetListener(
						SettingActivity.this);
				// The date listener holds this activity and is handed to the button's listener,
				// which uses it when the date picker returns.
				dateButton.setOnClickListener(new SettingsDatePickerClickListener(
						SettingActivity.this, datePickListener));

				kgRadio.setOnClickListener(new KgRadioClickListener(
						SettingActivity.this));

				lbsRadio.setOnClickListener(new LbsRadioClickListener(
						SettingActivity.this));

				inchRadio.setOnClickListener(new InchRadioClickListener(
						SettingActivity.this));

				cmRadio.setOnClickListener(new CmRadioClickListener(
						SettingActivity.this));

				// The continue bar is the save action on first use; the back bar wired earlier
				// serves later visits.
				continueLayout.setOnClickListener(new SettingActionClickListener(
						SettingActivity.this));
			} catch (Exception e) {
				// Failures during view setup are shown to the user as a toast, then logged.
				try {
					Toast.makeText(getApplicationContext(), e.toString(),
							Toast.LENGTH_LONG).show();
					Log.d("INFO", "INFO---" + e.toString());
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Installs a 15–50 adapter, sets the position, then reads the wheel back so cycleLength
	 * matches what is shown; for example index 13 gives 28.
	 */
	final void setCycleLength(int selectedCycle) {
		antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter adapter = new antistatic.spinnerwheel.adapters.NumericWheelAdapter(
				this, 15, 50, "%02d");
		adapter.setItemResource(R.layout.wheel_text_centered_dark_back);
		adapter.setItemTextResource(R.id.text);
		cycleWheel.setViewAdapter(adapter);
		cycleWheel.setCurrentItem(selectedCycle);
		int selected_position = cycleWheel.getCurrentItem();
		int presentValue = (Integer) cycleValues.get(selected_position);
		cycleLength = presentValue;
	}

	/**
	 * Same pattern with a 10–30 adapter; index 4 gives an ovulationDay of 14.
	 */
	final void setOvulationDay(int selectedOvulation) {
		antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter adapter = new antistatic.spinnerwheel.adapters.NumericWheelAdapter(
				this, 10, 30, "%02d");
		adapter.setItemResource(R.layout.wheel_text_centered_dark_back);
		adapter.setItemTextResource(R.id.text);
		ovulationWheel.setViewAdapter(adapter);
		ovulationWheel.setCurrentItem(selectedOvulation);
		int selected_position = ovulationWheel.getCurrentItem();
		int presentValue = (Integer) ovulationValues.get(selected_position);
		ovulationDay = presentValue;
	}

	/**
	 * Shows calendar on the date button as dd-MMM-yyyy with US month names, the same pattern
	 * saveSettings stores in "FormattedDate".
	 */
	final void updateDateText() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"dd-MMM-yyyy", Locale.US);
		dateButton.setText(simpleDateFormat.format(calendar.getTime()));
		simpleDateFormat.format(calendar.getTime());
	}

	/**
	 * Switches the height wheel between inches (0) and cm (any other value). The current position
	 * is read as an index into the other unit's list, so the wheel must still be on the previous
	 * unit when this runs. For example cm index 64 → 152 cm → 152/2.54 = 59.84 → 60 in → index 25.
	 */
	final void setHeightUnit(int heightUnit) {

		if (heightUnit == 0) {
			antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter adapter = new antistatic.spinnerwheel.adapters.NumericWheelAdapter(
					this, 35, 80, "%02d");
			adapter.setItemResource(R.layout.wheel_text_centered_dark_back);
			adapter.setItemTextResource(R.id.text);
			heightWheel.setViewAdapter(adapter);

			int position = heightWheel.getCurrentItem();
			// The position is looked up in cmValues because the wheel was showing centimetres
			// before the adapter was swapped.
			double cm = (int) cmValues.get(position);

			int inches = (int) Math.round(cm / 2.54);

			int indexval = inchValues.indexOf(inches);
			heightWheel.setCurrentItem(indexval);
			heightValue = inches;
		} else {
			antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter adapter = new antistatic.spinnerwheel.adapters.NumericWheelAdapter(
					this, 88, 203, "%02d");
			adapter.setItemResource(R.layout.wheel_text_centered_dark_back);
			adapter.setItemTextResource(R.id.text);
			heightWheel.setViewAdapter(adapter);

			int position = heightWheel.getCurrentItem();
			double inches = (int) inchValues.get(position);

			// Truncates instead of rounding, unlike the inch branch: 60 in → 152.4 → 152 cm →
			// index 64, so switching back and forth returns to 60 in.
			int cm = (int) (inches * 2.54);

			int indexval = cmValues.indexOf(cm);
			heightWheel.setCurrentItem(indexval);
			heightValue = cm;
		}
	}

	/**
	 * Switches the weight wheel between kg (0) and lbs (any other value), reading the current
	 * position in the previous unit's list. For example lbs index 88 → 132 lb → 132/2.20462262 =
	 * 59.87 → 60 kg → index 40.
	 */
	final void setWeightUnit(int weightUnit) {

		if (weightUnit == 0) {
			antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter adapter = new antistatic.spinnerwheel.adapters.NumericWheelAdapter(
					this, 20, 145, "%02d");
			adapter.setItemResource(R.layout.wheel_text_centered_dark_back);
			adapter.setItemTextResource(R.id.text);
			weightWheel.setViewAdapter(adapter);

			int position = weightWheel.getCurrentItem();

			int lbs = (int) lbsValues.get(position);

			// Rounding keeps the ends inside kgValues: 44 lb → 20 kg and 320 lb → 145.15 → 145 kg.
			int kg = (int) Math.round(lbs / 2.20462262);

			int indexval = kgValues.indexOf(kg);
			weightWheel.setCurrentItem(indexval);
			weightValue = kg;
		} else {
			antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter adapter = new antistatic.spinnerwheel.adapters.NumericWheelAdapter(
					this, 44, 320, "%02d");
			adapter.setItemResource(R.layout.wheel_text_centered_dark_back);
			adapter.setItemTextResource(R.id.text);
			weightWheel.setViewAdapter(adapter);

			int position = weightWheel.getCurrentItem();
			double kg = (int) kgValues.get(position);

			// 60 kg × 2.20462262 = 132.28 rounds to 132 lb, index 88, so kg and lbs toggling is
			// stable at the defaults.
			double lbs = kg * 2.20462262;
			lbs = (int) Math.round(lbs);

			int indexval = lbsValues.indexOf((int) lbs);
			weightWheel.setCurrentItem(indexval);
			weightValue = (int) lbs;
		}
	}

	/**
	 * Closes this screen and opens MainActivity with an empty extras bundle, but only when
	 * settingCycle is 0 or 1; finish only schedules the close, so startActivity afterwards still
	 * runs from this context.
	 */
	private void finishAndOpenMain() {
		try {
			if ((settingCycle == 0) || (settingCycle == 1)) {

				finish();

				Bundle bundlenew = new Bundle();

				startActivity(new Intent().setClass(this, MainActivity.class)
						.putExtras(bundlenew));
			}
		} catch (Exception e) {
			Log.d("RefreshEDC", e.toString());
		}
	}

	/**
	 * Shows a non-cancelable dialog with one button; any failure while building it is ignored.
	 */
	private void showAlertDialog(String title, String message, String button) {
		try {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage(message).setCancelable(false)
					.setPositiveButton(button, new SettingsDialogCancelListener(this));
			AlertDialog alert = builder.create();
			alert.setTitle(title);
			alert.setIcon(R.drawable.icon);
			alert.show();
		} catch (Exception e) {
		}
	}

	/**
	 * Saves every setting from the current widget state and then leaves for MainActivity; any
	 * exception is logged and the screen stays open.
	 */
	public void saveSettings() {
		try {
			SimpleDateFormat changeDateformat = new SimpleDateFormat(
					"dd-MMM-yyyy", Locale.US);
			String changedDate = changeDateformat.format(calendar.getTime());
			SharedPreferences.Editor dateEditor = PreferenceManager
					.getDefaultSharedPreferences(getApplicationContext())
					.edit();
			// "FormattedDate" is committed before validation, so it is updated even when the date
			// check below returns early.
			dateEditor.putString("FormattedDate", changedDate).commit();

			// Dates are only validated here on older platform versions
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {

			} else {
				// On these older versions an LMP after now or a due date before now shows an error
				// and returns before anything else is saved.
				try {
					Date currentDate = new Date();
					Date selectedDate1 = new Date(
							selectedDate.getYear() - 1900,
							selectedDate.getMonth(), selectedDate.getDate());
					boolean isFuture = selectedDate1.after(currentDate);
					if (isFuture && lmpRadio.isChecked()) {
						showAlertDialog("Invalid Date",
								"Please enter valid date.", "OK");
						return;
					}

					boolean isPast = selectedDate1.before(currentDate);
					if (isPast && dueDateRadio.isChecked()) {
						showAlertDialog("Invalid Date",
								"Please enter valid date.", "OK");
						return;
					}
				} catch (Exception ex) {
					ex.toString();
				}
			}

			// Values are read from the current wheel positions, not from the fields, so what is
			// saved matches what is displayed.
			int posdate3 = ovulationWheel.getCurrentItem();
			int presentValuedate3 = (Integer) ovulationValues.get(posdate3);
			ovulationDay = presentValuedate3;

			int posdate4 = cycleWheel.getCurrentItem();
			int presentValuedate4 = (Integer) cycleValues.get(posdate4);
			cycleLength = presentValuedate4;

			int present, posweight, poswheight;
			if (inchRadio.isChecked()) {
				poswheight = heightWheel.getCurrentItem();
				present = (Integer) inchValues.get(poswheight);

			} else {

				poswheight = heightWheel.getCurrentItem();
				present = (Integer) cmValues.get(poswheight);

			}
			// present is reused for both height and weight; each value is taken from the list of
			// the unit whose radio is checked.
			heightValue = present;

			if (kgRadio.isChecked()) {
				posweight = weightWheel.getCurrentItem();
				present = (Integer) kgValues.get(posweight);

			} else {
				posweight = weightWheel.getCurrentItem();
				present = (Integer) lbsValues.get(posweight);
			}
			weightValue = present;

			// Cycle and ovulation are committed first because the due-date branch below uses them;
			// the same editor then collects the remaining keys for the second commit.
			SharedPreferences.Editor edit = prefs.edit();
			edit.putInt("PregTrackLMPCycle", cycleLength);
			edit.putInt("PregTrackOvulation", ovulationDay);
			edit.commit();

			Log.d("PregTrackLMPCycle", String.valueOf(prefs.getInt(
					"PregTrackLMPCycle", 0)));

			if (lmpRadio.isChecked()) {
				edit.putInt("PregTrackLMPDay",
						calendar.get(Calendar.DAY_OF_MONTH));
				edit.putInt("PregTrackLMPMonth", calendar.get(Calendar.MONTH));
				edit.putInt("PregTrackLMPYear", calendar.get(Calendar.YEAR));
			} else if (dueDateRadio.isChecked()) {
				// Derive the LMP date back from the due date
				int day = calendar.get(Calendar.DAY_OF_MONTH);
				int month = calendar.get(Calendar.MONTH);
				int year = calendar.get(Calendar.YEAR);
				Calendar myCalendar = Calendar.getInstance();
				myCalendar.set(year, month, day);
				myCalendar.add(Calendar.DAY_OF_MONTH, -280);
				myCalendar.add(Calendar.DAY_OF_MONTH, -(cycleLength - 28));
				myCalendar.add(Calendar.DAY_OF_MONTH, -(14 - ovulationDay));

				int dayOfMonth = myCalendar.get(Calendar.DAY_OF_MONTH);
				int monthOfYear = myCalendar.get(Calendar.MONTH);
				int year_ = myCalendar.get(Calendar.YEAR);

				edit.putInt("PregTrackLMPDay",
						dayOfMonth);
				edit.putInt("PregTrackLMPMonth",
						monthOfYear);
				edit.putInt("PregTrackLMPYear", year_);
			}

			// Weight and height are saved in the selected units, and each unit pair of flags is
			// written together so exactly one of each pair is true.
			edit.putFloat("PregTrackKg", weightValue);
			edit.putFloat("PregTrackht", heightValue);

			if (kgRadio.isChecked()) {
				edit.putBoolean("PregTrackwtKg", true);
				edit.putBoolean("PregTrackwtlbs", false);
			} else if (lbsRadio.isChecked()) {
				edit.putBoolean("PregTrackwtlbs", true);
				edit.putBoolean("PregTrackwtKg", false);
			}

			if (inchRadio.isChecked()) {
				edit.putBoolean("PregTrackhtInch", true);
				edit.putBoolean("PregTrackhtcm", false);
			} else if (cmRadio.isChecked()) {
				edit.putBoolean("PregTrackhtcm", true);
				edit.putBoolean("PregTrackhtInch", false);
			}

			// The twins radio pair always writes an explicit true or false, replacing any earlier
			// value.
			if (twinsYesButton.isChecked()) {
				edit.putBoolean("PregTracktwins", true);
			} else {
				edit.putBoolean("PregTracktwins", false);
			}

			// Marks setup as done, so the next onCreate goes straight to MainActivity.
			edit.putInt("PregTrackSettingCycle", 1);
			edit.commit();

			// Reads settingCycle as it was loaded in onCreate (0 on first use), not the 1 just
			// saved, so the hand-off proceeds.
			finishAndOpenMain();
		} catch (Exception e) {
			Log.d("Inside ONCLICK", e.toString());
		}
	}

}
