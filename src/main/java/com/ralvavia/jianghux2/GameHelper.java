/*
 * Bridges a Unity game and the Android device through static methods and static state that Init
 * sets up. Unity calls in through SendUnityMessageToPlatform for actions such as asset reads and
 * brightness control, and through the Get…FromPlatform methods for numbered queries about memory,
 * screen, battery, storage and device identity. Replies go back as JSON built by GetJsonStr and
 * delivered with UnityPlayer.UnitySendMessage. Init must run first: most methods read m_Activity,
 * and several return 0 or null, or do nothing, while it is unset. Battery level and stream volume
 * are cached in fields and read back later rather than queried on demand.
 */
package com.ralvavia.jianghux2;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.graphics.Point;
import android.media.AudioManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GameHelper {

	//Platform ==> Unity
	public final static int			 PLATFORM_MSG_GET_STREAM_VOLUME	=	10;
	public final static int			 PLATFORM_MSG_CAL_PHYSCREEN = 6;
	public final static int				 PLATFORM_MSG_OPENSCREENLIGHT = 11;
	public final static int				 PLATFORM_MSG_ANDROID_Emulator = 12;
	public final static int				 PLATFORM_MSG_SCREENBRIGHT = 8;
	public static final int 		PLATFORM_MSG_BATTERY_Persent = 13;
	
	
	//Unity ==> Platform
	public static final int			UNITY_MSG_SET_SCREENBRIGHT = 15;
	public static final int			UNITY_MSG_STARTSCREENBRIGHT = 16;  
	public static final int			UNITY_MSG_STOPSCREENBRIGHT = 17;
	public static final int			UNITY_MSG_READ_FILE = 18;
	public static final int			UNITY_MSG_BILI_INIT = 19;
	

	/**
	 * Set by Init; while null, the message handler and most getters return early or give defaults.
	 */
	private static MainActivity m_Activity = null;
	/**
	 * Name of the Unity GameObject, and of the method on it, that receive every platform-to-Unity
	 * message; the scene needs a GameObject with exactly this name for delivery.
	 */
	private static String mPlatformObject = "PlatformObject";
	private static String mMethodName = "OnMessage";
	
	public static String TAG = "GameHelper";
	/**
	 * Filled once by Init and returned by GetStringFromPlatform types 4 and 5; null results are
	 * replaced by empty strings.
	 */
	protected static String mstrDeviceID = "";
	protected static String mstrPhoneType = "";
	protected static String mstrPhoneNumber = "";
	
	private static AudioManager m_AudioManager = null;
	/**
	 * Reported for PLATFORM_MSG_GET_STREAM_VOLUME; stays 7 until setStreamVolume reads the music
	 * stream, and becomes -1 when that read fails.
	 */
	private static int m_nCurrentVolume =  7; 
	/**
	 * Returned as is for PLATFORM_MSG_BATTERY_Persent. It starts at -1, and the battery receiver
	 * that Init registers keeps it at the level of the last battery-changed broadcast.
	 */
	private static int m_nCurrentBatteryPersent = -1;
	/**
	 * Set to true by biliDataSdkInit, which Unity reaches with UNITY_MSG_BILI_INIT.
	 */
	public static boolean InitBiliDataSdk= false;

	/**
	 * Caches device identity and the audio service, and starts battery tracking; MainActivity
	 * calls it before the base onCreate. Any exception is only logged, so fields assigned after
	 * the failing step keep their defaults.
	 */
	public static void Init(MainActivity activity) { 
		m_Activity = activity;
		
		try {
			mstrDeviceID = Settings.Secure.getString(m_Activity.getContentResolver(), Settings.Secure.ANDROID_ID);
			mstrPhoneType = Build.BRAND + " " + Build.MODEL;

			if (mstrDeviceID == null) {
				mstrDeviceID = "";
			} 

			if (mstrPhoneType == null) {
				mstrPhoneType = "";
			}
			// For example, a device reporting SDK 30 and release "11" yields "Brand Model
			// Os:30,11".
			mstrPhoneType += " Os:" + Build.VERSION.SDK_INT + "," + Build.VERSION.RELEASE;

			if (mstrPhoneNumber == null) {
				mstrPhoneNumber = "";
			}
			
			m_AudioManager = (AudioManager) m_Activity.getSystemService(Context.AUDIO_SERVICE);
			m_nCurrentVolume = 7;
			
			// ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver fires once right after
			// registration and then on each change. Registering on the application context ties it
			// to the process rather than to the activity.
			m_Activity.getApplicationContext().registerReceiver(new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					// Percent by integer math, with a default scale of 100: a level of 45 on a
					// scale of 50 gives 45*100/50 = 90.
					m_nCurrentBatteryPersent = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
				}
			}, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
			
		} catch (Exception ex) {
			Log.i(TAG, "Exception" + ex);
		}
	}
	
	/**
	 * Serialises the values with GetJsonStr and delivers the string to mMethodName on the
	 * mPlatformObject GameObject. This reply format has no slot for a fourth integer or string.
	 */
	public static void SendPlatformMessageToUnity(int iMsgId, int iParam1, int iParam2, int iParam3, String strParam1, String strParam2, String strParam3) {
		String strMessage = GetJsonStr(iMsgId, iParam1, iParam2, iParam3, strParam1, strParam2, strParam3);
		UnityPlayer.UnitySendMessage(mPlatformObject, mMethodName, strMessage);
	}
	
	public static void SendUnityMessageToPlatform(int iMsgId, int iParam1, int iParam2, int iParam3, int iParam4, String strParam1, String strParam2, String strParam3, String strParam4) {
		Log.v(TAG, "iMsgId:" + String.valueOf(iMsgId) + ",iParam1:" + String.valueOf(iParam1) + ",iParam2:" + String.valueOf(iParam2) + ",iParam3:" + String.valueOf(iParam3) + ",iParam4:" + String.valueOf(iParam4) + ",strParam1:" + strParam1 + ",strParam2:" + strParam2 + ",strParam3:" + strParam3 + ",strParam4:" + strParam4);
		// Messages that arrive before Init are logged and then dropped.
		if (m_Activity == null) {
			return;
		}
		
		switch (iMsgId) {
			case UNITY_MSG_READ_FILE: {
				// The reply reuses the same id and carries the asset text in strParam1, which is
				// null if the asset could not be read.
				String outStr = readFile(strParam1);
				SendPlatformMessageToUnity(UNITY_MSG_READ_FILE, 0, 0, 0, outStr, "", "");
				break;
			}
			case UNITY_MSG_SET_SCREENBRIGHT:
				SetLight(iParam1);
				break;
			case UNITY_MSG_STARTSCREENBRIGHT:
				startAutoBrightness();
				break;
			case UNITY_MSG_STOPSCREENBRIGHT:
				stopAutoBrightness();
				break;
			case UNITY_MSG_BILI_INIT: {
				biliDataSdkInit(strParam1, strParam2, strParam3, strParam4);
				break;
			}
		
			default:
				// Unrecognised ids go to the activity with all nine arguments unchanged.
				m_Activity.dispatchEvent(iMsgId, iParam1, iParam2, iParam3, iParam4, strParam1, strParam2, strParam3, strParam4);
				break;
		}
	}
	
	/**
	 * Returns the diagonal in inches: the pixel width and height are each divided by the matching
	 * dpi, then combined by Pythagoras. A 1080 by 1920 display at 440 dpi gives 2.45 and 4.36
	 * inches, and sqrt(6.02 + 19.04) ≈ 5.01.
	 */
	public static double getScreenPhysicalSize() {
		if (m_Activity == null) {
			return 0;
		}
		
		Point size = new Point();
		m_Activity.getWindowManager().getDefaultDisplay().getSize(size);  
		DisplayMetrics dm =m_Activity.getResources().getDisplayMetrics();
		double x = size.x /dm.xdpi;
		double y = size.y /dm.ydpi;
		x = Math.pow(x, 2);
		y = Math.pow(y, 2);
		double mInch = Math.sqrt(x + y);
		Log.i(TAG," PhyScreen: "+"   "+ mInch);
		return mInch;
	}
	
	public static int GetIntFromPlatform(int iType) {
		int iValue = 0;
		if(iType == PLATFORM_MSG_GET_STREAM_VOLUME) {
			iValue = m_nCurrentVolume;
		} else if(iType == PLATFORM_MSG_CAL_PHYSCREEN ) {
			// The inch size is scaled by 100 and truncated so it fits an int; 5.0066 inches
			// becomes 500.
			iValue = (int) (getScreenPhysicalSize()*100) ;
		}else if(iType ==  PLATFORM_MSG_SCREENBRIGHT) {
			iValue = GetLightness();
		}else if(iType == PLATFORM_MSG_OPENSCREENLIGHT ) {
			// isAutoBrightness yields 1 when the mode is not automatic and 0 when it is.
			iValue = isAutoBrightness();
		}
		else if(iType == PLATFORM_MSG_ANDROID_Emulator) {
			if (m_Activity != null && m_Activity.isAndroidEmulator()) {
				iValue = 1;
			}
		}else if( iType == PLATFORM_MSG_BATTERY_Persent) {
			// Stays -1 until the first battery broadcast arrives.
			iValue = m_nCurrentBatteryPersent;
		}
		
		return iValue;
	}
	
	/**
	 * Numbered string queries: 1 APK path, 2 external storage path, 4 device id, 5 brand/model/OS
	 * text, 6 SIM operator name, 7 OS release, 8 channel meta-data. Type 3 and unknown types
	 * return an empty string.
	 */
	public static String GetStringFromPlatform(int iType) {
		String strValue = "";
		switch (iType) {
		case 1:
			ApplicationInfo p = m_Activity.getApplicationInfo();
			if (p != null) {
				strValue = p.sourceDir;
			}
			break;
		case 2:
			strValue = GetSdCardPath();
			break;
		case 3:
			break;
		case 4:
			strValue = mstrDeviceID;
			break;
		case 5:
			strValue = mstrPhoneType;
			break;
		case 6:
			strValue = getSimOperatorInfo();
			break;
		case 7:
			strValue = Build.VERSION.RELEASE;
			break;
		case 8:
			strValue = GetChannelIdMetaData();
			break;
		default:
			break;
		}
		
		return strValue;
	}
	
	/**
	 * Maps four fixed SIM operator codes to display names; a null code or any other code returns
	 * an empty string.
	 */
	public static String getSimOperatorInfo() {
		
		TelephonyManager telephonyManager = (TelephonyManager) m_Activity.getSystemService(Context.TELEPHONY_SERVICE);
		String simOperator = telephonyManager.getSimOperator();
		if(simOperator == null) {
			return "";
		}
		else if(simOperator.equals("46000") || simOperator.equals("46002")){
			return "中国移动";
		}
		else if(simOperator.equals("46001")) {
			return "中国联通";
		}
		else if(simOperator.equals("46003")) {
			return "中国电信";
		}
		return "";
	}
	
	public static String GetChannelIdMetaData() {
		return GetMetaData("jianghux2.channelid");
	}
	
	/**
	 * Reads a string from the application's manifest meta-data. Returns an empty string when there
	 * is no meta-data bundle; otherwise returns what Bundle.getString gives, which is null for a
	 * missing key.
	 */
	public static String GetMetaData(String strKey) {
		ApplicationInfo appInfo = null;
		try {
			PackageManager pm = m_Activity.getPackageManager();
			appInfo = pm.getApplicationInfo(m_Activity.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}

		String strValue = "";
		if (appInfo.metaData != null){
			strValue = appInfo.metaData.getString(strKey);
		}
		
		Log.v(TAG, "meta-data key:" + strKey + " value :" + strValue);
		return strValue;
	}
	
	/**
	 * Memory queries, all in bytes: 1 is the system's available memory, 2 is total RAM from
	 * /proc/meminfo, 3 is this process's total PSS; other types return 0.
	 */
	public static long GetLongFromPlatform(int iType) { 
		long lValue = 0;
		switch (iType) {
		case 1:
			ActivityManager am = (ActivityManager) m_Activity.getSystemService(Context.ACTIVITY_SERVICE);
			ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
			am.getMemoryInfo(mi);
			lValue = mi.availMem;
			break;
		case 2:
			lValue = GetTotalMemory();
			break;
		case 3:
			Debug.MemoryInfo ami = new Debug.MemoryInfo();
			android.os.Debug.getMemoryInfo(ami);
			// getTotalPss reports kilobytes; multiplying by 1024L converts to bytes using long
			// arithmetic, so the product cannot overflow an int.
			lValue = ami.getTotalPss() * 1024L;
			break;
		default:
			break;
		}
		return lValue;
	}
	
	/**
	 * Type 1 returns the byte offset at which asset strParam1 starts in the file behind its
	 * descriptor, or -1 when openFd throws. Other types return 0, and the remaining parameters are
	 * ignored.
	 */
	public static long GetLongFromPlatform2(int iType,int iParam1, int iParam2, int iParam3, int iParam4, String strParam1, String strParam2, String strParam3, String strParam4) {
		long lValue = 0;

		switch (iType) {
		case 1:
			lValue = -1;
			AssetFileDescriptor afd;
			try {
				afd = m_Activity.getResources().getAssets().openFd(strParam1);
				lValue = afd.getStartOffset();
				afd.close();
			} catch (IOException e) { }
			
			break;
		default:
			break;
		}
		return lValue;
	}
	
	public static String GetStringFromPlatform2(int iType,int iParam1, int iParam2, int iParam3, int iParam4, String strParam1, String strParam2, String strParam3, String strParam4) {
		String strValue = "";
		return strValue;
	}
	
	/**
	 * Each key matches its parameter name. For example, id 18 with "abc" gives iMsgId 18, the
	 * three integers, and strParam1 "abc". Putting a null string removes that key. A JSONException
	 * leaves the result as an empty string.
	 */
	public static String GetJsonStr(int msgId, int iParam1, int iParam2, int iParam3, String strParam1, String strParam2, String strParam3) {
		String msg = "";
		try {
			JSONObject msgobj = new JSONObject();
			msgobj.put("iMsgId", msgId);
			msgobj.put("iParam1", iParam1);
			msgobj.put("iParam2", iParam2);
			msgobj.put("iParam3", iParam3);
			msgobj.put("strParam1", strParam1);
			msgobj.put("strParam2", strParam2);
			msgobj.put("strParam3", strParam3);
			msg = msgobj.toString();
		} catch (JSONException e) {
			Log.v(TAG, "Json error");
		}
		return msg;
	}
	
	// get total memory
    protected static long GetTotalMemory() {  
    	// Only the first line is read. For "MemTotal:         372120 kB", splitting on " kB" keeps
    	// "MemTotal:         372120"; splitting that on spaces leaves "372120" last, and ×1024
    	// gives 381050880 bytes. Any failure leaves 0.
    	long initial_memory = 0;  
		try {
			RandomAccessFile localFile = new RandomAccessFile("/proc/meminfo", "r");
			String load = localFile.readLine();
			localFile.close();
			/* First line looks like: MemTotal:         372120 kB */
			String[] parts = load.split(" kB")[0].split(" ");
			initial_memory = Long.parseLong(parts[parts.length - 1]) * 1024L; /* TotalRAM in Byte*/ 

		} catch (IOException localIOException) {
			localIOException.printStackTrace();    	
		} catch (Exception e) {
		}
		return initial_memory;
    }
    
    //停掉自动亮度调节    
    public static void stopAutoBrightness() {
    	 // Writes the system-wide brightness mode, so the change stays after the game exits; does
    	 // nothing before Init.
    	 if (m_Activity != null) {
    		 	Log.i(TAG," stopAutoBrightness");
    		 	Settings.System.putInt(m_Activity.getContentResolver(), 
    				Settings.System.SCREEN_BRIGHTNESS_MODE,
    				Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL);  
    	 }     
     
    }
    //开启亮度自动调节
    public static void startAutoBrightness() {
    	 // Counterpart of stopAutoBrightness, reached through UNITY_MSG_STARTSCREENBRIGHT.
    	 if (m_Activity != null) {
    		 	Log.i(TAG," startAutoBrightness");
    		 	Settings.System.putInt(m_Activity.getContentResolver(), 
    				Settings.System.SCREEN_BRIGHTNESS_MODE, 
    				Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC); 
    	 } 
    }
    
  //获得亮度  
    public static int GetLightness() {  
    	// Returns the stored system brightness value, or 0 before Init or when the read throws.
    	int nowBrightnessValue;
    	if (m_Activity == null) {
    		nowBrightnessValue=0;
    	}else {
    		ContentResolver contentResolver = m_Activity.getContentResolver();
    		nowBrightnessValue = 0;
    		try {
    			nowBrightnessValue = android.provider.Settings.System.getInt(
    	    	contentResolver, Settings.System.SCREEN_BRIGHTNESS);
    			} catch (Exception e) {
    				e.printStackTrace();
    			}
    		Log.i(TAG," GetLightness:    "+nowBrightnessValue);	
    	}	
    	return nowBrightnessValue;
    }
	
    // set light
    public static void SetLight(final int light ) {  
    	// Writes the value unchanged to the system setting, then notifies observers of that
    	// setting's URI so they pick up the new level.
    	if (m_Activity != null) {
    		Log.i(TAG," SetLight:    "+light);
    		final ContentResolver resolver = m_Activity.getContentResolver(); 
    		final Uri uri = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);  
    		Settings.System.putInt(resolver, Settings.System.SCREEN_BRIGHTNESS, light);
    		resolver.notifyChange(uri, null);
    	}	
    }
    // read file	
    public static String readFile(String fileName) {
    	// Reads a whole asset as a string in the platform default charset, sizing the buffer from
    	// available(); returns null before Init or on any exception.
    	if (m_Activity == null) {
    		return null;
    	}
    	
    	InputStream is = null;
    	String res = null;
    	try {
			is = m_Activity.getResources().getAssets().open(fileName);
			if (is == null) {
				Log.v(TAG, "in is Null");
			} else {
				int length = is.available();
				byte [] buffer = new byte[length];
				is.read(buffer);
				is.close();
				res = new String(buffer);
			}

		} catch (Exception e) {
			android.util.Log.d("Unity", "read file failed" + fileName);
		}
		return res;
    }
    
    
    public static String GetSdCardPath() {
        // When external storage is mounted, its directory is returned directly.
        boolean bHasSD = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        String strSdPath = Environment.getExternalStorageDirectory().getPath();

        if (!bHasSD) {
            // Otherwise starts from /mnt/sdcard, then takes the first EXTERNAL_* environment
            // variable whose value lies under /mnt/ and holds, or can be given, a Wol3d
            // subdirectory. mkdirs may create that directory as a side effect.
            strSdPath = "/mnt/sdcard";
            Map<String, String> map = System.getenv();
            String[] keys = new String[map.keySet().size()];
            map.keySet().toArray(keys);
            String[] values = new String[map.values().size()];
            map.values().toArray(values);

            for (int i = 0; i < keys.length; ++i) {
                if (keys[i].startsWith("EXTERNAL_")) {
                    String path = values[i];
					if (path.startsWith("/mnt/")) {
                        File dir = new File(path + File.separator + "Wol3d");
                        if (dir.isDirectory() || dir.exists() || dir.mkdirs()) {
                            strSdPath = path;
                            break;
                        }
                    }
                }
            }
        }



        return strSdPath;
    }
    
    /**
     * Returns 1 when the brightness mode is manual or cannot be read, 0 when it is automatic, and
     * 0 before Init.
     */
    public static int isAutoBrightness() {
    	int iValue = 0;
        if (m_Activity != null) {
        	boolean automicBrightness = false;
            try {
                automicBrightness = Settings.System.getInt(m_Activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE) == 
                    Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            if (!automicBrightness)
            	iValue = 1; // automicBrightness close
            else 
            	iValue = 0; 
        }
		return iValue;
	}
    
	/**
	 * Refreshes the cached volume from the music stream; any exception during the read sets it to
	 * -1.
	 */
	public static void setStreamVolume() {
    	if(m_AudioManager == null) {
    		m_nCurrentVolume =  -1;
    	}
    	try {
    	  m_nCurrentVolume = m_AudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    	} catch (Exception e) {
    		m_nCurrentVolume =  -1;
    	}
    }
	
	/**
	 * Only sets InitBiliDataSdk and returns.
	 */
	public static void biliDataSdkInit(String merid, String serverid, String appid, String uid) {
		InitBiliDataSdk= true;
		return;
	}
}
