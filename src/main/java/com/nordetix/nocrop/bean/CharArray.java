/*
 * Measures a string's display width, counting each char below 0x80 as 1 and any other char as 2.
 * It returns the total width and a copy cut to a limit.
 */
package com.nordetix.nocrop.bean;

public class CharArray{
    int len;
    String subString;

    public int getLen(){
        return len;
    }

    public void setLen(int len){
        this.len = len;
    }

    public String getSubString(){
        return subString;
    }

    public void setSubString(String subString){
        this.subString = subString;
    }

    /**
     * Adds up the width of every char, keeping a char only while the running total stays within
     * num, and appends "..." if any char went past. The total only grows, so once a char is
     * dropped, all later chars are dropped too. For example, "ab中d" with num 3 gives totals 1, 2,
     * 4, 5, so len is 5 and subString is "ab...".
     */
    public static CharArray getLength(String value, int num){
        CharArray cn = new CharArray();
        StringBuffer sb = new StringBuffer();
        int valueLength = 0;
        boolean isCharOverNum = false;
        for (int i = 0; i < value.length(); i++){
            /* 获取一个字符 */
            String temp = value.substring(i, i + 1);
            /* 非ASCII字符按2计算长度 */
            valueLength += getSpecialCharLength(temp.toCharArray()[0]);
            if (valueLength <= num){
                sb.append(temp);
            } else{
                isCharOverNum = true;
            }
        }

        cn.len = valueLength;
        if (isCharOverNum){
            cn.subString = sb.append("...").toString();
        } else{
            cn.subString = sb.toString();
        }
        return cn;
    }

    private static int getSpecialCharLength(char c){
        return isLetter(c) ? 1 : 2;
    }

    /**
     * ch / 0x80 is 0 only for char values 0 to 127, which are the ASCII range.
     */
    private static boolean isLetter(char ch){
        int k = 0x80;
        return ch / k == 0 ? true : false;
    }
}
