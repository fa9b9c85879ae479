package com.dorsavik.ukaka.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.Random;

public class FormatUtils {

    /**
     * 复制文字到剪切板
     */
    public static void copyText(Context context, String content) {
        ClipboardManager clipboardManager = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("Label", content);
        clipboardManager.setPrimaryClip(clipData);
    }

    public static String countdownDayForPiece(long countdown) {
        if(countdown<=0){
            return  "即将过期";

        }else{
            int surplus = (int) (Math.max(0,countdown)/86400);
            if (surplus==0) {
                return  "即将过期";
            } else {
                return  surplus + "天后过期";
            }
        }
    }

    /**
     * @param length 要生成几位
     */
    public static String getStringRandom(int length) {
        String val = "";
        Random random = new Random();
        for (int j = 0; j < length; j++) {
            String charOrNum = random.nextInt(2) % 2 == 0 ? "char" : "num";
            if ("char".equalsIgnoreCase(charOrNum)) {
                int choice = random.nextInt(2) % 2 == 0 ? 65 : 97;
                val += (char) (choice + random.nextInt(26));
            } else if ("num".equalsIgnoreCase(charOrNum)) {
                val += String.valueOf(random.nextInt(10));
            }
        }
        return val;
    }

    public static String transformToDate(long data) {
        return new java.text.SimpleDateFormat("yyyy.MM.dd HH:mm").format(data);
    }

    public static String transformToDatePointYMD(long data) {
        return new java.text.SimpleDateFormat("yyyy.MM.dd HH:mm:ss").format(data);
    }

    public static String transformToDateYMD(long data) {
        return new java.text.SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(data);
    }

    public static String transformToDateYMDDot(long data) {
        return new java.text.SimpleDateFormat("yyyy.MM.dd").format(data);
    }

    public static String transformToDateYMDHDot(long data) {
        return new java.text.SimpleDateFormat("yyyy.MM.dd HH:mm").format(data);
    }

    public static String transformToDateYMDHM(long data) {  //! yyyy-MM-dd HH:mm
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(data);
    }

    public static String transformToDateYMDHMS(long data) {  //! yyyy-MM-dd HH:mm:ss
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(data);
    }

    public static String transformToDateY_M_D(long data) {  //! yyyy-MM-dd
        return new java.text.SimpleDateFormat("yyyy-MM-dd").format(data);
    }

    public static CharSequence trimFrom(CharSequence sequence) {
        int start = 0;
        int last = sequence.length() - 1;
        int end = last;


        while ((end >= start) && isWhitespace(sequence.charAt(end))) {
            end--;
        }

        return sequence.subSequence(0, end + 1);

    }

    /**
     * 验证密码
     *
     * @return true/false
     */
    public static boolean verifyPassword(Context context, String password) {
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(context, "请输入6～16位的密码");
            return false;
        }

        if (password.length() < 6) {
            ToastUtil.showToast(context, "密码至少为6位");
            return false;
        }

        if (password.length() > 16) {
            ToastUtil.showToast(context, "密码不能超过16位");
            return false;
        }

        if (!password.matches("^([0-9]|[a-zA-Z]){6,16}$")) {
            ToastUtil.showToast(context, "密码格式不正确");
            return false;
        }

        return true;
    }

    /**
     * 验证手机号码
     *
     * @return true/false
     */
    public static boolean verifyPhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber))
            return false;

        return phoneNumber.matches("[1][0-9]\\d{9}");
    }

    public static String GloryTitle(int glory) {

        if (glory <= 5) {
            return "新手入坑";
        } else if (glory > 5 && glory <= 10) {
            return "初出茅庐";
        } else if (glory > 10 && glory <= 50) {
            return "登堂入室";
        } else if (glory > 50 && glory <= 100) {
            return "略有小成";
        } else if (glory > 100 && glory <= 200) {
            return "渐入佳境";
        } else if (glory > 200 && glory <= 300) {
            return "挤压群雄";
        } else if (glory > 300 && glory <= 400) {
            return "炉火纯青";
        } else if (glory > 400 && glory <= 500) {
            return "登峰造极";
        } else if (glory > 500 && glory <= 1000) {
            return "不败战神";
        } else {
            return "万王之王";
        }

    }

    public static boolean isWhitespace(char c) {
        switch (c) {
            case ' ':
            case '\u0085':
            case '\u1680':
            case '\u205f':
            case '\u3000':
            case '\u2028':
            case '\u2029':
            case '\t':
            case '\n':
            case '\u000b':
            case '\f':
            case '\r':
                return true;
            case '\u2007':
                return false;
            default:
                return c >= '\u2000' && c <= '\u200a';
        }
    }
}
