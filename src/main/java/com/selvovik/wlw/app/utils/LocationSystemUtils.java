/*
 * Gets one device location fix from the platform LocationManager and reports it, with its city
 * from reverse geocoding, to a listener. The caller sets the listener, calls startLocation, and
 * calls onRelease when done. One inner listener receives updates from whichever provider was
 * picked. The first nonzero fix is reported and stops updates, while a disabled or out-of-service
 * provider reports failure instead.
 */
package com.selvovik.wlw.app.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.orhanobut.logger.Logger;

import com.selvovik.wlw.bean.LocationSystemBean;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LocationSystemUtils {
    /**
     * Reverse geocoding asks for at most one address.
     */
    private static final int MAX_RESULTS = 1;
    private android.app.Activity activity;
    private android.location.LocationManager mLocationManager;
    private OnLocationResultListener resultListener;

    /**
     * One instance serves both provider requests and every removeUpdates call, so removal always
     * targets the registered listener, even when GPS was used.
     */
    private MyLocationListener mNetworkLocationListener = new MyLocationListener("network");
    /**
     * Sets the minimum time between updates in ms; 0 asks for updates as often as the provider
     * gives them.
     */
    private long time = 0;

    public LocationSystemUtils(android.app.Activity activity) {
        this.activity = activity;
    }

    public interface OnLocationResultListener {
        void OnLocationSuccess(LocationSystemBean data);

        void OnLocationFail();
    }

    @SuppressLint("MissingPermission")
    public void startLocation() {
        mLocationManager = (android.location.LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        Logger.e("系统==location==开始定位");
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            if (mLocationManager.getProvider(android.location.LocationManager.NETWORK_PROVIDER) != null) {
                //time参数表示时间间隔，distance表示位置间隔
                Logger.e("系统==location==网络定位");
                mLocationManager.requestLocationUpdates(android.location.LocationManager.NETWORK_PROVIDER, time, 0, mNetworkLocationListener);
            } else if (mLocationManager.getProvider(android.location.LocationManager.GPS_PROVIDER) != null) {
                Logger.e("location==GPS定位");
                mLocationManager.requestLocationUpdates(android.location.LocationManager.GPS_PROVIDER, time, 0, mNetworkLocationListener);
            } else {
                Logger.e("系统==location==定位失败");
                Toast.makeText(activity, "定位失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Logger.e("系统==location==没有权限");
        }
    }

    /**
     * Because of the null check, a second call or a call before startLocation does nothing.
     */
    public void onRelease() {
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mNetworkLocationListener);
            mLocationManager = null;
        }
    }

    public void setOnLocationResultListener(OnLocationResultListener resultListener) {
        this.resultListener = resultListener;
    }

    private class MyLocationListener implements android.location.LocationListener {
        String mProvider;
        Location mLastLocation;
        /**
         * Stays false until the first nonzero fix. Losing the provider resets it, so a later fix
         * is reported again.
         */
        boolean mValid = false;

        public MyLocationListener(String provider) {
            Logger.e("系统==location==MyLocationListener");
            mProvider = provider;
            mLastLocation = new Location(mProvider);
        }

        @Override
        public void onLocationChanged(Location location) {
            Logger.e("系统==location==" + mProvider + "Location" + "  latitude = " + location.getLatitude() + " longitude = " + location.getLongitude());
            // A fix at exactly 0,0 is ignored and does not mark the listener valid.
            if (location.getLatitude() == 0.0d && location.getLongitude() == 0.0d) {
                return;
            } else {
                // 只在第一次有效定位时回调结果并停止监听
                if (mValid == false) {
                    Logger.e("系统==location==" + mProvider + "成功只显示一次---" + "  latitude = " + location.getLatitude() + " longitude = " + location.getLongitude());
                    getLocationInfo(location);
                    // The manager is null if onRelease already ran. mValid, set below, keeps any
                    // further callback from reporting a second time.
                    if (mLocationManager != null) {
                        mLocationManager.removeUpdates(mNetworkLocationListener);
                    }
                }

            }
            mLastLocation.set(location);
            mValid = true;
        }

        @Override
        public void onProviderDisabled(String provider) {
            Logger.e("系统==location==定位-22-不可用");
            // Resets validity and reports failure, so a fix arriving after the provider returns is
            // delivered anew.
            mValid = false;
            if (resultListener != null) {
                resultListener.OnLocationFail();
            }
        }

        @Override
        public void onProviderEnabled(String provider) {
            Logger.e("系统==location==定位-11-" + provider);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle bundle) {
            Logger.e("系统==location==" + "provider = " + provider + ", status = " + status);
            // Only the two outage statuses count as failure; AVAILABLE passes through the switch
            // untouched.
            switch (status) {
                case android.location.LocationProvider.OUT_OF_SERVICE:
                case android.location.LocationProvider.TEMPORARILY_UNAVAILABLE:
                    Logger.e("系统==location==定位-33-不可用");
                    mValid = false;
                    if (resultListener != null) {
                        resultListener.OnLocationFail();
                    }
                    break;
            }
        }
    }

    private void getLocationInfo(Location location) {
        if (null != location) {
            double latitude = location.getLatitude();
            double longitude = location.getLongitude();
            // Geocoding is a blocking call made inline. With no address the city stays an empty
            // string, though getLocality itself may return null.
            Address address = getAddress(location.getLatitude(), location.getLongitude());
            String locationCity = "";
            if (address != null) {
                locationCity = address.getLocality();
            }
            //数据
            LocationSystemBean data = new LocationSystemBean(latitude, longitude, locationCity);
            Logger.e("系统==location==定位成功--数据=" + data.toString());
            if (resultListener != null) {
                resultListener.OnLocationSuccess(data);
            }
        }
    }

    /**
     * Returns the first address for the coordinates, or null when the geocoder finds none or
     * throws IOException.
     */
    public Address getAddress(double latitude, double longitude) {
        Geocoder gc = new Geocoder(activity, Locale.getDefault());
        List<Address> addresses = null;
        Address address = null;
        try {
            addresses = gc.getFromLocation(latitude, longitude, MAX_RESULTS);

            if (addresses != null && addresses.size() > 0) {
                address = addresses.get(0);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return address;
    }


}
