/*
 * Holds one trending-list response: a numeric code and message plus a data object that groups five
 * lists, one per source key (baidu, weibo, zhihu, douyin, bili). Each list has its own entry class
 * because each source sends a different set of keys. Every field is paired with a key name through
 * @JsonField and is read back through plain getters, while setters let code build or patch an
 * instance by hand. All fields are object types, so a field that is never set reads as null rather
 * than 0 or an empty list.
 */
package com.jalnezo.comm.widget.global.app.bean;

import java.util.List;

import unnamed.JsonField;

/**
 * 今日热榜 - Model
 */
public class AllInOneHotResp {

    /**
     * code is a boxed Integer, so compare it with equals or check it for null first, because
     * unboxing a null code throws NullPointerException.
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
     * Container for the per-source lists; each list can be null independently, so check every one
     * before iterating, even when another list is present.
     */
    public static class DataDTO {
        @JsonField("baidu")
        private List<BaiduDTO> baidu;
        @JsonField("weibo")
        private List<WeiboDTO> weibo;
        @JsonField("zhihu")
        private List<ZhihuDTO> zhihu;
        @JsonField("douyin")
        private List<DouyinDTO> douyin;
        @JsonField("bili")
        private List<BiliDTO> bili;

        /**
         * The getters hand back the stored list itself, so changes made through the returned list
         * are seen by later calls to the same getter.
         */
        public List<BaiduDTO> getBaidu() {
            return baidu;
        }

        public List<WeiboDTO> getWeibo() {
            return weibo;
        }

        public List<ZhihuDTO> getZhihu() {
            return zhihu;
        }

        public List<DouyinDTO> getDouyin() {
            return douyin;
        }

        public List<BiliDTO> getBili() {
            return bili;
        }

        public void setBaidu(List<BaiduDTO> baidu) {
            this.baidu = baidu;
        }

        public void setWeibo(List<WeiboDTO> weibo) {
            this.weibo = weibo;
        }

        public void setZhihu(List<ZhihuDTO> zhihu) {
            this.zhihu = zhihu;
        }

        public void setDouyin(List<DouyinDTO> douyin) {
            this.douyin = douyin;
        }

        public void setBili(List<BiliDTO> bili) {
            this.bili = bili;
        }

        /**
         * One entry of the baidu list; index and trend arrive as strings, so numeric ordering
         * needs parsing first, because a string compare puts "10" before "9".
         */
        public static class BaiduDTO {

            @JsonField("index")
            private String index;
            @JsonField("trend")
            private String trend;
            @JsonField("keyword")
            private String keyword;
            @JsonField("brief")
            private String brief;

            public String getIndex() {
                return index;
            }

            public String getTrend() {
                return trend;
            }

            public String getKeyword() {
                return keyword;
            }

            public String getBrief() {
                return brief;
            }

            public void setIndex(String index) {
                this.index = index;
            }

            public void setTrend(String trend) {
                this.trend = trend;
            }

            public void setKeyword(String keyword) {
                this.keyword = keyword;
            }

            public void setBrief(String brief) {
                this.brief = brief;
            }
        }

        /**
         * One entry of the weibo list; hotwordnum is kept as text, so any count that is shown or
         * sorted has to be parsed from it.
         */
        public static class WeiboDTO {

            @JsonField("hotword")
            private String hotword;
            @JsonField("hotwordnum")
            private String hotwordnum;
            @JsonField("hottag")
            private String hottag;

            public String getHotword() {
                return hotword;
            }

            public String getHotwordnum() {
                return hotwordnum;
            }

            public String getHottag() {
                return hottag;
            }

            public void setHotword(String hotword) {
                this.hotword = hotword;
            }

            public void setHotwordnum(String hotwordnum) {
                this.hotwordnum = hotwordnum;
            }

            public void setHottag(String hottag) {
                this.hottag = hottag;
            }
        }

        /**
         * One entry of the zhihu list, with the hot value stored as text next to a name and a url.
         */
        public static class ZhihuDTO {

            @JsonField("hot")
            private String hot;
            @JsonField("name")
            private String name;
            @JsonField("url")
            private String url;

            public String getHot() {
                return hot;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public void setHot(String hot) {
                this.hot = hot;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }

        /**
         * One entry of the douyin list; unlike the other sources, hotindex and label are Integer,
         * so they may be null and need a check before unboxing, while hothum stays a string.
         */
        public static class DouyinDTO {

            @JsonField("word")
            private String word;
            @JsonField("hotindex")
            private Integer hotindex;
            @JsonField("label")
            private Integer label;
            @JsonField("hothum")
            private String hothum;

            public String getWord() {
                return word;
            }

            public Integer getHotindex() {
                return hotindex;
            }

            public Integer getLabel() {
                return label;
            }

            public String getHothum() {
                return hothum;
            }

            public void setWord(String word) {
                this.word = word;
            }

            public void setHotindex(Integer hotindex) {
                this.hotindex = hotindex;
            }

            public void setLabel(Integer label) {
                this.label = label;
            }

            public void setHothum(String hothum) {
                this.hothum = hothum;
            }
        }

        /**
         * One entry of the bili list; name and showname come from separate keys and are stored
         * independently of each other.
         */
        public static class BiliDTO {

            @JsonField("name")
            private String name;
            @JsonField("showname")
            private String showname;
            @JsonField("url")
            private String url;

            public String getName() {
                return name;
            }

            public String getShowname() {
                return showname;
            }

            public String getUrl() {
                return url;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setShowname(String showname) {
                this.showname = showname;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
