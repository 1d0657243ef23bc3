/*
 * Shows a help screen with four parts: a TextView filled with HTML text that names the installed
 * version, a button that opens the weight chart through OpenWeightClickListener, a back control
 * handled by HelpCloseClickListener, and an optional banner ad. onCreate runs top to bottom once.
 * The ad step loads only when the first entry of the first row of AdConfig.adPageLists equals "1"
 * ignoring case, and loadAdView reads the ad unit id from the second entry of that row.
 */
package com.jalravia.happypregnancy;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class Help extends AppCompatActivity {
	
	
	LinearLayout adContainer;
	AdView adView;
	ArrayList<List<String>> rows;
	List<String> firstRow;
        
        
	/**
	 * Creates the banner, sizes it to wrap its content, adds it to adContainer and requests an ad.
	 * An exception in this first block is swallowed without printing. The listener step then runs
	 * on whatever adView holds and prints its own failure.
	 */
	private void loadAdView() {
		try{
			rows = AdConfig.adPageLists;
			firstRow = rows.get(0);
			String adId = firstRow.get(1);
			
			adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId(adId);
			adView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			adContainer.addView(adView);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
		catch(Exception e){
			
		}
			
			try{
			adView.setAdListener(new HelpAdListener(this));
			}
			catch(Exception e){
				e.printStackTrace();
			}
		}
	
	  @Override
	  protected void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.activity_help);
	        
	        TextView helpText = (TextView)findViewById(R.id.main1text);
	       	        
	        
	        Button btn_weightChart = (Button) findViewById(R.id.btn_wtchart);
	        
	        
	        	// Assigned before loadAdView can run, since that method adds the banner to this
	        	// container.
	        	adContainer = (LinearLayout)findViewById(R.id.adview);
	 			try{
	 			// A missing or empty ad configuration throws here and is printed, so the help text
	 			// below is still built.
	 			String adStatus = AdConfig.adPageLists.get(0).get(0);
	 			if(adStatus.equalsIgnoreCase("1"))
	 			{
	 				loadAdView();
				}
	 			}
	 			catch(Exception e){
	 				e.printStackTrace();
	 			}

	 			PackageManager pm = getPackageManager();
	 			// Flags 0 ask for the basic package fields only, which include versionName used in
	 			// the heading below.
	 			PackageInfo packageInfo = null;
	 			try {
	 				packageInfo = pm.getPackageInfo(getPackageName(), 0);
	 			} catch (PackageManager.NameNotFoundException e1) {
	 				e1.printStackTrace();
	 			}

	 			// Html.fromHtml turns the tags into styled text. The plus signs around tab names
	 			// are literal characters, not markup. The version name is joined straight onto the
	 			// heading text.
	 			String helpHtml = "<p>"
	 					+ "<b>Welcome to Happy Pregnancy Version" + packageInfo.versionName + "</b><br/>"
	 					+ "Enter the relevant information like LMP (Last Menstrual Phase) or DD (Delivery Date), Cycle (default 28), Ovulation (default Luteal Phase 14), pre-pregnancy weight & height."
	 					+ "</p>"
	 					+ "<p>Then, you can able to see your stats. You can browse the tabs named +Stats+, +Weights+, +Timers+, +Journal+ & +Forum+. Forum requires registration to post your comments. If you want to access your forums in PC <br/>www.parentboard.example/forum<br/> is web URL and choose your favourite board to proceed :)"
	 					+ "<br/><br/>"
	 					+ "    +Timers+ tab has the option for contraction timer and baby kicked data. Data will be stored by default. If you want to clear the current session, you can do the same by clicking Clear Session on the same screen. If you want to view you history, you can click the history button on the same screen. If you want to erase the whole history, then you can do the same by clicking Clear History by pressing Menu Button->More."
	 					+ "</p>"
	 					+ "<p>Using Weights Tab, you can enter your weight for the week and track your pregnancy weights. Graph has also been provided.</p>"
	 					+ "<p>Using Journals Tab, you can enter your mood & notes for the week. Record your sweet pregnancy memories in journal</p>"
	 					+ "<p>Back Up option has been provided to take back up of all your precious data which includes timers,weights, journals and reminders</p>"
	 					+ "<p>Clear History option enables you to clear your stored entries.</p>"
	 					+ "<p>Problems option enables you to understand normal problems during pregnancy.</p>"
	 					+ "<p>You can change your LMP or due date information by choosing +Settings+, which is available by pressing the Menu Button.</p>"
	 					+ "<p>Menu Button displays the following<br/>"
	 					+ "<br/> Reminders -> Schedule your reminders & Set push Notifications. Have a look at our Widget. "
	 					+ "<br/>Planner -> Ovulation Planner to plan your pregnancy"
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
	 					+ "<p>Thanks for downloading my First Android App : ) Your comments/suggestions are vital inputs for next update. </br>Thanks for your Support !</p>" 
	 					+ "<br/>";

	 			// A bare number is taken in scaled pixels, so the text follows the user's
	 			// font-size setting.
	 			helpText.setTextSize(15);
	 			helpText.setText(Html.fromHtml(helpHtml));
	 			
	          
	          RelativeLayout btn_cancel = (RelativeLayout) findViewById(R.id.backhome);
	          
	          btn_cancel.setOnClickListener(new HelpCloseClickListener(this));
	          
	          // Both click listeners are given this activity, so they can act on it when tapped.
	          btn_weightChart.setOnClickListener(new OpenWeightClickListener(this));
	          
	        }
	
	
}
