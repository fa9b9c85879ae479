package com.dorsavik.ukaka.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts. Server times come in seconds; values below 10^11 are taken as seconds and
 * larger ones as milliseconds, so both kinds can be passed.
 */
public class TransitionTime {

    /** needShowAct: frequency counts calendar days. */
    public static final int UNIT_DAY = 0;
    /** needShowAct: frequency counts hours. */
    public static final int UNIT_HOUR = 1;
    /** needShowAct: frequency counts minutes. */
    public static final int UNIT_MINUTE = 2;

    private final long now;

    /**
     * @param now the reference time for twoDateDistanceOfDay, in milliseconds
     */
    public TransitionTime(long now) {
        this.now = now;
    }

    private static long toMillis(long time) {
        return time < 100_000_000_000L ? time * 1000 : time;
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * How long before the reference time the given time was: "刚刚", "5分钟前", "3小时前",
     * "2天前", or the date for anything older than 30 days.
     */
    public String twoDateDistanceOfDay(long time) {
        long millis = toMillis(time);
        long diff = Math.max(0, now - millis);
        long minutes = diff / 60_000;
        if (minutes < 1) {
            return "刚刚";
        }
        if (minutes < 60) {
            return minutes + "分钟前";
        }
        long hours = minutes / 60;
        if (hours < 24) {
            return hours + "小时前";
        }
        long days = hours / 24;
        if (days <= 30) {
            return days + "天前";
        }
        return format(millis, "yyyy-MM-dd");
    }

    /**
     * Whether a pop-up last shown at lastTime (seconds, as stored by the callers) is due again.
     * frequency is the number of units that must pass between two showings; unit is UNIT_DAY
     * (calendar days), UNIT_HOUR or UNIT_MINUTE. Never shown before, or a frequency that is empty,
     * not a number or 0 or less, means it is due.
     */
    public static boolean needShowAct(String lastTime, String frequency, int unit) {
        if (TextUtils.isEmpty(lastTime)) {
            return true;
        }
        long last;
        int count;
        try {
            last = toMillis(Long.parseLong(lastTime.trim()));
            count = TextUtils.isEmpty(frequency) ? 0 : Integer.parseInt(frequency.trim());
        } catch (NumberFormatException e) {
            return true;
        }
        if (count <= 0) {
            return true;
        }
        long current = System.currentTimeMillis();
        switch (unit) {
            case UNIT_HOUR:
                return current - last >= count * 3_600_000L;
            case UNIT_MINUTE:
                return current - last >= count * 60_000L;
            default:
                return (startOfDay(current) - startOfDay(last) + 43_200_000L) / 86_400_000L >= count;
        }
    }

    private static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * yyyy-MM-dd; callers also use it as a per-day key.
     */
    public static String formartTime(long time) {
        return format(toMillis(time), "yyyy-MM-dd");
    }

    /**
     * yyyy.MM.dd
     */
    public static String formartTime2(long time) {
        return format(toMillis(time), "yyyy.MM.dd");
    }

    /**
     * yyyy-MM-dd HH:mm:ss
     */
    public static String formartAppealTime(long time) {
        return format(toMillis(time), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * The ship date of a presale doll: "2024年05月01日", or "05月01日" without the year.
     */
    public static String formartPreSaleTime(long time, boolean withYear) {
        return format(toMillis(time), withYear ? "yyyy年MM月dd日" : "MM月dd日");
    }

    /**
     * MM-dd HH:mm
     */
    public static String formatTimeRecord(long time) {
        return format(toMillis(time), "MM-dd HH:mm");
    }

    public static String formatCustomTime(long time, String pattern) {
        return format(toMillis(time), pattern);
    }

    public static String convert(long time, String pattern) {
        return formatCustomTime(time, pattern);
    }

    /**
     * The expiry text for leftTime seconds remaining: "3天后过期", "5小时后过期" under a day,
     * "即将过期" under an hour.
     */
    public static String getDaysEnd(long leftTime) {
        if (leftTime >= 86_400) {
            return (leftTime + 86_399) / 86_400 + "天后过期";
        }
        if (leftTime >= 3_600) {
            return (leftTime + 3_599) / 3_600 + "小时后过期";
        }
        return "即将过期";
    }
}
