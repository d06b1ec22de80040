/*
 * Holds one city's current weather, every value as a String, read and written through getters and
 * setters. Nothing here parses or checks a value, and a field nobody sets stays null.
 */
package com.jalnezo.comm.widget.global.app.bean;

/**
 * The current weather of one city, as the weather servers give it and the caches keep it: wea is
 * the condition text, wea_img its server's condition code.
 */
public class Weather {

    private String cityid;
    private String city;
    private String tem;
    private String wea;
    private String wea_img;
    private String win;
    private String air_level;

    public String getCityid() {
        return cityid;
    }

    public void setCityid(String cityid) {
        this.cityid = cityid;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getTem() {
        return tem;
    }

    public void setTem(String tem) {
        this.tem = tem;
    }

    public String getWea() {
        return wea;
    }

    public void setWea(String wea) {
        this.wea = wea;
    }

    public String getWea_img() {
        return wea_img;
    }

    public void setWea_img(String wea_img) {
        this.wea_img = wea_img;
    }

    public String getWin() {
        return win;
    }

    /**
     * win and air_level have getters only, so no code shown here fills them; each returns null
     * until its field is set.
     */
    public String getAir_level() {
        return air_level;
    }
}
