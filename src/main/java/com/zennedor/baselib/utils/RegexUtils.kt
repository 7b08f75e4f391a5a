/*
 * Validates phone numbers, ID card numbers and email addresses against fixed patterns. It also
 * strips script blocks, style blocks, tags and whitespace from HTML, and masks or groups phone, ID
 * and bank card numbers for display. Every validator compiles its pattern on each call and needs
 * the whole string to match.
 */
package com.zennedor.baselib.utils

import android.text.TextUtils
import java.util.regex.Pattern

/**
 *  Regex 正则表达式
 *
 */
object RegexUtils{

    //手机号正则表达式
    val phone = "^((17[0-9])|(19[0-9])|(14[0-9])|(13[0-9])|(15[0-9])|(18[0-9])|(16[0-9]))\\d{8}\$";

    //身份证验证正则表达式
    val carID = "^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]\$";

    //身份证验证正则表达式2
    val carID2 = "^[1-9]\\d{5}\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{2}[0-9Xx]\$";

    //电子邮件验证正则表达式
    val email = "^\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*\$"

    /**
     * 验证手机号
     */
    fun isPhone(m: String): Boolean {
        val regex = Regex(phone);
        // Matches 11 digits that start with 13 to 19; for example, 13812345678 passes and
        // 12812345678 fails.
        return regex.matches(m);
    }

    /**
     * 验证手机号2
     */
    fun isPhone2(regex: String?, m: String): Boolean {
        // A null pattern falls back to phone, which makes this behave the same as isPhone.
        val regex = Regex(regex ?: phone);
        return regex.matches(m);
    }

    /**
     * 验证身份证号
     */
    fun isCarID(m: String): Boolean {
        val regex = Regex(carID);
        // Needs 18 characters: six digits not starting with 0, a year beginning 18, 19, 2 or 3, a
        // month from 01 to 12, a day, three digits, and then a digit or X/x.
        return regex.matches(m);
    }

    /**
     * 验证身份证号2
     */
    fun isCarID2(m: String): Boolean {
        val regex = Regex(carID2);
        // Needs 15 characters: six digits, a two-digit year, month, day, two digits, and then a
        // digit or X/x.
        return regex.matches(m);
    }

    /**
     * 验证Email
     */
    fun isEmail(m: String): Boolean {
        val regex = Regex(email);
        return regex.matches(m);
    }

    val REGEX_SCRIPT = "]*?>[\\s\\S]*?<\\/script>";
    val REGEX_HTML = "<[^>]+>";
    val REGEX_STYLE = "]*?>[\\s\\S]*?<\\/style>";
    val REGEX_SPACE = "\\s*|\t|\r|\n";//定义一些特殊字符的正则表达式 如：\r|\n|\t空格等   

    /**
     * 过滤抓取到的html的js、css、以及换行制表等标签
     */
    fun replaceHtml(m: String?): String {
        if (TextUtils.isEmpty(m)) return "";
        val scriptPattern = Pattern.compile(REGEX_SCRIPT, Pattern.CASE_INSENSITIVE);
        // Script and style blocks are removed before tags, because stripping the tags first would
        // leave the contents of those blocks in the text.
        var matcher = scriptPattern.matcher(m!!);
        //过滤script标签
        var htmlStr = matcher.replaceAll("");

        val stylePattern = Pattern.compile(REGEX_STYLE, Pattern.CASE_INSENSITIVE);
        matcher = stylePattern.matcher(htmlStr);
        //过滤style标签
        htmlStr = matcher.replaceAll("");

        val htmlPattern = Pattern.compile(REGEX_HTML, Pattern.CASE_INSENSITIVE);
        matcher = htmlPattern.matcher(htmlStr);
        //过滤html标签
        htmlStr = matcher.replaceAll("");

        val spacePattern = Pattern.compile(REGEX_SPACE, Pattern.CASE_INSENSITIVE);
        // Removes all whitespace, including spaces between words; for example, "<p>a b</p>" ends
        // up as "ab".
        matcher = spacePattern.matcher(htmlStr);
        //过滤空格回车标签
        htmlStr = matcher.replaceAll("");

        return htmlStr;//返回文本字符串   
    }

    /**
     * 脱敏手机号
     */
    fun regexPhone(phone:String?):String{
        if(TextUtils.isEmpty(phone))return "";
        // Replaces indices 3 to 6, so 13812345678 becomes 138****5678.
        return phone!!.replaceRange(3, 7, "****");
    }

    /**
     * 脱敏身份证号
     */
    fun regexCardNo(no:String?):String{
        if(TextUtils.isEmpty(no) || (no?.length ?: 0) < 15)return "";
        // Inputs shorter than 15 characters return an empty string. Otherwise indices 3 to 11
        // become nine stars, so an 18-character ID keeps its first three and last six characters.
        return no!!.replaceRange(3, 12, "*********");
    }

    /**
     * 银行卡分段
     */
    fun regexBankNum(str:String?):String{
        var data = "";
        if(str != null && !TextUtils.isEmpty(str)){
            var size = str.length;
            for (i in 0 until size) {
                // A space follows every fourth character, so 12345678 gives "1234 5678 " with a
                // trailing space.
                if(i % 4 == 3){
                    data +=  str[i].toString() + " ";
                }else{
                    data += str[i];
                }
            }
        }
        // Null or empty input returns an empty string.
        return data;
    }

}
