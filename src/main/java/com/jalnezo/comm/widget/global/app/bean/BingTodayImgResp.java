/*
 * Holds one image-of-the-day response: a list of image entries and a tooltips object of text
 * values. Each field is paired with a key name through @JsonField and read back through getters,
 * while setters allow building a response by hand. Nothing here checks or converts values, so
 * dates stay as text and address parts stay as the strings received.
 */
package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

import unnamed.JsonField;

/**
 * 今日必应 - Model
 */
public class BingTodayImgResp {

    /**
     * tooltips and images are independent and either is null when unset; an empty images list has
     * no element at index 0, so get(0) throws IndexOutOfBoundsException.
     */
    @JsonField("tooltips")
    private TooltipsDTO tooltips;
    @JsonField("images")
    private List<ImagesDTO> images;

    public TooltipsDTO getTooltips() {
        return tooltips;
    }

    public List<ImagesDTO> getImages() {
        return images;
    }

    public void setTooltips(TooltipsDTO tooltips) {
        this.tooltips = tooltips;
    }

    public void setImages(List<ImagesDTO> images) {
        this.images = images;
    }

    /**
     * One image entry; the date fields are kept as strings, so comparing startdate with enddate as
     * text orders them correctly only while both share the same fixed-width format.
     */
    public static class ImagesDTO {

        @JsonField("startdate")
        private String startdate;
        @JsonField("fullstartdate")
        private String fullstartdate;
        @JsonField("enddate")
        private String enddate;
        /**
         * url and urlbase are stored separately and never combined in this class; any full address
         * has to be built by the caller.
         */
        @JsonField("url")
        private String url;
        @JsonField("urlbase")
        private String urlbase;
        @JsonField("copyright")
        private String copyright;
        @JsonField("copyrightlink")
        private String copyrightlink;
        @JsonField("title")
        private String title;
        @JsonField("quiz")
        private String quiz;
        /**
         * wp is a boxed Boolean, so an unset value is null and using getWp() directly in an if
         * condition throws; Boolean.TRUE.equals(getWp()) treats null as false.
         */
        @JsonField("wp")
        private Boolean wp;
        @JsonField("hsh")
        private String hsh;
        /**
         * drk, top and bot are boxed Integers that stay null when unset.
         */
        @JsonField("drk")
        private Integer drk;
        @JsonField("top")
        private Integer top;
        @JsonField("bot")
        private Integer bot;
        /**
         * hs has an unbounded element type, so elements come out as Object and must be cast by
         * whoever reads them, and only null can be added through the returned list.
         */
        @JsonField("hs")
        private List<?> hs;

        public String getStartdate() {
            return startdate;
        }

        public String getFullstartdate() {
            return fullstartdate;
        }

        public String getEnddate() {
            return enddate;
        }

        public String getUrl() {
            return url;
        }

        public String getUrlbase() {
            return urlbase;
        }

        public String getCopyright() {
            return copyright;
        }

        public String getCopyrightlink() {
            return copyrightlink;
        }

        public String getTitle() {
            return title;
        }

        public String getQuiz() {
            return quiz;
        }

        public Boolean getWp() {
            return wp;
        }

        public String getHsh() {
            return hsh;
        }

        public Integer getDrk() {
            return drk;
        }

        public Integer getTop() {
            return top;
        }

        public Integer getBot() {
            return bot;
        }

        public List<?> getHs() {
            return hs;
        }

        public void setStartdate(String startdate) {
            this.startdate = startdate;
        }

        public void setFullstartdate(String fullstartdate) {
            this.fullstartdate = fullstartdate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setUrlbase(String urlbase) {
            this.urlbase = urlbase;
        }

        public void setCopyright(String copyright) {
            this.copyright = copyright;
        }

        public void setCopyrightlink(String copyrightlink) {
            this.copyrightlink = copyrightlink;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setQuiz(String quiz) {
            this.quiz = quiz;
        }

        public void setWp(Boolean wp) {
            this.wp = wp;
        }

        public void setHsh(String hsh) {
            this.hsh = hsh;
        }

        public void setDrk(Integer drk) {
            this.drk = drk;
        }

        public void setTop(Integer top) {
            this.top = top;
        }

        public void setBot(Integer bot) {
            this.bot = bot;
        }

        public void setHs(List<?> hs) {
            this.hs = hs;
        }
    }

    /**
     * Five text values keyed loading, previous, next, walle and walls, each stored exactly as
     * received.
     */
    public static class TooltipsDTO {

        @JsonField("loading")
        private String loading;
        @JsonField("previous")
        private String previous;
        @JsonField("next")
        private String next;
        @JsonField("walle")
        private String walle;
        @JsonField("walls")
        private String walls;

        public String getLoading() {
            return loading;
        }

        public String getPrevious() {
            return previous;
        }

        public String getNext() {
            return next;
        }

        public String getWalle() {
            return walle;
        }

        public String getWalls() {
            return walls;
        }

        public void setLoading(String loading) {
            this.loading = loading;
        }

        public void setPrevious(String previous) {
            this.previous = previous;
        }

        public void setNext(String next) {
            this.next = next;
        }

        public void setWalle(String walle) {
            this.walle = walle;
        }

        public void setWalls(String walls) {
            this.walls = walls;
        }
    }
}
