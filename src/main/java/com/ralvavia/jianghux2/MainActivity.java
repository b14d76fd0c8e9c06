/*
 * Hosts the Unity player and hands itself to GameHelper before the base onCreate runs, so
 * GameHelper's cached device data and battery tracking are in place from startup. The other
 * lifecycle overrides only call the base class. The activity also supplies the emulator check
 * behind GameHelper's PLATFORM_MSG_ANDROID_Emulator query, and receives through dispatchEvent the
 * messages GameHelper does not handle.
 */
package com.ralvavia.jianghux2;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
	public static final String LOG_TAG = "jhx2-MainActivity";
	public static boolean bShowLog = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.d(LOG_TAG, "onCreate");
		// Runs before super.onCreate so GameHelper has the activity before the base class sets up.
		GameHelper.Init(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.d(LOG_TAG, "onDestroy");
	}
	
	@Override
	protected void onRestart() {
		super.onRestart();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Receives the Unity message ids that GameHelper's switch does not handle; the body is empty,
	 * so they have no effect here.
	 */
	public void dispatchEvent(int iMsgId, int iParam1, int iParam2, int iParam3, int iParam4, String strParam1, String strParam2, String strParam3, String strParam4) {
	}
	
	
	/**
	 * True when the primary ABI name contains "x86" in any letter case, e.g. "x86_64".
	 */
	public boolean CheckSupportX86() {
		boolean result = false;
		String strABI = android.os.Build.CPU_ABI;
		LogInfo("Support CPU_ABI: " + strABI);
		String strABILower = strABI.toLowerCase();
		if (strABILower.contains("x86")) {
			result = true;
		}
		return result;
	}
	
	//判断是否是模拟器
    public boolean isAndroidEmulator() {
        // A product name of "sdk", or one containing "_sdk" or "sdk_", counts as an emulator;
        // failing that, any x86 device is treated as one.
        String product = Build.PRODUCT;
        boolean isEmulator = false;
        if (product != null) {
            isEmulator = product.equals("sdk") || product.contains("_sdk") || product.contains("sdk_");
        }
        if (!isEmulator && CheckSupportX86()) {
        	isEmulator = true;
        	LogInfo("X86系统,默认为Emulator");
        }
        return isEmulator;
    }
    
    private static void LogInfo(String msg) {
    	if (bShowLog) {
    		Log.i(GameHelper.TAG, msg);
    	}
    }
	
	
}
