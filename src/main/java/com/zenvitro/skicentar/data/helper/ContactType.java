package com.zenvitro.skicentar.data.helper;

/**
 * Helper class for different contact type.
 */

public class ContactType {
    /**
     * Plain int codes with no lookup, so an unknown value passes through unchecked.
     */
    public static final int PHONE = 1;
    public static final int EMAIL = 2;
    public static final int WEB = 3;
}
