/*
 * Holds current weather as nested sections, built by ApiClient's deserializer and saved or
 * restored as plain JSON by StoreUtil.
 */
package com.zenvitro.skicentar.data.model;

public class Weather {

    public Units units;
    public Wind wind;
    public Atmosphere atmosphere;
    public Astronomy astronomy;
    public Condition condition;
    public long timeStamp;

    public class Units {
        public String temperature;
        public String distance;
        public String pressure;
        public String speed;
    }

    public class Wind {
        public String chill;
        public String direction;
        public String speed;
    }

    public class Atmosphere {
        public String humidity;
        public String pressure;
        public String rising;
        public String visibility;
    }

    public class Astronomy {
        public String sunrise;
        public String sunset;

    }

    /**
     * Condition keeps its code as an int and the temperature as text; the other sections store
     * their values as the strings the JSON carries.
     */
    public class Condition {
        public int code;
        public String temp;
    }
}
