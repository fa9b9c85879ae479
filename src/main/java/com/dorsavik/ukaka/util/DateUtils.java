/*
 * Static helpers that turn epoch-millisecond timestamps into date strings and durations in
 * milliseconds, seconds or minutes into clock-style or unit-suffixed text. The methods do not
 * depend on one another. getHMSTime relies on the three millisecond fields, secToTime pads through
 * unitFormat, and parse formats through the shared dateTimeFormat field, while every other
 * formatter is built fresh inside its method.
 */
package com.dorsavik.ukaka.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * These fields are public and not final, so reassigning any of them changes the arithmetic in
     * getHMSTime.
     */
    public static long hourMillis = 3600 * 1000;//每小时为毫秒数

    public static long minuteMillis = 60 * 1000;//每分钟为毫秒数

    public static long secondMillis = 1000;//每秒为毫秒数

    /**
     * Created once at class load with the default locale; only parse uses it.
     */
    public static SimpleDateFormat dateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    //以毫秒为单位的时间转换成 时分秒格式
    public static String getHMSTime(long millSeconds){
        // Takes whole hours off first, then whole minutes, then whole seconds from what remains,
        // and drops any leftover milliseconds; 3,725,000 ms gives 1 h, 2 min, 5 s and so 01:02:05.
        // Negative input passes no threshold and yields 00:00:00.
        long hours = 0;
        if(millSeconds >= hourMillis){
            hours = millSeconds / hourMillis;
        }
        long seconds = 0;
        long minutes = 0;
        if (millSeconds - hours * hourMillis >= minuteMillis){
            minutes = (millSeconds - hours * hourMillis) /minuteMillis;
        }
        if(millSeconds - (hours * hourMillis + minutes * minuteMillis) >= secondMillis){
            seconds = (millSeconds - (hours * hourMillis + minutes * minuteMillis))/secondMillis;
        }

        // Only values below 10 get a leading zero, so 100 or more hours print in full, e.g.
        // 100:00:00.
        String hourStr = (hours < 10)?"0"+hours:hours+"";
        String minutesStr = (minutes < 10)?"0"+minutes:minutes+"";
        String secondsStr = (seconds < 10)?"0"+seconds:seconds +"";

        return hourStr + ":" + minutesStr + ":" + secondsStr;
    }

    //根据时间戳获取时间
    public static String getFormatTime(long time) {
        // Input is epoch milliseconds; no locale or zone is given, so the device defaults decide
        // the output.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(new Date(time));
    }

    //根据时间戳获取时间
    public static String getFormatTime2(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDateFormat.format(new Date(time));
    }

    //根据时间戳获取时间
    public static String getFormatTime3(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH.mm.ss");
        return simpleDateFormat.format(new Date(time));
    }

    //根据时间戳获取时间
    public static String getFormatTime4(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH.mm");
        return simpleDateFormat.format(new Date(time));
    }

    /**
     * Takes seconds; the hour form starts strictly above 3600, so 3600 prints 60:00 while 3661
     * prints 1:01:01 with the hour unpadded.
     */
    public static String getPlayTime(long secondTime) {
        if (secondTime > 60 * 60) {
            return String.format("%1$d:%2$02d:%3$02d", secondTime / (60 * 60), (secondTime % (60 * 60)) / 60, secondTime % 60);
        } else {
            return String.format("%1$02d:%2$02d", secondTime / 60, secondTime % 60);
        }
    }


    //流逝的时间
    public static String getLiveTime(long minute) {
        String value = "";
        // Splits a minute count into days, hours and minutes, appending only the non-zero parts
        // after the largest one; 1500 gives 1天1小时, and 1445 gives 1天5分钟 because a zero hour skips
        // straight to minutes.
        long day = minute / (60 * 24);
        if (day > 0) {
            value += day + "天";
            long hour = (minute - day * 24 * 60) / 60;
            if (hour > 0) {
                value += hour + "小时";
                long minutes = minute - day * 24 * 60 - hour * 60;
                if (minutes > 0) {
                    value += minutes + "分钟";
                }
            } else {
                if (minute - day * 24 * 60 > 0) {
                    value += (minute - day * 24 * 60) + "分钟";
                }
            }
        } else {
            long appearHour = minute / 60;
            if (appearHour > 0) {
                value += appearHour + "小时";
                long appearMinute = minute - appearHour * 60;
                if (appearMinute > 0) {
                    value += appearMinute + "分钟";
                }
            } else {
                // Zero or negative input is reported as one minute.
                if (minute <= 0) {
                    value += "" + "1分钟";
                } else {
                    value += minute + "分钟";
                }
            }
        }
        return value;
    }

    //直播完毕
    public static String getEndLiveTime(long time) {
        String value = "";
        // Same breakdown as getLiveTime; only the sub-hour branch differs.
        long day = time / (60 * 24);
        if (day > 0) {
            value += day + "天";
            long hour = (time - day * 24 * 60) / 60;
            if (hour > 0) {
                value += hour + "小时";
                long minutes = time - day * 24 * 60 - hour * 60;
                if (minutes > 0) {
                    value += minutes + "分钟";
                }
            } else {
                if (time - day * 24 * 60 > 0) {
                    value += (time - day * 24 * 60) + "分钟";
                }
            }
        } else {
            long appearHour = time / 60;
            if (appearHour > 0) {
                value += appearHour + "小时";
                long appearMinute = time - appearHour * 60;
                if (appearMinute > 0) {
                    value += appearMinute + "分钟";
                }
            } else {
                // Exactly zero gets the under-one-minute text, but a negative count falls to the
                // else branch, so -5 prints -5分钟.
                if (time == 0) {
                    value += "" + "未满1分钟";
                } else {
                    value += time + "分钟";
                }
            }
        }
        return value;
    }

    /**
     * @param secTime 秒
     * @return MM:SS 或 HH:MM:SS
     */
    public static String secToTime(int secTime) {
        if (secTime <= 0) {
            return "00:00";
        }
        int minute = secTime / 60;
        // Under an hour this yields MM:SS, e.g. 125 gives 02:05.
        if (minute < 60) {
            int second = secTime % 60;
            return unitFormat(minute) + ":" + unitFormat(second);
        } else {
            int hour = minute / 60;
            // Anything from 100 hours up (360,000 s) is clamped to a fixed maximum; 3725 s instead
            // gives 1 h, 2 min, 5 s and so 01:02:05.
            if (hour > 99) {
                return "99:59:59";
            }
            minute = minute % 60;
            int second = secTime - hour * 3600 - minute * 60;
            return unitFormat(hour) + ":" + unitFormat(minute) + ":" + unitFormat(second);
        }
    }

    public static String unitFormat(int i) {
        String result;
        // Pads only 0 to 9; negatives such as -3 pass through unpadded.
        if (i >= 0 && i < 10) {
            result = "0" + Integer.toString(i);
        } else {
            result = "" + i;
        }
        return result;
    }


    public static String parse(long timeMillis) {
        // Formats through the one shared instance rather than building a new formatter per call.
        return dateTimeFormat.format(new Date(timeMillis));
    }

}
