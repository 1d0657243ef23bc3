/*
 * Keeps app-wide static state (two Bundles, four weight arrays of 21 entries each, indexed 0 to
 * 20, and a selected tab index) that any class reads or writes without an instance.
 */
package com.jalravia.happypregnancy;

import android.app.TabActivity;
import android.os.Bundle;

public class AppState extends TabActivity
{
	public static Bundle dataBundle = new Bundle();
	public static Bundle dateBundle = new Bundle();
	public static double [] maxWeights = new double[21];
	public static double [] minWeights = new double[21];
	public static double [] averageWeights = new double[21];
	public static double [] enteredWeights = new double[21];
	public static int selectedTab;
}
