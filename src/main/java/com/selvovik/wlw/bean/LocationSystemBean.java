/*
 * Mutable, serializable holder for a latitude/longitude pair and a city name. It is filled either
 * by the three-argument constructor or by the no-argument constructor followed by the setters.
 */
package com.selvovik.wlw.bean;

import java.io.Serializable;

public class LocationSystemBean implements Serializable {
    /**
     * Both doubles default to 0.0, so a bean that was never set reads as position 0.0, 0.0.
     */
    private double latitude,longitude;
    private String locationCity;


    public double getLatitude() {
        return latitude;
    }


    public String getLocationCity() {
        return locationCity;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLocationCity(String locationCity) {
        this.locationCity = locationCity;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        // The city is quoted but the numbers are not, and a null city prints as 'null'.
        return "LocationSystemBean{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", locationCity='" + locationCity + '\'' +
                '}';
    }

    public LocationSystemBean(double latitude, double longitude, String locationCity) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.locationCity = locationCity;
    }
    public LocationSystemBean() {

    }
}
