package com.zenvitro.skicentar.data.helper;

/**
 * Helper class for different ski lift type.
 */

public class SkiLiftType {
    /**
     * Plain int codes; no lookup exists, so unknown values pass through unchecked.
     */
    public static final int SKI = 1;
    public static final int TWO_SEATS = 2;
    public static final int SIX_SEATS = 3;
}
