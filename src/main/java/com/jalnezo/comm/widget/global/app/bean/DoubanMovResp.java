/*
 * Holds one movie-recommendation response: a code and message plus a single data object describing
 * one movie. Each field is paired with a snake_case key through @JsonField, such as mov_id for
 * movId, and read through getters, while setters allow building an instance by hand. Values are
 * stored as received, without checks.
 */
package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

import unnamed.JsonField;

/**
 * 豆瓣电影 - Model
 */
public class DoubanMovResp {

    /**
     * code is a boxed Integer, so it is null when unset, and unboxing it then throws
     * NullPointerException.
     */
    @JsonField("code")
    private Integer code;
    @JsonField("msg")
    private String msg;
    @JsonField("data")
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * One movie record; data holds a single object rather than a list, so each response carries
     * exactly one movie.
     */
    public static class DataDTO {

        @JsonField("mov_id")
        private String movId;
        @JsonField("mov_title")
        private String movTitle;
        @JsonField("mov_pic")
        private String movPic;
        /**
         * movRating is text while movYear is an Integer, so a rating such as "8.5" needs
         * Double.parseDouble before numeric use, and a missing year reads as null, not 0.
         */
        @JsonField("mov_rating")
        private String movRating;
        @JsonField("mov_year")
        private Integer movYear;
        @JsonField("mov_area")
        private String movArea;
        /**
         * movType holds several strings rather than one joined string; it may be null or empty.
         */
        @JsonField("mov_type")
        private List<String> movType;
        @JsonField("mov_intro")
        private String movIntro;
        @JsonField("mov_director")
        private String movDirector;
        /**
         * dailyWord and movText are plain strings stored beside the movie fields.
         */
        @JsonField("daily_word")
        private String dailyWord;
        /**
         * gettime is a boxed Integer, so it is limited to 2147483647 and is null when unset.
         */
        @JsonField("gettime")
        private Integer gettime;
        @JsonField("mov_link")
        private String movLink;
        @JsonField("mov_text")
        private String movText;

        public String getMovId() {
            return movId;
        }

        public String getMovTitle() {
            return movTitle;
        }

        public String getMovPic() {
            return movPic;
        }

        public String getMovRating() {
            return movRating;
        }

        public Integer getMovYear() {
            return movYear;
        }

        public String getMovArea() {
            return movArea;
        }

        public List<String> getMovType() {
            return movType;
        }

        public String getMovIntro() {
            return movIntro;
        }

        public String getMovDirector() {
            return movDirector;
        }

        public String getDailyWord() {
            return dailyWord;
        }

        public Integer getGettime() {
            return gettime;
        }

        public String getMovLink() {
            return movLink;
        }

        public String getMovText() {
            return movText;
        }

        public void setMovId(String movId) {
            this.movId = movId;
        }

        public void setMovTitle(String movTitle) {
            this.movTitle = movTitle;
        }

        public void setMovPic(String movPic) {
            this.movPic = movPic;
        }

        public void setMovRating(String movRating) {
            this.movRating = movRating;
        }

        public void setMovYear(Integer movYear) {
            this.movYear = movYear;
        }

        public void setMovArea(String movArea) {
            this.movArea = movArea;
        }

        public void setMovType(List<String> movType) {
            this.movType = movType;
        }

        public void setMovIntro(String movIntro) {
            this.movIntro = movIntro;
        }

        public void setMovDirector(String movDirector) {
            this.movDirector = movDirector;
        }

        public void setDailyWord(String dailyWord) {
            this.dailyWord = dailyWord;
        }

        public void setGettime(Integer gettime) {
            this.gettime = gettime;
        }

        public void setMovLink(String movLink) {
            this.movLink = movLink;
        }

        public void setMovText(String movText) {
            this.movText = movText;
        }
    }
}
