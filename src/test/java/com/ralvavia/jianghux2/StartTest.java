/*
 * Checks that GameHelper ignores Unity calls until MainActivity launches, and serves them
 * afterwards.
 */
package com.ralvavia.jianghux2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launchHandsTheActivityToGameHelperAndEarlierCallsAreIgnored() {
		// m_Activity is static, so it is cleared here in case an earlier launch in the same run
		// left it set.
		ReflectionHelpers.setStaticField(GameHelper.class, "m_Activity", null);
		GameHelper.SendUnityMessageToPlatform(GameHelper.UNITY_MSG_READ_FILE, 0, 0, 0, 0, "config.json", "", "", "");
		assertTrue(ShadowLog.getLogsForTag(UnityPlayer.TAG).isEmpty());

		// ANDROID_ID is written before the launch; string type 4 must return it unchanged.
		Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals("a1b2c3", GameHelper.GetStringFromPlatform(4));
		GameHelper.SendUnityMessageToPlatform(GameHelper.UNITY_MSG_READ_FILE, 0, 0, 0, 0, "config.json", "", "", "");
		// The same request now gets exactly one reply.
		assertEquals(1, ShadowLog.getLogsForTag(UnityPlayer.TAG).size());
	}
}
