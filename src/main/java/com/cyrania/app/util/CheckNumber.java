/*
 * Static validators and formatters for phone numbers, passwords, nicknames, real names and ID
 * numbers, plus a bank-card grouper and a width counter. Most checks are one regex match; the name
 * and width methods first replace each character in a fixed list of Unicode ranges with a
 * two-character placeholder, so such a character counts as two toward length limits.
 */
package com.cyrania.app.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckNumber {
    /**
    * @param   phoneNumber     需要验证的手机号码
    * */
    public static boolean checkPhoneNumber(String phoneNumber){
        boolean flag = false;
        // Only the length is checked: any 11-character string passes, digits or not, and null
        // input throws.
        switch (phoneNumber.length()){
            case 11://大陆
                flag = true;
                break;
            default:
                break;
        }
        return flag;
    }

    /**
     * @param   phoneNumber     需要验证的手机号码
     * @param   countryCode     需要验证的国家代码，未知代码不做校验
     * */
    public static boolean checkPhoneNumber(String phoneNumber, String countryCode){
        // Starts true so an unknown country code passes unchecked; known codes compare length
        // only, e.g. "852" with "12345678" gives true, with 11 characters false.
        boolean flag = true;
        switch (countryCode){
            case "86"://大陆
                flag = phoneNumber.length()==11 ? true : false;
                break;
            case "852"://香港
                flag = phoneNumber.length()==8 ? true : false;
                break;
            case "853"://澳门
                flag = phoneNumber.length()==8 ? true : false;
                break;
            case "886"://台湾
                flag = phoneNumber.length()==10 ? true : false;
                break;
            default:
                break;
        }
        return flag;
    }

    /*登录密码*/
    /**
     *  判断是否为密码段密码(不能单一字符，6-20位数字字母或者特殊字符的组合)
     * */
    public static boolean passwordValid(String password){
        // The lookaheads reject text that is all digits, all letters or all listed symbols; the
        // body then allows 6 to 20 digits, letters and listed symbols, so "abc123" passes and
        // "123456" fails.
        String regex = "(?!^\\d+$)(?!^[a-zA-Z]+$)(?!^[`~!@#$%^*()\\-_+=|{}':;',\\[\\].<>/?]+$)^[\\da-zA-Z`~!@#$%^*()\\-_+=|{}':;',\\[\\].<>/?]{6,20}$";
        return password.matches(regex);
    }

    /*交易密码*/
    /**
     *  判断是否为交易密码(不能单一字符，不能纯数字，不能单一特殊字符，8-20位数字字母或者特殊字符的组合)
     * */
    public static boolean payPasswordValid(String payPassword){
        // Same rule as passwordValid with an 8-to-20 length range.
        String regex = "(?!^\\d+$)(?!^[a-zA-Z]+$)(?!^[`~!@#$%^*()\\-_+=|{}':;',\\[\\].<>/?]+$)^[\\da-zA-Z`~!@#$%^*()\\-_+=|{}':;',\\[\\].<>/?]{8,20}$";
        return payPassword.matches(regex);
    }

    /**
     * 只能输入数字加字母，不能是全数字或者全是字母
     * */
    public static boolean passwordCheck(String password){
        // Any characters except line breaks, 6 to 20 of them, but not only digits, only letters or
        // only non-alphanumerics.
        String regex = "^(?![\\d]+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$).{6,20}$";
        return password.matches(regex);
    }

    /**
     * @param str
     * 动态验证是否为数字(可小数)
     */
    public static boolean isNumber(String str)
    {
        // Null or empty gives false. The pattern needs a leading digit, then an optional dot and
        // digits, so "12", "12." and "1.5" pass while ".5" and "-1" fail.
        if(TextUtils.isEmpty(str)) return false;
        java.util.regex.Pattern pattern = java.util.regex.Pattern.compile("[0-9]+\\.?[0-9]*");
        java.util.regex.Matcher match=pattern.matcher(str);
        if(match.matches()==false)
        {
            return false;
        }
        else
        {
            return true;
        }
    }


    /**
     * Gives 0 when the string is empty or starts with a non-digit.
     */
    public static int getNumberForText(String str) {
        int num = 0;
        for(int j=0;j < str.length();j++){
            char strChar = str.charAt(j);
            if(Character.isDigit(strChar)){
                // Only the leading digits are read; the first non-digit ends the loop, so "12ab"
                // gives 12.
                num = num * 10 + Integer.parseInt(""+strChar);
            }else{
                break;
            }
        }
        return num;
    }

    /**
     * 中文按两个字符计，只能中英文数字下划线且不能只全部是数字
     * @param nickname
     * @return 匹配返回true
     */
    public static boolean checkNickname(String nickname){
        //替换中文
        Pattern p = Pattern.compile("[\u3400-\u4DB5\u4E00-\u9FA5\u9FA6-\u9FBB\uF900-\uFA2D\uFA30-\uFA6A\uFA70-\uFAD9\u2E80-\u2EFF\u31C0-\u31EF\u2F00-\u2FDF\u2FF0-\u2FFF\u3040-\u309F\u30A0-\u30FF\u31F0-\u31FF\uAC00-\uD7AF\u1100-\u11FF\u3130-\u318F\u4DC0-\u4DFF\uA000-\uA48F\uA490-\uA4CF\u3200-\u32FF]");
        // Each character in the listed ranges becomes "__", so two such characters plus "ab" give
        // a 6-character string for the check below.
        Matcher m = p.matcher(nickname);
        String nickname2 = m.replaceAll("__");//将所有的中文替换为 __

        //验证是否只有字母、数字、下划线且不能全部为数字
        Pattern p2 = Pattern.compile("^(?!\\d*$)[\\w-]{4,20}$");
        Matcher m2 = p2.matcher(nickname2);

        return m2.matches();
    }
    /**
     * @param realName
     * @return 只能是英文或中文 不能含数字
     */
    public static boolean checkRealName(String realName){
        //替换中文
        Pattern p = Pattern.compile("[\u3400-\u4DB5\u4E00-\u9FA5\u9FA6-\u9FBB\uF900-\uFA2D\uFA30-\uFA6A\uFA70-\uFAD9\u2E80-\u2EFF\u31C0-\u31EF\u2F00-\u2FDF\u2FF0-\u2FFF\u3040-\u309F\u30A0-\u30FF\u31F0-\u31FF\uAC00-\uD7AF\u1100-\u11FF\u3130-\u318F\u4DC0-\u4DFF\uA000-\uA48F\uA490-\uA4CF\u3200-\u32FF]");
        Matcher m = p.matcher(realName);
        // Listed characters become "AA" so they satisfy the letters-only pattern and count double:
        // two of them give "AAAA" and pass, one gives "AA" and fails.
        String realName2 = m.replaceAll("AA");//将所有的中文替换为 AA

        //验证是否只有字母
        Pattern p2 = Pattern.compile("^[a-zA-Z]{4,20}$");
        Matcher m2 = p2.matcher(realName2);

        return m2.matches();
    }

    //验证身份证是否合法
    public static boolean checkIdentity(String id){
        // Checks shape only, 18 characters: six digits not starting with 0, a year starting 1-9, a
        // month 01-12, a day field, three digits, then a digit or X/x; no checksum is computed.
        String regex = "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X|x)$";
        return id.matches(regex);
    }

    //转换银行卡号，格式 ** **** 其余位
    public static String parseCardNumber(String c){
        StringBuffer number = new StringBuffer();
        // Null or input of 6 or fewer characters gives an empty string; "1234567890" becomes "12
        // 3456 7890".
        if (c!=null){
            if (c.length()>6){
                number.append(c.substring(0,2));
                number.append(" ");
                number.append(c.substring(2,6));
                number.append(" ");
                number.append(c.substring(6,c.length()));
            }
        }
        return number.toString();
    }

    /**
     * Display width with listed characters counted as two, e.g. "ab" plus one such character gives
     * 4.
     */
    public static int parseStringLength(String str){
        Pattern p = Pattern.compile("[\u3400-\u4DB5\u4E00-\u9FA5\u9FA6-\u9FBB\uF900-\uFA2D\uFA30-\uFA6A\uFA70-\uFAD9\u2E80-\u2EFF\u31C0-\u31EF\u2F00-\u2FDF\u2FF0-\u2FFF\u3040-\u309F\u30A0-\u30FF\u31F0-\u31FF\uAC00-\uD7AF\u1100-\u11FF\u3130-\u318F\u4DC0-\u4DFF\uA000-\uA48F\uA490-\uA4CF\u3200-\u32FF]");
        Matcher m = p.matcher(str);
        String str2 = m.replaceAll("__");//将所有的中文替换为 __
        return str2.length();
    }

    /**
     * 验证支付密码
     * */
    public static boolean checkPayPwd(String pwd){
        // Same rule as checkLoginPwd with an 8-to-20 range; any whitespace character fails the
        // match.
        String regex = "^(?![\\d]+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$)([^\\s]){8,20}$";
        return pwd.matches(regex);
    }

    /**
     * 验证登录密码
     * */
    public static boolean checkLoginPwd(String pwd){
        // 6 to 20 non-whitespace characters, not only digits, only letters or only other symbols:
        // "abc!!!" passes, "!!!!!!" fails.
        String regex = "^(?![\\d]+$)(?![a-zA-Z]+$)(?![^\\da-zA-Z]+$)([^\\s]){6,20}$";
        return pwd.matches(regex);
    }


}
