/*
 * Static helpers for reflective method calls and field access, for string storage in private
 * SharedPreferences files, and for time-based gating. The class also has a lazily created instance
 * that controls logcat output. CheckFirst, CheckCondition and WriteCondition keep millisecond
 * timestamps as decimal strings in the preferences file "android", through SaveData and GetData,
 * so a key written by one can be read by the others. Each helper catches its exceptions and falls
 * back to null, an empty string, false or doing nothing, instead of throwing.
 */
package com.ixsafen;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class ActionBars {
	private boolean mIsShowLog = true;

	/**
	 * Looks up a method declared on the named class itself by exact parameter types, so an
	 * inherited method is not found. Returns the call's result, or null when the lookup, access or
	 * call fails, which a caller cannot tell apart from a method that returned null.
	 */
	@SuppressWarnings("unchecked")
	public static Object invokeStaticMethod(String class_name,
			String method_name, Class[] paramTypes, Object[] paramValues) {
		Object o = null;
		try {
			Class<?> obj_class = Class.forName(class_name);
			Method method = obj_class.getDeclaredMethod(method_name, paramTypes);
			method.setAccessible(true);
			o = method.invoke(null, paramValues); // 调用该方法，并返回结果 对象
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

	@SuppressWarnings("unused")
	private static Object invokeMethod(String class_name, String method_name,
			Object obj, Class[] paramTypes, Object[] paramValues) {
		Object o = null;
		try {
			Class<?> obj_class = Class.forName(class_name);
			Method method = obj_class.getDeclaredMethod(method_name, paramTypes);
			method.setAccessible(true);
			o = method.invoke(obj, paramValues); // 调用该方法，并返回结果 对象
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

	@SuppressWarnings("unused")
	private static Object getFieldOjbect(String class_name, Object obj,
			String fieldName) {
		Object __obj = null;
		try {
			Class<?> obj_class = Class.forName(class_name);
			Field field = obj_class.getDeclaredField(fieldName);
			field.setAccessible(true);
			__obj = field.get(obj);
		} catch (Exception e) {
			__obj = null;
			e.printStackTrace();
		}
		return __obj;
	}

	/**
	 * Reads a static field by passing null as the instance; a missing class or field gives null
	 * after the stack trace is printed.
	 */
	private static Object getStaticFieldOjbect(String class_name,
			String fieldName) {
		Object o = null;
		try {
			Class<?> obj_class = Class.forName(class_name);
			Field field = obj_class.getDeclaredField(fieldName);
			field.setAccessible(true);
			o = field.get(null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return o;
	}

	@SuppressWarnings("unused")
	private static void setFieldOjbect(String classname, String fieldName,
			Object obj, Object fieldValue) {
		try {
			Class<?> obj_class = Class.forName(classname);
			Field field = obj_class.getDeclaredField(fieldName);
			field.setAccessible(true);
			// 设置对象的属性值
			field.set(obj, fieldValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void setStaticOjbect(String class_name, String fieldName,
			Object fieldValue) {
		try {
			Class<?> obj_class = Class.forName(class_name);
			Field field = obj_class.getDeclaredField(fieldName);
			field.setAccessible(true);
			field.set(null, fieldValue);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Writes with commit, which blocks until the value is stored; any failure is only printed.
	 */
	public static void SaveData(Context context, String key, String value,
			String prefFile) {
		try {
			SharedPreferences prefs = context.getSharedPreferences(prefFile,
					Context.MODE_PRIVATE);
			if (prefs != null) {
				prefs.edit().putString(key, value).commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the name of the first account AccountManager lists, or an empty string when there
	 * are none or the call throws.
	 */
	public static String GetAccount(Context context) {
		String __account = "";
		try {
			Account[] list = AccountManager.get(context).getAccounts();
			if (list.length > 0) {
				__account = list[0].name;
			}
		} catch (Exception e) {
		}
		return __account;
	}

	public static void ClearData(Context context, String prefFile) {
		try {
			SharedPreferences prefs = context.getSharedPreferences(prefFile,
					Context.MODE_PRIVATE);
			if (prefs != null) {
				prefs.edit().clear().commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Gives the empty string for a missing key but null if reading throws, so callers test for
	 * both.
	 */
	public static String GetData(Context context, String key, String file) {
		String retStr = null;
		try {
			SharedPreferences prefs = context.getSharedPreferences(file,
					Context.MODE_PRIVATE);
			if (prefs != null) {
				retStr = prefs.getString(key, "");
			}
		} catch (Exception e) {

		}
		return retStr;
	}

	/**
	 * The first call stores the current time under key "android" and returns false. Later calls
	 * return true once more than silentTime ms have passed since that stamp, which is never
	 * updated. With SILENT_TIME (900000), a stamp at t and a call at t+900001 give true. A stored
	 * value that is not a number makes parseLong throw, and the result is false.
	 */
	public static boolean CheckFirst(Context context, long silentTime) {
		boolean __retVal = false;
		try {
			long __current = System.currentTimeMillis();
			String __lastTime = ActionBars.GetData(context, "android", "android");
			if (__lastTime == null || __lastTime.trim().equals("")) {
				SaveData(context, "android", "" + __current, "android");
			} else {
				long __lastTimeLong = Long.parseLong(__lastTime);
				if (__current - __lastTimeLong > silentTime) {
					__retVal = true;
				}
			}
		} catch (Exception e) {

		}
		return __retVal;
	}

	/**
	 * Stamps type with the current time without checking, which restarts the interval that
	 * CheckCondition measures for that key.
	 */
	public static void WriteCondition(Context context, String type) {
		try {
			long __currentTimeLong = System.currentTimeMillis();
			SaveData(context, type, __currentTimeLong + "", "android");
		} catch (Exception e) {

		}
	}

	/**
	 * An empty slot counts as due: it is stamped and true is returned. After that, true comes only
	 * when more than interval ms have passed, and the stamp then moves to now. With interval
	 * 3600000, calls at t, t+1000 and t+3600001 give true, false, true.
	 */
	public static boolean CheckCondition(Context context, String type,
			long interval) {
		boolean __retVal = false;
		try {
			String __lastTime = ActionBars.GetData(context, type, "android");
			long __currentTimeLong = System.currentTimeMillis();
			if (__lastTime == null || __lastTime.trim().equals("")) {
				SaveData(context, type, "" + __currentTimeLong, "android");
				__retVal = true;
			} else {
				long __lastTimeLong;
				__lastTimeLong = Long.parseLong(__lastTime);
				if (__currentTimeLong - __lastTimeLong > interval) {
					__retVal = true;
					SaveData(context, type, __currentTimeLong + "", "android");
				}
			}
		} catch (Exception e) {

		}
		return __retVal;
	}

	/**
	 * Intervals in milliseconds: 3600000 is one hour, SILENT_TIME is 15 minutes (900000),
	 * INTERVAL_NOTIFY_OPEN_GAME is 12 hours (43200000).
	 */
	public static long INTERVAL_FREQUENCY = 3600000;

	public static long INTERVAL_FREQUENCY2 = 3600000;

	public static long SILENT_TIME = 15 * 60 * 1000;

	public static long INTERVAL_NOTIFY_OPEN_GAME = 12 * 60 * 60 * 1000;

	/**
	 * Logs at debug level only while mIsShowLog is true; it starts true and nothing here changes
	 * it.
	 */
	public void Log(String log){
		if(mIsShowLog){
			Log.d(TAG, log);
		}
	}
	
	public void LogE(String log){
		if(mIsShowLog){
			Log.e(TAG, log);
		}
	}
	
	private static ActionBars mInstance = null; 
	
	/**
	 * Not synchronized: the first call creates the shared instance and later calls return it.
	 */
	public static ActionBars GetInstance(){
		if(mInstance == null){
			mInstance = new ActionBars();
		}
		
		return mInstance;
	}
	
	private static final String TAG = "GsonUtil"; 
}
