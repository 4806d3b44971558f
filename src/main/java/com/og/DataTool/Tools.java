/*
 * Static helpers shared across the engine: conversions from loose objects and strings to numbers
 * and rects, with zero defaults for null or empty input; degree-based vector math in screen
 * coordinates where y grows downward; random ranges; matrix point mapping; dp/px scaling; linear
 * Bezier interpolation; calendar and "yyyy-MM-dd HH:mm:ss" date helpers; and a start/stop timing
 * log. All mutable static state is shared by every caller: one Random, a two-float scratch array
 * used by Convert, a lazily built debug point, and the start-time and flag pair that
 * BeginunConsume must set before EndRunConsume logs anything.
 */
package com.og.DataTool;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import com.og.Kernel.Image;
import com.og.Kernel.Kernel;
import com.og.Kernel.OGWindow;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class Tools {

	/**
	 * Matches the C float machine epsilon, 2^-23.
	 */
	public static float FLT_EPSILON = 1.192092896e-07f;
	static Random random = new Random();

	/**
	 * Java's % keeps the sign of the dividend, so negatives need the +360 step: -30 gives 330, and
	 * 725 gives 5.
	 */
	public static float get360Angle(float angle) {
		float NewAngle = angle % 360;
		if (NewAngle < 0) {
			NewAngle = NewAngle + 360;
		}
		return NewAngle;
	}

	public static boolean CompareFloat(float _v1, float _v2, float error) {
		return Math.abs(_v1 - _v2) <= error;
	}

	public static boolean CompareFloat(float _v1, float _v2) {
		// Uses a fixed tolerance of 0.001 with a strict comparison, unlike the three-argument
		// overload, which accepts equality.
		return Math.abs(_v1 - _v2) < 0.001f;
	}

	public static double DegToRad(float angle) {
		return angle * 0.01745329252f;// 0.01745329252为弧度系数2pai/360
	}

	public static float RadToDeg(double radian) {
		return (float) (radian * 57.29577951599999f);// 57.29577951599999为角度系数 360/2pai的值
	}

	// int转换
	public static int ConvertInt(float value) {
		// Rounds half up for positive values; for negatives the cast truncates toward zero after
		// adding 0.5, so -1.7 gives -1.
		return (int) (value + 0.5f);
	}

	public static int ConvertInt(double value) {
		return (int) (value + 0.5f);
	}

	/**
	 * Null input throws, and so does any non-integer text such as "1.5" or " 20".
	 */
	public static int ConvertInt(String _value) {
		if (_value.equals("")) {
			return 0;
		}
		return Integer.parseInt(_value);
	}

	/**
	 * Goes through toString, so a Float 2.0f becomes "2.0" and parseInt throws; only null or empty
	 * text yields 0.
	 */
	public static int ConvertInt(Object _value) {
		int _nValue = 0;
		if (_value != null) {
			String _strValue = ConvertString(_value);
			if (!_strValue.equals("")) {
				_nValue = Integer.parseInt(_strValue);
			}
		}
		return _nValue;
	}

	// long转换
	public static long ConvertLong(Object _value) {
		long _lValue = 0;
		if (_value != null) {
			String _strValue = ConvertString(_value);
			if (!_strValue.equals("")) {
				_lValue = Long.parseLong(_strValue);
			}
		}
		return _lValue;
	}

	// String转换
	public static String ConvertString(Object _value) {
		String _str = "";
		if (_value == null) {
			return _str;
		}
		_str = _value.toString();
		if (_str.equals("")) {
			_str = "";
		}
		return _str;
	}

	// float转换
	public static float Convertfloat(Object _value) {
		float _fValue = 0;
		if (_value != null) {
			String _str = ConvertString(_value);
			if (!_str.equals("")) {
				_fValue = (float) Double.parseDouble(_str);
			}
		}
		return _fValue;
	}

	// boolean转换
	public static boolean ConvertBoolean(Object _value) {
		boolean b = false;
		if (_value != null) {
			String _str = ConvertString(_value);
			if (!_str.equals("")) {
				// Boolean.valueOf is true only for "true", ignoring case; any other text gives
				// false.
				b = Boolean.valueOf(_str);
			}
		}
		return b;
	}

	// Rect转换
	public static Rect ConvertRect(Object _value) {
		if (_value == null) {
			return new Rect(0, 0, 0, 0);
		}
		String _rectString = ConvertString(_value);
		if (_rectString.equals("")) {
			return new Rect(0, 0, 0, 0);
		}
		String[] temp = _rectString.split("\\,");
		if (temp.length != 4) {
			return new Rect(0, 0, 0, 0);
		}
		int left = ConvertInt(temp[0]);
		int top = ConvertInt(temp[1]);
		int right = ConvertInt(temp[2]);
		int button = ConvertInt(temp[3]);
		return new Rect(left, top, right, button);
	}

	// RectF转换
	public static RectF ConvertRectF(Object _value) {
		if (_value == null) {
			return new RectF(0, 0, 0, 0);
		}
		String _rectString = ConvertString(_value);
		if (_rectString.equals("")) {
			return new RectF(0, 0, 0, 0);
		}
		String[] temp = _rectString.split("\\,");
		if (temp.length != 4) {
			return new RectF(0, 0, 0, 0);
		}
		float left = Convertfloat(temp[0]);
		float top = Convertfloat(temp[1]);
		float right = Convertfloat(temp[2]);
		float button = Convertfloat(temp[3]);
		return new RectF(left, top, right, button);
	}

	public static RectF ConvertRectF(Rect _rect) {
		return new RectF(_rect.left, _rect.top, _rect.right, _rect.bottom);
	}

	public static Rect ConvertRect(RectF _rect) {
		// Casts truncate toward zero, so a left edge of 1.9 becomes 1 and -1.9 becomes -1.
		return new Rect((int) _rect.left, (int) _rect.top, (int) _rect.right,
				(int) _rect.bottom);
	}

	public static String ConvertString(int _value) {
		return String.valueOf(_value);
	}

	public static String ConvertString(float _value) {
		return String.valueOf(_value);
	}

	public static float Convertfloat(String _value) {
		float _fValue = 0;
		if (_value.equals("")) {
			return _fValue;
		} else {
			_fValue = (float) Double.parseDouble(_value);
		}
		return _fValue;
	}

	// 矢量的长度，并非矢量的绝对计算过程
	public static float getVectorX(float angle, float length) {
		// Angle 0 points along +x.
		return (float) (Math.cos(DegToRad(angle)) * length);
	}

	public static float getVectorY(float angle, float length) {
		// Negated so that positive angles point up on a screen whose y axis grows downward: angle
		// 90 with length 10 gives about (0, -10).
		return -(float) (Math.sin(DegToRad(angle)) * length);
	}

	public static Vector2 getVector(float angle, float length) {
		return new Vector2(getVectorX(angle, length), getVectorY(angle, length));
	}

	/**
	 * Inverse of getVector, returning degrees in [0, 360): (0,-5) gives 90, (0,5) gives 270 and
	 * the zero vector gives 0. For (-1,-1), atan gives 45 and x < 0, so the result is 135; for
	 * (1,1) it is 360-45 = 315.
	 */
	public static float getAngle(float vec_x, float vec_y) {
		float angle = 0;
		if (vec_x == 0) {
			if (vec_y == 0)
				return 0;
			return (vec_y < 0 ? 90 : 270);
		}

		if (vec_y == 0) {
			return (vec_x > 0 ? 0 : 180);
		}
		// 处于一 二象限
		if (vec_y < 0) {
			angle = RadToDeg(Math.abs(Math.atan(vec_y / vec_x)));
			return (vec_x > 0 ? angle : 180 - angle);
		}
		// 处于三 四象限
		angle = RadToDeg(Math.abs(Math.atan(vec_y / vec_x)));
		return (vec_x < 0 ? 180 + angle : 360 - angle);
	}

	public static float getAngle(Vector2 vector) {
		return getAngle(vector.V1, vector.V2);
	}

	public static float getlength(float vec_x, float vec_y) {
		return (float) Math.sqrt(vec_x * vec_x + vec_y * vec_y);
	}

	/**
	 * Rotates through polar form: the vector's angle and length are found, the angle is offset,
	 * and the vector is rebuilt, so a positive angle turns counterclockwise on screen.
	 */
	public static float rotateVectorX(float vec_x, float vec_y, float angle) {
		return getVectorX(getAngle(vec_x, vec_y) + angle, getlength(vec_x, vec_y));
	}

	public static float rotateVectorY(float vec_x, float vec_y, float angle) {
		return getVectorY(getAngle(vec_x, vec_y) + angle, getlength(vec_x, vec_y));
	}

	public static Image randImageAry(Image[] Ary) {

		// The array must be non-empty; the index range 0..length-1 is inclusive.
		return Ary[rand(0, Ary.length - 1)];
	}

	/**
	 * Inclusive at both ends when start <= end. When start > end, the span is still counted up
	 * from start, so rand(5, 2) yields 5..8.
	 */
	public static int rand(int start, int end) {
		int g = start > end ? start - end : end - start;
		int r2 = random.nextInt();
		r2 = Math.abs(r2) % (g + 1);
		return r2 + start;
	}

	public static int rand(int start1, int end1, int start2, int end2) {
		int rand1 = rand(start1, end1);
		int rand2 = rand(start2, end2);
		int rand3 = rand1;
		int RandPar = random.nextInt();
		// The remainder of a negative int can be -1, so the test is against 0 rather than 1; each
		// range is picked about half the time.
		if (RandPar % 2 != 0) {
			rand3 = rand2;
		}
		return rand3;
	}

	// 坐标转换 根据matrix将(x,y)转换为_vec2
	public static void Convert(Matrix matrix, Vector2 vec, Vector2 result) {
		Convert(matrix, vec.V1, vec.V2, result);
	}

	/**
	 * Every Convert call writes this single array, so Convert must be called from one thread at a
	 * time.
	 */
	protected static float[] m_fPosAry = new float[2];

	public static void Convert(Matrix matrix, float x, float y,
			Vector2 _vec2) {
		m_fPosAry[0] = x;
		m_fPosAry[1] = y;
		// mapPoints may read and write the same array, so the point is transformed in place.
		matrix.mapPoints(m_fPosAry, m_fPosAry);
		_vec2.V1 = m_fPosAry[0];
		_vec2.V2 = m_fPosAry[1];
	}

	/**
	 * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
	 */
	public static int dip2px(Context context, float dpValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 rounds to the nearest pixel: at density 1.5, 11 dp gives 16.5 + 0.5, which is
		// 17 px.
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
	 */
	public static int px2dip(Context context, float pxValue) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	public static float rnd() {

		// Returns values from 0 to 1 inclusive, in steps of 0.0001.
		return rand(0, 10000) / 10000.0f;
	}

	public static FloatBuffer floatToBuffer(float[] a) { // 将float数组转换为Buffer类型

		// A direct buffer in native byte order is the layout that native graphics calls read; each
		// float takes 4 bytes.
		ByteBuffer mbb = ByteBuffer.allocateDirect(a.length * 4); // 把开辟的空间按照a数组的长度做成4的倍数
		mbb.order(ByteOrder.nativeOrder()); // 变成本地字节顺序
		FloatBuffer mBuffer = mbb.asFloatBuffer(); // 按4个字节排列转换成Float类型4个一排
		mBuffer.put(a); // 将a数组中的东西转移到Buffer中
		// Put leaves the position at the end, so it is reset for readers to start at the first
		// element.
		mBuffer.position(0); // 把读取位置重置到开头
		return mBuffer;
	}

	// 贝塞尔函数
	public static Vector2 Bezier(Vector2 begin, Vector2 end, Vector2 result,
			float t) {
		// 公式 B(t)=（1-t）*A+t*B;//t从0至1变化
		result.V1 = (1 - t) * begin.V1 + end.V1 * t;
		// Linear interpolation written into result and returned: t=0 gives begin, t=1 gives end,
		// and t=0.25 from (0,0) to (8,4) gives (2,1).
		result.V2 = (1 - t) * begin.V2 + end.V2 * t;
		return result;
	}

	/**
	 * 获得整数的位数
	 */
	public static int getlength(int number) {
		// The do-while counts 0 as one digit; the sign is not counted, so -123 gives 3.
		int num_cnt = 0; // 计算位数，每除一次末尾的数就被去掉
		do {
			number /= 10;
			num_cnt += 1; // 计数器,每除10加1
		} while (number != 0); // 如果去掉所有的尾数字num就为0,跳出循环
		return num_cnt;
	}

	// 设置创建一个Image的区域
	public static OG_Rect GetRectArea(float x, float y, float width, float height) {
		// Turns x, y, width and height into left, top, right and bottom.
		return new OG_Rect(x, y, x + width, y
				+ height);
	}

	public static OG_Rect GetRectArea(Image im, float width, float height,
			float row, float line) {
		return new OG_Rect(row * width,
				line * height, (1 + row) * width, (1 + line) * height);
	}

	// 计算Angel
	public static float GetRotateAngel(float _playerX, float _playerY,
			float _MouseX, float _MouseY) {
		// atan2 gets (dx, dy) instead of (dy, dx), so the angle is measured from the y axis. With
		// the player at (0,0), a mouse at (10,0) gives 90 and a mouse at (0,10) gives -180;
		// results lie in [-180, 180].
		float jiao = (float) Math.atan2((_playerX - _MouseX),
				(_playerY - _MouseY));
		return -(float) ((180 * jiao) / 3.1415926);
	}

	public static float GetRotateAngel(PointF _player, PointF _mouse) {
		return GetRotateAngel(_player.x, _player.y, _mouse.x, _mouse.y);
	}

	protected static PointF m_DebugPointF = null;// 用于调试打印

	public static PointF DebugPointF() {
		// Built once from the screen size at the first call; later size changes do not move it.
		if (m_DebugPointF == null) {
			m_DebugPointF = new PointF(Kernel.GetScreenWidth() / 2.0f,
					Kernel.GetScreenHeight() / 2.0f);
		}
		return m_DebugPointF;
	}

	public static long GetSysDvalueMillis(long _v1, long _v2) {
		// The absolute difference makes the argument order irrelevant.
		return Math.abs(_v1 - _v2);
	}

	public static float GetSysDvalueSecond(long _v1, long _v2) {
		return GetSysDvalueMillis(_v1, _v2) / 1000.0f;
	}

	// 打印输出调试系统
	protected static long _DvalueParamLongTime = 0;
	protected static boolean _bDvalueParamRun = false;

	/**
	 * A second Begin before End overwrites the start time; End logs only once per Begin because it
	 * clears the flag.
	 */
	public static void BeginunConsume() {
		_DvalueParamLongTime = Kernel.GetSysTimeMillis();
		_bDvalueParamRun = true;
	}

	public static void EndRunConsume(String _logMsg) {
		if (_bDvalueParamRun) {
			_bDvalueParamRun = false;
			long _ParamL = Tools.GetSysDvalueMillis(
					Kernel.GetSysTimeMillis(), _DvalueParamLongTime);
			// The message is written at error level under the tag "debug".
			LogRunFunDvalue(_logMsg + "  = " + _ParamL);
		}
	}

	public static void EndRunConsume() {
		EndRunConsume("function consume time");
	}

	private static void LogRunFunDvalue(String msg) {
		Log.e("debug", msg);
	}

	public static Calendar GetCurCalendar() {
		return Calendar.getInstance();
	}

	/**
	 * 返回 {year, moth, date}
	 */
	public static ObjectArray GetCurYMD() {
		// Each getter reads its own Calendar instance, so around midnight the three fields can
		// come from different instants.
		int year = GetYear();
		int moth = GetMonth();
		int date = GetDate();
		return new ObjectArray(year, moth, date);
	}

	public static int GetYear() {
		int _nParam = GetCurCalendar().get(Calendar.YEAR);
		return _nParam;
	}

	public static int GetMonth() {
		// Calendar.MONTH is zero-based; adding 1 gives 1 to 12.
		int _nParam = GetCurCalendar().get(Calendar.MONTH) + 1;
		return _nParam;
	}

	public static int GetDate() {
		int _nParam = GetCurCalendar().get(Calendar.DATE);
		return _nParam;
	}

	public static int GetDayOfYear() {
		int _nParam = GetCurCalendar().get(Calendar.DAY_OF_YEAR);
		return _nParam;
	}

	public static long GetGotoDateMilliseconds(int dayOffset) {

		Calendar calendar = GetCurCalendar();

		if (dayOffset == 0) {
			return calendar.getTimeInMillis();
		}
		// Moves by whole calendar days and keeps the current time of day; negative offsets go
		// back.
		calendar.add(Calendar.DATE, dayOffset);
		return calendar.getTimeInMillis();
	}

	// @include {yyyy-MM-dd HH:mm:ss}
	public static String ConvertMillisecondsToDate(long milliseconds) {
		Date date = new Date(milliseconds);
		// Formats in the default time zone and locale.
		DateFormat sft = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sft.format(date);
	}

	public static long ConvertDateToMilliseconds(String strFormat) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long timeStart = 0;
		try {
			timeStart = sdf.parse(strFormat).getTime();
		} catch (Exception e) {
			// On a parse failure the stack trace is printed and 0 is returned.
			e.printStackTrace();
		}
		return timeStart;
	}

	// 获取减法的日期
	public static long GetSubtractDayCount(String startFormat, String endFormat) {

		// Empty input gives 0 without parsing; either parse failure also gives 0.
		if (startFormat.equals("") || endFormat.equals("")) {
			return 0;
		}

		long timeStart = 0, timeEnd = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			timeStart = sdf.parse(startFormat).getTime();
			timeEnd = sdf.parse(endFormat).getTime();
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
		return GetSubtractDayCount(timeStart, timeEnd);
	}

	public static long GetSubtractDayCount(long startMillis, long endMillis) {
		long tempSubtract = Math.abs(endMillis - startMillis);
		// Counts whole days only, so 47 hours gives 1.
		return tempSubtract / (1000 * 60 * 60 * 24);
	}

	public static ObjectArray GetSubtractFormatDuring(long startMillis,
			long endMillis) {
		long tempSubtract = Math.abs(endMillis - startMillis);
		return GetFormatDuring(tempSubtract);
	}

	public static ObjectArray GetFormatDuring(long mss) {

		// Splits a duration: 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second.
		long days = mss / (1000 * 60 * 60 * 24);
		long hours = (mss % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
		long minutes = (mss % (1000 * 60 * 60)) / (1000 * 60);
		long seconds = (mss % (1000 * 60)) / 1000;
		return new ObjectArray(days, hours, minutes, seconds);
	}

	public static String getCurrTime() { // 获取当前系统的日期和时间：返回格式 yyyy-MM-dd
											// HH:mm:ss
		Calendar c = Calendar.getInstance();
		return "" + c.get(Calendar.YEAR) + "-"
				+ formatTime(c.get(Calendar.MONTH) + 1) + "-"
				+ formatTime(c.get(Calendar.DAY_OF_MONTH)) + " "
				+ formatTime(c.get(Calendar.HOUR_OF_DAY)) + ":"
				+ formatTime(c.get(Calendar.MINUTE)) + ":"
				+ formatTime(c.get(Calendar.SECOND));
	}

	/**
	 * Pads to two digits, so 7 becomes "07".
	 */
	private static String formatTime(int t) {
		String time = "";
		if (t >= 10) {
			time = t + "";
		} else {
			time = "0" + t;
		}
		return time;
	}

	/**
	 * {只验证年，和月}
	 */
	public static boolean CheckVersionsExit(String str_ymd) {
		// Needs exactly three dot-separated parts; the day part is ignored. The result is true
		// when the current year is greater than the given year, otherwise when the current month
		// is greater than the given month.
		boolean result = false;
		String[] strymd = str_ymd.split("\\.");
		if (strymd.length == 3) {
			int year0 = ConvertInt(strymd[0]);
			int moth0 = ConvertInt(strymd[1]);
			ObjectArray tempObj = GetCurYMD();
			int year1 = ConvertInt(tempObj.get(0));
			int moth1 = ConvertInt(tempObj.get(1));

			if (year1 > year0) {
				result = true;
			} else {
				if (moth1 > moth0) {
					result = true;
				}
			}
		}
		return result;
	}

	public static boolean HitRect(String _strWinName, float x, float y) {
		boolean result = false;
		// An empty name or a window that cannot be found gives false.
		if (!_strWinName.equals("")) {
			OGWindow _win = Kernel.getWindow(_strWinName);
			if (_win != null) {
				RectF _rectf = _win.GetOGWindowRect();
				if (_rectf.contains(x, y)) {
					result = true;
				}
			}
		}
		return result;
	}

	public static int GetTouchMultiNum() {
		TouchInfo[] uiTouchInfo = Kernel.GetTouchInfoAry();
		int _nTouchCount = 0;
		for (int i = 0; i < uiTouchInfo.length; ++i) {
			// Counts every touch slot whose state is not 3.
			if (uiTouchInfo[i].state != 3) {
				_nTouchCount++;
			}
		}
		return _nTouchCount;
	}

	// 随机函数   常用 red   0----255   green 0----255   blue  0----255
	public static Colour RandARGB(Vector2 redVec2, Vector2 greenVec2,
			Vector2 blueVec2) {
		// Alpha is always fully opaque; each channel comes from the inclusive int range (V1, V2)
		// of its vector, truncated from float.
		int Alpha = 0xff;
		int red = rand((int) redVec2.V1, (int) redVec2.V2);
		int green = rand((int) greenVec2.V1, (int) greenVec2.V2);
		int blue = rand((int) blueVec2.V1, (int) blueVec2.V2);
		return new Colour(Alpha, red, green, blue);
	}

}
