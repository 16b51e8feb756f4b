/*
 * Holds one city name string, passed to the constructor and read back; the class has no setter.
 */
package com.lanlevio.auchandirect.main.myinformations.addresses.event;

public class OnUpdateCity {
    private String cityName;

    public OnUpdateCity(String cityName) {
        this.cityName = cityName;
    }

    public String getCityName() {
        return cityName;
    }
}
