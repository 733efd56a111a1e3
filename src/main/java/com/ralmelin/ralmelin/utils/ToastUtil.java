/*
 * Shows toasts through one shared static Toast, so a new message replaces the text and duration of
 * the current one instead of queuing another. That Toast is built from the context of the first
 * call and kept. A second Toast with an inflated custom view shows messages centered on screen,
 * and hideToast cancels only the shared one.
 */
package com.ralmelin.ralmelin.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralmelin.ralmelin.R;

/**
 *
 * Toast统一管理类
 */
public class ToastUtil {

	/**
	 * Null until the first show call; every show, showNull and showNetErr call reuses it
	 * afterwards.
	 */
	private static Toast toast;

	/**
	 * 短时间显示Toast
	 * 
	 * @param context
	 * @param message
	 */
	public static void showShort(Context context, CharSequence message) {
		if (toast == null) {
			toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		} else {
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setText(message);
		}
		toast.show();
	}

	public static void showNull(Context context) {
		// Fixed-message variant that always uses the long duration, as showNetErr does.
		if (toast == null) {
			toast = Toast.makeText(context, "暂无数据...", Toast.LENGTH_LONG);
		} else {
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setText("暂无数据...");
		}
		toast.show();
	}

	public static void showNetErr(Context context) {
		if (toast == null) {
			toast = Toast.makeText(context, "网络异常...", Toast.LENGTH_LONG);
		} else {
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setText("网络异常...");
		}
		toast.show();
	}

	/**
	 * 短时间显示Toast
	 * 
	 * @param context
	 * @param message
	 */
	public static void showShort(Context context, int message) {
		if (toast == null) {
			// The int overloads take a string resource id, which is resolved through the context.
			toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
		} else {
			toast.setDuration(Toast.LENGTH_SHORT);
			toast.setText(message);
		}
		toast.show();
	}

	/**
	 * 长时间显示Toast
	 * 
	 * @param context
	 * @param message
	 */
	public static void showLong(Context context, CharSequence message) {
		if (toast == null) {
			toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
		} else {
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setText(message);
		}
		toast.show();
	}

	/**
	 * 长时间显示Toast
	 * 
	 * @param context
	 * @param message
	 */
	public static void showLong(Context context, int message) {
		if (toast == null) {
			toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
		} else {
			toast.setDuration(Toast.LENGTH_LONG);
			toast.setText(message);
		}
		toast.show();
	}

	/**
	 * 自定义显示Toast时间
	 * 
	 * @param context
	 * @param message
	 * @param duration
	 */
	public static void show(Context context, CharSequence message, int duration) {
		if (toast == null) {
			// duration is passed straight to Toast, which expects Toast.LENGTH_SHORT or
			// Toast.LENGTH_LONG.
			toast = Toast.makeText(context, message, duration);
		} else {
			toast.setDuration(duration);
			toast.setText(message);
		}
		toast.show();
	}

	/**
	 * 自定义显示Toast时间
	 * 
	 * @param context
	 * @param message
	 * @param duration
	 */
	public static void show(Context context, int message, int duration) {
		if (toast == null) {
			toast = Toast.makeText(context, message, duration);
		} else {
			toast.setDuration(duration);
			toast.setText(message);
		}
		toast.show();
	}

	/** 隐藏Toast */
	public static void hideToast() {
		if (toast != null) {
			toast.cancel();
		}
	}
	

	/**
	 * These three are created together on the first showShortCenter call and reused after that.
	 */
	private static Toast toast2;
	private static TextView tvMessage;
	private static View inflate;

	public static void showShortCenter(Context context, CharSequence message) {
		if (toast2 == null) {
			toast2 = Toast.makeText(context, message, Toast.LENGTH_SHORT);
			toast2.setDuration(Toast.LENGTH_SHORT);
			toast2.setGravity(Gravity.CENTER, 0, 0);
			// Later calls skip this block, so the gravity and custom view set here stay in place.
			if (inflate==null){
				inflate = LayoutInflater.from(context).inflate(R.layout.toast, null);
				tvMessage = (TextView) inflate.findViewById(R.id.toast_message);
				toast2.setView(inflate);
			}
		}
		// Set on every call, the first included, because once setView replaces the default view,
		// the shown text comes from tvMessage and not from makeText.
		tvMessage.setText(message);
		toast2.show();
	}

}
