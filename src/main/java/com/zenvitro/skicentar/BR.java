/*
 * Assigns each listed name a distinct int id, counting up by one from 0 for _all to 15 for view in
 * alphabetical order of the names, so code can refer to these constants instead of bare numbers.
 */
package com.zenvitro.skicentar;

public class BR {
    public static final int _all = 0;

    public static final int article = 1;

    public static final int camera = 2;

    public static final int contact = 3;

    public static final int dataErrorType = 4;

    public static final int description = 5;

    public static final int error = 6;

    public static final int image = 7;

    public static final int introText = 8;

    public static final int lift = 9;

    public static final int message = 10;

    public static final int newsText = 11;

    public static final int object = 12;

    public static final int presenter = 13;

    public static final int skiLift = 14;

    public static final int view = 15;
}
