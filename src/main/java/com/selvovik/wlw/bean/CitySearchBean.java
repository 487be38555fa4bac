/*
 * A read-only search hit holding an area code and three levels of name: province, city and county.
 * Any of the three names may be empty.
 */
package com.selvovik.wlw.bean;

/**
 * A place found by keyword; the most precise non-empty name is shown.
 */
public class CitySearchBean {
    private String adcode;
    private String provinceName;
    private String cityName;
    private String countyName;

    public String getAdcode() {
        return adcode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getCountyName() {
        return countyName;
    }
}
