package com.zenvitro.skicentar.data.helper;

/**
 * Helper class for different ski lift status.
 */

public class SkiLiftStatus {
    /**
     * Plain int codes; any value other than these two is left unhandled here.
     */
    public static final int OFFLINE = 0;
    public static final int ONLINE = 1;
}
