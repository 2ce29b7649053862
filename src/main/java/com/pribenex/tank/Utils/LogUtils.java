/*
 * Writes debug output to Android's log behind a static on/off switch that init sets. The logFormat
 * and logFormatToMap entry points build a "[className]...|||[method]...|||[desc]..." line and send
 * it at the default level chosen in init. The request overload also dumps an OkHttp request's
 * headers and body when the body looks like text. Every message ends in the private log method,
 * which splits long text into chunks of LOG_MAXLENGTH characters per Log call. The level shortcuts
 * such as logD skip the switch and print whenever they are called.
 */
package com.pribenex.tank.Utils;

import android.util.Log;

import java.io.EOFException;
import java.io.IOException;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

public class LogUtils {
    private static final String TAG = "LogUtils";
    /**
     * This stays false until init(true, ...) runs, so the formatting methods print nothing by
     * default.
     */
    private static boolean isOpenLog = false;
    /**
     * This is the chunk size, in characters, for each Log call.
     */
    private static int LOG_MAXLENGTH = 2000;
    /**
     * This is the level used by log(CharSequence), and its initial 0 matches FLAG_LOG_E.
     */
    private static int mNormalFlag = 0;

    public LogUtils() {
    }

    public static void init(boolean openLog) {
        // The one-argument form picks FLAG_LOG_E as the default level.
        init(openLog, LogType.FLAG_LOG_E);
    }

    public static void init(boolean openLog, int normalFlag) {
        isOpenLog = openLog;
        mNormalFlag = normalFlag;
    }

    public static void logFormat(Object caller, String method, Request request) {
        if (isOpenLog) {
            // Because caller is typed Object here, the Object overload runs and logs the caller's
            // simple class name with the request's string form.
            logFormat(caller, method, request.toString());
            Headers headers = request.headers();
            StringBuilder stringBuilder = new StringBuilder();
            // The builder holds only "{" and the headers; the closing brace and the body are added
            // in the final logD line.
            stringBuilder.append("{");
            stringBuilder.append(headers.toString());
            RequestBody body = request.body();
            String bodyText = "";
            if (body != null) {
                Buffer buffer = new Buffer();

                try {
                    // A failure here is only printed, and whatever reached the buffer is still
                    // checked below.
                    body.writeTo(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // UTF-8 is used unless the body's content type names its own charset.
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = body.contentType();
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }

                // Bodies that look binary are skipped, which leaves bodyText empty in the final
                // line.
                if (isPlaintext(buffer)) {
                    bodyText = buffer.readString(charset);
                    // the buffer is consumed by the first read, so reuse the text
                    logFormat(caller, method, bodyText);
                    // The HTTP method is logged as a separate formatted line after the body text.
                    logFormat(caller, method, request.method());
                }
            }

            // This line is logged at debug level whatever the default flag is, with the url,
            // headers and body together.
            logD("url:" + request.url() + " ,requestHeader:" + stringBuilder + "},requsetBody:{" + bodyText + "}");
        }

    }

    private static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // At most the first 64 bytes are examined, and they are copied into prefix so the
            // caller's buffer keeps its contents.
            long byteCount = buffer.size() < 64L ? buffer.size() : 64L;
            buffer.copyTo(prefix, 0L, byteCount);

            // Up to 16 code points are read, and a shorter body ends early through exhausted() and
            // counts as text.
            for (int i = 0; i < 16; ++i) {
                if (prefix.exhausted()) {
                    return true;
                }

                int codePoint = prefix.readUtf8CodePoint();
                // A control character other than whitespace, such as a NUL byte, marks the body as
                // binary, while tabs and newlines pass.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }

            return true;
        } catch (EOFException e) {
            return false;
        }
    }

    public static void logFormatToMap(Object caller, String method, Map<String, String> paramMap) {
        if (isOpenLog) {
            // The caller object is reduced to its simple class name before the String overload is
            // used.
            logFormatToMap(caller.getClass().getSimpleName(), method, paramMap);
        }
    }

    public static void logFormatToMap(String className, String method, Map<String, String> map) {
        if (isOpenLog) {
            String key;
            // The loop's update clause logs each entry as "key:value" after the body has read the
            // key, giving one line per entry in the map's iteration order.
            for (Iterator iterator = map.keySet().iterator(); iterator.hasNext(); logFormat(className, method, key + ":" + map.get(key))) {
                key = (String) iterator.next();
            }
        }

    }

    public static void logFormat(Object caller, String method, String desc) {
        if (isOpenLog) {
            // The caller is reduced to its simple class name in the same way as the map variant.
            logFormat(caller.getClass().getSimpleName(), method, desc);
        }
    }

