// Stand-in for the Unity engine's player: Unity is not rebuilt here. Each message that the Java
// side sends to a Unity GameObject is logged, so a run shows it and a test reads it back.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {
	public static final String TAG = "UnityPlayer";

	/**
	 * Unity's own method delivers the message to the named GameObject's method; this one delivers
	 * nothing.
	 */
	public static void UnitySendMessage(String gameObject, String methodName, String message) {
		Log.i(TAG, gameObject + "." + methodName + ": " + message);
	}
}
