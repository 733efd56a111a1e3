/*
 * Static helpers that convert, check and format strings, numbers and dates for display. The
 * conversion methods catch parse errors and return null, zero or a caller's default instead of
 * throwing. Several checks go through check, which writes its result to the shared static flag
 * before returning it. Date helpers build a new SimpleDateFormat on each call, and toJson
 * serializes lists through one shared GsonBuilder.
 */
package com.ralmelin.ralmelin.utils;

import android.text.TextUtils;

import com.google.gson.GsonBuilder;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {

	public final static String UTF_8 = "utf-8";

	/**
	 * 将object转换为string
	 * @param obj
	 * @return 字符串
	 */
	public static String ObjectToString(Object obj) {
		// A null obj throws inside the try and yields null instead of propagating.
		try {
			return obj.toString();
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * 将object转换为int
	 * @param obj
	 * @return int
	 */
	public static Integer ObjectToInteger(Object obj) {
		try {
			// A null obj, non-numeric text or a value outside int range returns null.
			return Integer.valueOf(obj.toString()).intValue();
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * 将object转换为boolean
	 * @param obj
	 * @return boolean
	 */
	public static Boolean ObjectToBoolean(Object obj) {
		try {
			// Only "true" in any case gives true, any other text gives false, and only a null obj
			// gives null.
			return Boolean.valueOf(obj.toString()).booleanValue();
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * 将object转换为long
	 * @param obj
	 * @return long
	 */
	public static Long ObjectToLong(Object obj) {
		try {
			return Long.valueOf(obj.toString()).longValue();
		} catch (Exception ex) {
			return null;
		}
	}

	/**
	 * 将double转换为去掉小数点的字符串
	 * @param dou
	 * @return String
	 */
	public static String DoubleToString(double dou) {
		try {
			// Drops the decimal point from the double's text, so 12.5 becomes "125" and 3.0
			// becomes "30".
			return String.valueOf(dou).replace(".", "");
		} catch (Exception ex) {
			return null;
		}
	}


	/**
	 * Matches exactly one character in the CJK unified range, so multi-character input returns
	 * false.
	 */
	private static Boolean ischinese(String fmobile)
	{
		Pattern p =Pattern.compile("[\u4E00-\u9FA5]");
		Matcher m = p.matcher(fmobile);
		return m.matches();
	}
	private static Boolean execUserNameValidate(String email)
	{
		Boolean execUserNameValidate = false;
		// Only the first character is tested, and an empty string makes substring throw here,
		// outside any try.
		String one = email.substring(0, 1);
		if (isEnglish(one)) {
			execUserNameValidate = true;
		}
		else if (ischinese(one)) {
			execUserNameValidate = true;
		}
		else {
			execUserNameValidate = false;
		}
		return execUserNameValidate;
	}

	public static Boolean isEnglish(String fmobile)
	{
		Pattern p =Pattern.compile("[a-zA-Z]");
		Matcher m =p.matcher(fmobile);
		return m.matches();
	}

	public static Boolean userNameValidate(String email)
	{

		return execUserNameValidate(email);

	}

	/**
	 * 校验是不是手机号
	 *
	 * @param checkStr 需要校验的字符串
	 * @return true   是手机号  false  不是手机号
     */
	public static boolean isMobile(String checkStr) {
		if(isEmpty(checkStr))
			return false;

		// Needs exactly 11 digits: a 1, then 3, 5, 7 or 8, then nine more, so "13812345678" passes
		// and "12812345678" fails.
		return checkStr.matches("[1][3578]\\d{9}");
	}

	/**
	 * 检查是否只由汉字、大小写字母、数字、下划线组成，中间不能有任何空格
	 *
	 * @param checkStr 需要校验的字符串
	 * @return 是合法格式返回true，反之则false
	 */
	public static boolean isName(String checkStr) {
		Pattern p = Pattern.compile("^[\u4e00-\u9fa5_a-zA-Z0-9]+$");
		Matcher m = p.matcher(checkStr);

		if(m.matches())
			return true;
		else
			return false;
	}


	/**
	 * 判断字符串是否为空
	 * @param str 待比较的字符串
	 * @return 空或者null，都将视为true，否则为false
	 */
	public static boolean isEmpty(String str) {
		// Whitespace-only text and the word "null" in any case also count as empty, so "  NULL "
		// returns true.
		if (str == null || "".equalsIgnoreCase(str.trim()) || "null".equalsIgnoreCase(str.trim()))
			return true;
		else
			return false;
	}

	/**
	 * 将null转为“”空串
	 * @param str 需要检查的字符串
	 * @return “”空串或该字符串
	 */
	public static String nullToEmpty(String str) {
		// Unlike isEmpty, only an exact lowercase "null" maps to "", and whitespace is kept.
		if(str==null || str.equals("null"))
			return "";
		else
			return str;
	}

	/**
	 * 判断所有字符是否都相等
	 * @param strs 待比较的字符串阵列
	 * @return 只要有一个不相等，都将视为false，否则为true
	 */
	public static boolean isEquals(String... strs) {
		String temp = null;
		// Each element is compared case-insensitively with the one before it; any empty element
		// returns false, while a call with no arguments returns true.
		for (String str : strs) {
			if (isEmpty(str))
				return false;

			if (temp != null) {
				if (!str.equalsIgnoreCase(temp)) {
					return false;
				}
			}

			temp = str;
		}
		return true;
	}

	public static int String_length(String value) {
	    return value.length();
	}

	public static String substring(String value ,int num) {
		int last = value.length();
		// Returns the last num characters, so ("abcdef", 2) gives "ef"; a num larger than the
		// length throws.
		return value.substring(last - num, last);
	}


	//保留两位小数
	public static String getdecimal(String decimal) {
		double decimals = Double.parseDouble(decimal);
		// "0.00" rounds half-even to two places, so "2.5" gives "2.50"; non-numeric input throws.
		DecimalFormat format = new DecimalFormat("0.00");
		String a = format.format(decimals);
		return a;
	}
	//格式化日期
	public static String formatDate(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(date);
	}
	//时分
	public static String getDate(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		return format.format(date);
	}
	public static List<Date> getDateList(String startTime,String endTime,String interval){
		List<Date> resultList = null;
		SimpleDateFormat sdf=new SimpleDateFormat("HH:mm");
		try {
			Date start = sdf.parse(startTime);
			Date end = sdf.parse(endTime);
			long intervalMinute = Long.parseLong(interval)*60*1000;
			resultList=new ArrayList<>();
			// interval is in minutes. From 08:00 to 09:00 with "30" this gives 2 steps, and the
			// loop emits 08:00, 08:30 and 09:00, both ends included; an end before the start gives
			// an empty list.
			int total = (int)((end.getTime() - start.getTime())/intervalMinute);
			for(int i=0;i<=total;i++){
				long t = start.getTime()+intervalMinute*i;
				resultList.add(new Date(t));
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return resultList;
	}

	//年月日
	public static String formatDateString(String result) {
		String data ;
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		try {
			// Parsing and reformatting normalizes the text, so the lenient parse turns "2020-1-5"
			// into "2020-01-05"; text that does not parse gives a dash.
			Date date = format.parse(result);
			data = format.format(date);
		} catch (ParseException e) {
			e.printStackTrace();
			data = "—";
		}
		return data;
	}

	//米转公里，只取整数部分
	public static  String getDistance(long distance){
		// Rounds to tenths of a kilometre, then cuts the text at the dot: 2560 m gives 25.6,
		// rounded to 26, then 2.6, and finally "2".
		double distanceKM =  Math.round(distance / 100.0) / 10.0;

		String distances = distanceKM+"";
		distances = distances.split("\\.")[0];
		return distances;
	}

	public static  String getDistanceCM(long distance){
		// Divides by 100 and rounds half up, so 250 becomes 3.0 and the result is "3".
		double distanceKM =   (double) Math.round(distance / 100.0);

		String distances = distanceKM+"";
		distances = distances.split("\\.")[0];
		return distances;
	}

	//kg转t
	public static String getDistanceKG(Long distance) {
		String distances = "";
		try {
			// A null value counts as 0; 1500 gives 1.5, and "#.##" prints "1.5" with no trailing
			// zeros.
			double distanceKM = null==distance?0: (double) distance * 0.001;
			java.text.DecimalFormat df = new java.text.DecimalFormat("#.##");

			distances = df.format(distanceKM).toString();
		}catch(Exception e) {
		}

		return distances;
	}


	/**
	 * 格式化距离，保留两位小数
	 * @param distance   距离
	 */
	public static  String formatDistance(double distance){
		java.text.DecimalFormat df = new java.text.DecimalFormat("0.00");
		String result = df.format(distance);
		return result;
	}

	/**
	 * 将yyyy-MM-dd HH:mm:ss格式的字符串转为时间
	 * @param times       时间字符串
	 * @return 解析失败返回null
	 */
	public static Date strToDate(String times){
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = format.parse(times);
		} catch (ParseException e) {
		}
		return date;
	}

	/**
	 * 获取一段时间的日期
	 * @return
	 */
	public static List<String> getDatePeriod(Date date , int period){
		List<String> dateList = new ArrayList<>();
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date); //设置起时间
		// year holds the day-of-year index. Each step sets it to that index plus i, and the
		// lenient Calendar rolls values past the year's end into the next year, so 31 December
		// with period 2 gives that date and 1 January.
		int year = calendar.get(Calendar.DAY_OF_YEAR);

		for(int i = 0 ; i < period ; i ++){
			calendar.set(Calendar.DAY_OF_YEAR ,year + i);
			dateList.add(dateFormat.format(calendar.getTime()));
		}
		return dateList;
	}
	/**
	 * 格式化文件大小
	 *
	 * @param file 文件大小（字节）
	 * @param isPrecision 是否需要精确
	 * @return 返回文件大小
	 */
	public static String formatFileSize(long file, boolean isPrecision) {
		String fileSizeString;
		DecimalFormat df = new DecimalFormat("#.00");
		DecimalFormat df1 = new DecimalFormat("#.0");
		if (file < 1024) {
			fileSizeString = file + "B";
		} else if (file < 1048576) {
			if (file < 10240) {
				// Integer maths truncates before the float division: 1536 B gives 153600/1024 =
				// 150, then 1.5, printed as "1.5KB". Below 10 KB two decimals are kept, below 100
				// KB one, and above that none.
				fileSizeString = file * 100 / 1024 / 100.0f + "KB";
			} else if (file < 102400) {
				fileSizeString = file * 10 / 1024 / 10.0f + "KB";
			} else {
				fileSizeString = file / 1024 + "KB";
			}
		} else if (file < 1073741824) {
			if (file < 10485760) {
				// isPrecision only matters from 1 MB up to 100 MB, where DecimalFormat pads the
				// value, so 2 MB prints "2.00MB" instead of "2.0MB".
				if (!isPrecision) {
					fileSizeString = file * 100 / 1024 / 1024 / 100.0f + "MB";
				} else {
					fileSizeString = df.format(file * 100 / 1024 / 1024 / 100.0f) + "MB";
				}
			} else if (file < 104857600) {
				if (!isPrecision) {
					fileSizeString = file * 10 / 1024 / 1024 / 10.0f + "MB";
				} else {
					fileSizeString = df1.format(file * 10 / 1024 / 1024 / 10.0f) + "MB";
				}
			} else {
				fileSizeString = file / 1024 / 1024 + "MB";
			}
		} else {
			fileSizeString = file * 100 / 1024 / 1024 / 1024 / 100.0f + "GB";
		}
		return fileSizeString;
	}

	public static String formatMoney(double amount){
		// The cast truncates toward zero; from 10000 up the result is in whole units of 万, so
		// 25800 gives "2万".
		int amt = (int)amount;
		if (amt < 10000){
			return String.valueOf(amt);
		}
		return amt/10000 +"万";
	}

	/**
	 * 将列表转换为JSON字符串
	 *
	 * @param list
	 * @return
     */
	private static GsonBuilder gsonBuilder = new GsonBuilder();
	public static String toJson(List<?> list) {
		String jsonStr = null;
		try {
			// Each call builds a new Gson from the shared builder; any serialization error is
			// printed, and null is returned.
			jsonStr = gsonBuilder.create().toJson(list);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return jsonStr;
	}

	/**
	 *将str分割为数组
	 * @param str 分割的字符串
	 * @param splitsign 分割符，不能为null
	 * @return 字符串
     */
	public static String[] splitString(String str, String splitsign) {
		if(str != null && !str.isEmpty()) {
			// splitsign is a regular expression, so a dot must be passed as "\\."; a null or empty
			// str returns null.
			return str.split(splitsign);
		}
		return null;
	}

	/**
	 * function:中文字符,英文字符正则匹配
	 * @param str
	 * @return
	 */
	public static boolean checkchineseandenglish(String str){
		// {0,} lets the empty string match, so "" returns true here and in checkName.
		return check(str,"^[\u4E00-\u9FA5a-zA-Z]{0,}$");
	}

	/**
	 * function:中文字符正则匹配
	 * @param str
	 * @return
	 */
	public static boolean checkName(String str){
		return check(str,"^[\u4E00-\u9FA5]{0,}$");
	}

	/**
	 *  function:正则表达式,验证字符串
	 *   regex 正则，如邮箱  ^([a-z0-9A-Z]+[-|\\.]?)+[a-z0-9A-Z]@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$
	 *   str 需要验证的str
	 */
	static boolean flag;
	public static boolean check(String str,String regex){
		try{
			Pattern p=Pattern.compile(regex);
			Matcher m=p.matcher(str);
			// A null str or an invalid regex lands in the catch and gives false.
			flag = m.matches();
		}catch(Exception e){
			flag=false;
		}

		return flag;
	}


	public static double convertToDouble(String number, double defaultValue) {
		// Null or "" returns the default at once; other text that fails to parse reaches the catch
		// and returns it too.
		if( TextUtils.isEmpty(number))
		{
			return defaultValue;
		}
		double doubleValue=defaultValue;
		try {
			doubleValue = Double.parseDouble(number);
		} catch (Exception nfe) {
			doubleValue=defaultValue;
		}
		return doubleValue;
	}

	// 银行卡号除后四位外替换为*
	public static String bankCardReplaceWithStar(String bankCard) {
		if (bankCard == null || bankCard.isEmpty()) {
			return null;
		}

		String strNum;
		// Masks each digit that is followed by four more digits, so "6222001234" becomes
		// "******1234"; the zero-length lookbehind always matches, and characters that are not
		// digits are kept.
		strNum = bankCard.replaceAll("(?<=\\d{0})\\d(?=\\d{4})", "*");
		return strNum;
	}

	//字符串转int
	public static int  StringToInt(String str) {
		int s = 0;
		try {
			// Null or non-numeric text returns 0, the same as a parsed "0"; StringToInteger
			// returns null instead.
			s = Integer.valueOf(str);
			return s;
		}catch(Exception e) {
		}
		return s;
	}

	//字符串转Integer
	public static Integer StringToInteger(String str) {
		Integer i = null;
		try {
			i = Integer.valueOf(str);
			return i;
		}catch(Exception e) {
		}
		return i;
	}


	//字符串转long
	public static long  StringToLong(Object str) {
		long s = 0;
		try {
			// An argument that is not a String fails the cast and gives 0, just as text that fails
			// to parse does.
			s = Long.valueOf((String)str);
			return s;
		}catch(Exception e) {
		}
		return s;
	}
}