    public static void logFormat(String className, String method, String desc) {
        if (isOpenLog) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("[className]")
                    .append(className)
                    .append("|||[method]")
                    .append(method)
                    .append("|||[desc]")
                    .append(desc);
            // The line goes out at the level set by init, not at a fixed level.
            log(stringBuilder.toString());
        }
    }

    public static void log(CharSequence sequence) {
        // There is no isOpenLog check here or in the level shortcuts below, so these print even
        // when logging is switched off.
        log(sequence, mNormalFlag);
    }

    public static void logD(CharSequence sequence) {
        log(sequence, LogType.FLAG_LOG_D);
    }

    public static void logW(CharSequence sequence) {
        log(sequence, LogType.FLAG_LOG_W);
    }

    public static void logI(CharSequence sequence) {
        log(sequence, LogType.FLAG_LOG_I);
    }

    public static void logV(CharSequence sequence) {
        log(sequence, LogType.FLAG_LOG_V);
    }

    public static void logE(CharSequence sequence) {
        log(sequence, LogType.FLAG_LOG_E);
    }

    // Splits long messages into chunks of LOG_MAXLENGTH, at most 300 chunks
    private static void log(CharSequence sequence, @LogType int flag) {
        // Each case repeats the same chunking with a different Log method, and FLAG_LOG_E and any
        // value outside the constants fall to default.
        switch (flag) {
            case LogType.FLAG_LOG_D:
                int dLength = sequence.length();
                int dStart = 0;
                int dEnd = LOG_MAXLENGTH;

                // For a 4500-character message, pass 0 logs [0,2000) under tag "LogUtils0" and
                // pass 1 logs [2000,4000) under "LogUtils1". Pass 2 sees 4500 <= 6000 and logs
                // [4000,4500) under plain "LogUtils". After 300 full chunks, which is 600,000
                // characters, the loop ends and the rest is not printed.
                for (int i = 0; i < 300; ++i) {
                    if (dLength <= dEnd) {
                        // The final or only chunk uses the plain tag, so a message of 2000
                        // characters or fewer goes out in one call.
                        Log.d("LogUtils", sequence.toString().substring(dStart, dLength));
                        return;
                    }

                    // Each earlier chunk carries its pass index in the tag.
                    Log.d("LogUtils" + i, sequence.toString().substring(dStart, dEnd));
                    dStart = dEnd;
                    dEnd += LOG_MAXLENGTH;
                }
                break;
            case LogType.FLAG_LOG_I:
                int iLength = sequence.length();
                int iStart = 0;
                int iEnd = LOG_MAXLENGTH;

                for (int i = 0; i < 300; ++i) {
                    if (iLength <= iEnd) {
                        Log.i("LogUtils", sequence.toString().substring(iStart, iLength));
                        return;
                    }

                    Log.i("LogUtils" + i, sequence.toString().substring(iStart, iEnd));
                    iStart = iEnd;
                    iEnd += LOG_MAXLENGTH;
                }
                break;
            case LogType.FLAG_LOG_V:
                int vLength = sequence.length();
                int vStart = 0;
                int vEnd = LOG_MAXLENGTH;

                for (int i = 0; i < 300; ++i) {
                    if (vLength <= vEnd) {
                        Log.v("LogUtils", sequence.toString().substring(vStart, vLength));
                        return;
                    }

                    Log.v("LogUtils" + i, sequence.toString().substring(vStart, vEnd));
                    vStart = vEnd;
                    vEnd += LOG_MAXLENGTH;
                }
                break;
            case LogType.FLAG_LOG_W:
                int wLength = sequence.length();
                int wStart = 0;
                int wEnd = LOG_MAXLENGTH;

                for (int i = 0; i < 300; ++i) {
                    if (wLength <= wEnd) {
                        Log.w("LogUtils", sequence.toString().substring(wStart, wLength));
                        return;
                    }

                    Log.w("LogUtils" + i, sequence.toString().substring(wStart, wEnd));
                    wStart = wEnd;
                    wEnd += LOG_MAXLENGTH;
                }
                break;
            case LogType.FLAG_LOG_WTF:
                int wtfLength = sequence.length();
                int wtfStart = 0;
                int wtfEnd = LOG_MAXLENGTH;

                for (int i = 0; i < 300; ++i) {
                    if (wtfLength <= wtfEnd) {
                        Log.wtf("LogUtils", sequence.toString().substring(wtfStart, wtfLength));
                        return;
                    }

                    Log.wtf("LogUtils" + i, sequence.toString().substring(wtfStart, wtfEnd));
                    wtfStart = wtfEnd;
                    wtfEnd += LOG_MAXLENGTH;
                }
                break;
            default:
                int eLength = sequence.length();
                int eStart = 0;
                int eEnd = LOG_MAXLENGTH;

                for (int i = 0; i < 300; ++i) {
                    if (eLength <= eEnd) {
                        Log.e("LogUtils", sequence.toString().substring(eStart, eLength));
                        return;
                    }

                    Log.e("LogUtils" + i, sequence.toString().substring(eStart, eEnd));
                    eStart = eEnd;
                    eEnd += LOG_MAXLENGTH;
                }
        }

    }

    /**
     * SOURCE retention keeps this annotation out of compiled classes, and here it marks the flag
     * parameter of log as taking one of these constants. Constants declared in an annotation body
     * are implicitly public static final.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface LogType {
        int FLAG_LOG_E = 0;
        int FLAG_LOG_D = 1;
        int FLAG_LOG_I = 2;
        int FLAG_LOG_V = 3;
        int FLAG_LOG_W = 4;
        int FLAG_LOG_WTF = 5;
    }
}
