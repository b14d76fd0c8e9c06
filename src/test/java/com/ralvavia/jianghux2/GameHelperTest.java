/*
 * Robolectric tests that drive GameHelper's static entry points the way the Unity scripts do,
 * after @Before launches MainActivity so that GameHelper has an activity to work with. Replies to
 * Unity are read back from the lines the UnityPlayer stub logs under its tag, and lastToUnity
 * parses the JSON after the "PlatformObject.OnMessage: " prefix. Each test first sets device state
 * through Robolectric shadows (settings, audio, Build fields, broadcasts, telephony, memory) and
 * then queries GameHelper. InitBiliDataSdk is a static flag, so tests that check it clear it
 * first.
 */
package com.ralvavia.jianghux2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.util.List;

import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/** The Unity scripts' calls into GameHelper, with MainActivity launched as Android launches it. */
@RunWith(RobolectricTestRunner.class)
public class GameHelperTest {
	/**
	 * The launched activity; tests reach its content resolver and system services through it.
	 */
	private MainActivity activity;

	@Before
	public void launch() {
		// setup() takes the activity through create, start and resume, and that launch is what
		// hands it to GameHelper (StartTest shows calls made before a launch are ignored).
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Fills the unused ints with 0 and the other three strings with "", so send(id, 120, "") is
	 * the nine-argument call (id, 120, 0, 0, 0, "", "", "", "").
	 */
	private static void send(int id, int iParam1, String strParam1) {
		GameHelper.SendUnityMessageToPlatform(id, iParam1, 0, 0, 0, strParam1, "", "", "");
	}

	/**
	 * Holds every message the UnityPlayer stub logged, oldest first.
	 */
	private static List<ShadowLog.LogItem> toUnity() {
		return ShadowLog.getLogsForTag(UnityPlayer.TAG);
	}

	private static JSONObject lastToUnity() throws Exception {
		// This throws if nothing was sent to Unity, so a test that calls it also proves a reply
		// went out.
		String msg = toUnity().get(toUnity().size() - 1).msg;
		// The prefix is the stub's "gameObject.methodName: " format, so the reply went to
		// OnMessage on PlatformObject.
		assertTrue(msg.startsWith("PlatformObject.OnMessage: "));
		return new JSONObject(msg.substring("PlatformObject.OnMessage: ".length()));
	}

	@Test
	public void assetIsReadForUnityAndLocatedInTheApk() throws Exception {
		send(GameHelper.UNITY_MSG_READ_FILE, 0, "config.json");
		JSONObject reply = lastToUnity();
		assertEquals(GameHelper.UNITY_MSG_READ_FILE, reply.getInt("iMsgId"));
		// The trailing newline shows the asset is passed through whole; iMsgId echoes the request
		// id.
		assertEquals("{\"version\":\"1.0.3\",\"server\":\"s1\"}\n", reply.getString("strParam1"));
		// With a first argument of 1, GetLongFromPlatform2 gives the asset's offset, which is
		// positive for an asset that exists.
		assertTrue(GameHelper.GetLongFromPlatform2(1, 0, 0, 0, 0, "config.json", "", "", "") > 0);
		// The lookup closes the descriptor that it opens.
		ShadowCloseGuard.reset();
		GameHelper.GetLongFromPlatform2(1, 0, 0, 0, 0, "config.json", "", "", "");
		assertEquals(0, ShadowCloseGuard.getErrors().size());
	}

	@Test
	public void missingAssetSendsNoTextAndHasNoOffset() throws Exception {
		send(GameHelper.UNITY_MSG_READ_FILE, 0, "absent.json");
		// A reply still goes out, but it has no strParam1 key at all.
		assertFalse(lastToUnity().has("strParam1"));
		assertEquals(-1, GameHelper.GetLongFromPlatform2(1, 0, 0, 0, 0, "absent.json", "", "", ""));
	}

	@Test
	public void brightnessIsWrittenNotifiedAndReadBack() throws Exception {
		send(GameHelper.UNITY_MSG_SET_SCREENBRIGHT, 120, "");
		assertEquals(120, Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS));
		// One notice comes from the settings write itself, the other from GameHelper.
		List<ShadowContentResolver.NotifiedUri> notified = shadowOf(activity.getContentResolver()).getNotifiedUris();
		// Index 0 comes from the Settings write and index 1 from GameHelper's own notice.
		assertEquals(2, notified.size());
		assertEquals(Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS), notified.get(1).uri);
		assertEquals(120, GameHelper.GetIntFromPlatform(GameHelper.PLATFORM_MSG_SCREENBRIGHT));
	}

	@Test
	public void brightnessModeIsZeroWhenAutomaticAndOneWhenManual() {
		send(GameHelper.UNITY_MSG_STARTSCREENBRIGHT, 0, "");
		// START gives 0 and STOP gives 1, which is the reverse of Android's SCREEN_BRIGHTNESS_MODE
		// values (automatic is 1).
		assertEquals(0, GameHelper.GetIntFromPlatform(GameHelper.PLATFORM_MSG_OPENSCREENLIGHT));
		send(GameHelper.UNITY_MSG_STOPSCREENBRIGHT, 0, "");
		assertEquals(1, GameHelper.GetIntFromPlatform(GameHelper.PLATFORM_MSG_OPENSCREENLIGHT));
	}

	@Test
	public void biliInitSetsItsFlag() {
		// The flag is static and other tests may have set it, so it is cleared before the call.
		GameHelper.InitBiliDataSdk = false;
		send(GameHelper.UNITY_MSG_BILI_INIT, 0, "mer");
		assertTrue(GameHelper.InitBiliDataSdk);
	}

	@Test
	public void otherIdsGoToTheActivityAndNothingReachesUnity() {
		GameHelper.InitBiliDataSdk = false;
		// The id is one past the last one GameHelper handles itself; the real asset name and the
		// 77 show that nothing GameHelper handles reacts to it.
		send(GameHelper.UNITY_MSG_BILI_INIT + 1, 77, "config.json");
		assertTrue(toUnity().isEmpty());
		assertFalse(GameHelper.InitBiliDataSdk);
		assertEquals(0, shadowOf(activity.getContentResolver()).getNotifiedUris().size());
	}

	@Test
	public void volumeIsSevenUntilTheMusicStreamIsRead() {
		((AudioManager) activity.getSystemService(Context.AUDIO_SERVICE)).setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
		// The volume is set to 5 first, yet the query still gives 7, so the query does not read
		// AudioManager.
		assertEquals(7, GameHelper.GetIntFromPlatform(GameHelper.PLATFORM_MSG_GET_STREAM_VOLUME));
		// Only this call reads the music stream; the query then reports 5.
		GameHelper.setStreamVolume();
		assertEquals(5, GameHelper.GetIntFromPlatform(GameHelper.PLATFORM_MSG_GET_STREAM_VOLUME));
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi")
	public void physicalScreenIsTheDiagonalInHundredthsOfAnInch() {
		// 360x640 dp at xhdpi is 720x1280 px; at 320 dpi that is 2.25 by 4 inches, a diagonal of
		// 4.589, and times 100 truncated gives 458.
		assertEquals(458, GameHelper.GetIntFromPlatform(GameHelper.PLATFORM_MSG_CAL_PHYSCREEN));
	}

	@Test
	public void emulatorIsAnSdkProductOrAnX86Abi() {
		// CPU_ABI is set by reflection because ShadowBuild has no setter for it.
		ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "arm64-v8a");
		ShadowBuild.setProduct("raven");
		assertEquals(0, GameHelper.GetIntFromPlatform(GameHelper.PLATFORM_MSG_ANDROID_Emulator));
		ShadowBuild.setProduct("sdk_gphone64_arm64");
		assertEquals(1, GameHelper.GetIntFromPlatform(GameHelper.PLATFORM_MSG_ANDROID_Emulator));
		ShadowBuild.setProduct("raven");
		ReflectionHelpers.setStaticField(Build.class, "CPU_ABI", "x86_64");
		assertEquals(1, GameHelper.GetIntFromPlatform(GameHelper.PLATFORM_MSG_ANDROID_Emulator));
	}

	@Test
	public void batteryPercentFollowsTheBatteryBroadcasts() {
		battery(50, 200);
		// 50/200 is 25 percent and 150/200 is 75, so every broadcast replaces the stored value.
		assertEquals(25, GameHelper.GetIntFromPlatform(GameHelper.PLATFORM_MSG_BATTERY_Persent));
		battery(150, 200);
		assertEquals(75, GameHelper.GetIntFromPlatform(GameHelper.PLATFORM_MSG_BATTERY_Persent));
	}

	private void battery(int level, int scale) {
		activity.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, scale));
		// Robolectric delivers broadcasts through the main looper, so idling it runs GameHelper's
		// receiver before the next query.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void deviceStrings() {
		assertEquals(activity.getApplicationInfo().sourceDir, GameHelper.GetStringFromPlatform(1));
		assertEquals(Build.BRAND + " " + Build.MODEL + " Os:35," + Build.VERSION.RELEASE, GameHelper.GetStringFromPlatform(5));
		assertEquals(Build.VERSION.RELEASE, GameHelper.GetStringFromPlatform(7));
		// Type 8 always gives the fixed "official".
		assertEquals("official", GameHelper.GetStringFromPlatform(8));
	}

	@Test
	public void storageRootWhenMountedAndWhenNot() {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		assertEquals(Environment.getExternalStorageDirectory().getPath(), GameHelper.GetStringFromPlatform(2));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
		// When storage is not mounted, type 2 falls back to a fixed path.
		assertEquals("/mnt/sdcard", GameHelper.GetStringFromPlatform(2));
	}

	@Test
	public void carrierNamesTheListedCodesOnly() {
		TelephonyManager tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
		String[][] cases = {{"46000", "中国移动"}, {"46002", "中国移动"}, {"46001", "中国联通"}, {"46003", "中国电信"}, {"31026", ""}, {null, ""}};
		for (String[] c : cases) {
			shadowOf(tm).setSimOperator(c[0]);
			// c[0] is the failure message, so a failure names the operator code (null shows as
			// "null").
			assertEquals(c[0], c[1], GameHelper.GetStringFromPlatform(6));
		}
	}

	/**
	 * Fixes dalvikPss at 3000 (Debug reports PSS in KB) for the one test that lists this shadow.
	 */
	@Implements(Debug.class)
	public static class ShadowPss {
		@Implementation
		protected static void getMemoryInfo(Debug.MemoryInfo info) {
			info.dalvikPss = 3000;
		}
	}

	@Test
	@Config(shadows = ShadowPss.class)
	public void memoryFiguresAreInBytes() throws Exception {
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		mi.availMem = 123456789L;
		shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(mi);
		// availMem is returned unchanged.
		assertEquals(123456789L, GameHelper.GetLongFromPlatform(1));
		try (BufferedReader meminfo = new BufferedReader(new FileReader("/proc/meminfo"))) {
			// Type 2 is the first /proc/meminfo number in kB times 1024, for example "MemTotal:
			// 16303412 kB" gives 16694693888; the test reads the same file on the machine running
			// it.
			assertEquals(Long.parseLong(meminfo.readLine().replaceAll("\\D", "")) * 1024, GameHelper.GetLongFromPlatform(2));
		}
		// 3000 KB times 1024 is 3072000 bytes.
		assertEquals(3000L * 1024, GameHelper.GetLongFromPlatform(3));
	}

	@Test
	public void unknownIdsGiveZeroOrEmpty() {
		assertEquals(0, GameHelper.GetIntFromPlatform(99));
		// String type 3 has no value, unlike types 1, 2 and 4 to 8.
		assertEquals("", GameHelper.GetStringFromPlatform(3));
		assertEquals("", GameHelper.GetStringFromPlatform(99));
		assertEquals(0, GameHelper.GetLongFromPlatform(99));
		// A first argument of 2 gives 0 even for an asset that exists.
		assertEquals(0, GameHelper.GetLongFromPlatform2(2, 0, 0, 0, 0, "config.json", "", "", ""));
	}
}
