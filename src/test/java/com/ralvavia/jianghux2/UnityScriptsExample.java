/*
 * Launches MainActivity and then calls each GameHelper entry once in script order, printing each
 * result; nothing is asserted. Device state is prepared before the launch, and the run ends by
 * taking the activity through pause, stop and destroy.
 */
package com.ralvavia.jianghux2;

import android.content.Intent;
import android.os.BatteryManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: Android launches MainActivity under Robolectric, then this plays the game's Unity
 * scripts, calling each GameHelper entry once and printing what it returns. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityScriptsExample {
	@Test
	public void run() {
		// Sends log output to stdout, so the UnityPlayer stub's lines print alongside the results.
		ShadowLog.stream = System.out;
		// The device's side: the battery's last state, which Android keeps as a sticky broadcast.
		RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
				.putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100));
		// The broadcast is sticky and sent before launch, so a receiver registered during launch
		// gets it at once; with level 80 of scale 100, battery percent prints 80.
		ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();

		GameHelper.SendUnityMessageToPlatform(GameHelper.UNITY_MSG_READ_FILE, 0, 0, 0, 0, "config.json", "", "", "");
		GameHelper.SendUnityMessageToPlatform(GameHelper.UNITY_MSG_SET_SCREENBRIGHT, 120, 0, 0, 0, "", "", "", "");
		print("screen brightness", GameHelper.GetIntFromPlatform(GameHelper.PLATFORM_MSG_SCREENBRIGHT));
		GameHelper.SendUnityMessageToPlatform(GameHelper.UNITY_MSG_STARTSCREENBRIGHT, 0, 0, 0, 0, "", "", "", "");
		print("brightness mode after start (0 automatic, 1 manual)", GameHelper.GetIntFromPlatform(GameHelper.PLATFORM_MSG_OPENSCREENLIGHT));
		GameHelper.SendUnityMessageToPlatform(GameHelper.UNITY_MSG_STOPSCREENBRIGHT, 0, 0, 0, 0, "", "", "", "");
		print("brightness mode after stop (0 automatic, 1 manual)", GameHelper.GetIntFromPlatform(GameHelper.PLATFORM_MSG_OPENSCREENLIGHT));
		// All four strings are filled here, unlike the tests, which only pass the first.
		GameHelper.SendUnityMessageToPlatform(GameHelper.UNITY_MSG_BILI_INIT, 0, 0, 0, 0, "mer", "server", "app", "uid");
		print("InitBiliDataSdk", GameHelper.InitBiliDataSdk);
		// Id 99 is not one GameHelper handles itself, so it goes to the activity and Unity gets no
		// reply.
		GameHelper.SendUnityMessageToPlatform(99, 1, 2, 3, 4, "a", "b", "c", "d");
		// Without this read the volume query prints the fixed 7.
		GameHelper.setStreamVolume();
		print("stream volume", GameHelper.GetIntFromPlatform(GameHelper.PLATFORM_MSG_GET_STREAM_VOLUME));
		print("physical screen x100", GameHelper.GetIntFromPlatform(GameHelper.PLATFORM_MSG_CAL_PHYSCREEN));
		print("emulator", GameHelper.GetIntFromPlatform(GameHelper.PLATFORM_MSG_ANDROID_Emulator));
		print("battery percent", GameHelper.GetIntFromPlatform(GameHelper.PLATFORM_MSG_BATTERY_Persent));
		// Type 3 prints an empty string.
		for (int type = 1; type <= 8; type++) {
			print("string " + type, GameHelper.GetStringFromPlatform(type));
		}
		for (int type = 1; type <= 3; type++) {
			print("long " + type, GameHelper.GetLongFromPlatform(type));
		}
		print("asset offset", GameHelper.GetLongFromPlatform2(1, 0, 0, 0, 0, "config.json", "", "", ""));
		print("string2", GameHelper.GetStringFromPlatform2(1, 0, 0, 0, 0, "", "", "", ""));

		// Robolectric's controller runs the teardown in lifecycle order, so it must follow pause,
		// then stop, then destroy.
		app.pause().stop().destroy();
	}

	private static void print(String what, Object value) {
		System.out.println("Unity got " + what + ": " + value);
	}
}
