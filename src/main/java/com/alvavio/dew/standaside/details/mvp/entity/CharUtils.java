/*
 * Builds a random string of exactly len characters when len is positive, and returns an empty
 * string when len is zero or negative. Each position first picks uppercase, lowercase or digit
 * with equal chance.
 */
package com.alvavio.dew.standaside.details.mvp.entity;

import java.util.Random;

public class CharUtils {

    public static String getRandomString(int len) {
        Random r = new Random();
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < len; i++)
            switch (r.nextInt(3)) {
                case 0:
                    // r.nextInt(26) lies in [0, 25], so the code is 65 to 90,
                    // 'A' to 'Z'.
                    sb.append(String.valueOf((char) (r.nextInt(26) + 65)));// 产生大写字母
                    break;
                case 1:
                    // r.nextInt(26) lies in [0, 25], so the code is 97 to 122, 'a' to 'z'.
                    sb.append(String.valueOf((char) (r.nextInt(26) + 97)));// 产生小写字母
                    break;
                case 2:
                    // nextInt(10) gives 0 to 9, and valueOf(int) turns it into a single digit
                    // character.
                    sb.append(String.valueOf(new Random().nextInt(10)));// 产生数字
                    break;
                // nextInt(3) only returns 0, 1 or 2, so this branch is never taken and adds
                // nothing.
                default:
                    break;
            }
        return sb.toString();
    }

}
