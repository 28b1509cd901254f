/*
 * Maps each location category to a fixed int code, and back again by a linear search over the
 * constants.
 */
package com.zenvitro.skicentar.data.helper;

/**
 * Helper class for different object type.
 */

public enum ObjectType {
    HOTELS(1), FOOD(2), SKI_RENT(3), SKI_SCHOOL(4), PARKING(5), WC(6), CASH_DESK(7), POST_OFFICE(8);

    private final int value;

    public int getValue() {
        return value;
    }

    ObjectType(int value) {

        this.value = value;
    }

    public static ObjectType getObjectType(int type) {
        for (ObjectType objectType : ObjectType.values()) {
            if (objectType.getValue() == type)
                return objectType;
        }
        // Returns null for a code with no constant, such as 0 or 9, so callers must check before
        // use.
        return null;
    }
}
