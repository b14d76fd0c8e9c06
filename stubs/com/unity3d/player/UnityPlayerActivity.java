// Stand-in for the Unity engine's activity: Unity is not rebuilt here. It sets up nothing, so
// MainActivity runs as a plain Android activity.
package com.unity3d.player;

import android.app.Activity;

/**
 * Unity's own activity creates the player view; this one inherits Activity unchanged.
 */
public class UnityPlayerActivity extends Activity {
}
