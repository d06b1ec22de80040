/*
 * Message-board response model: a code, a message and a data object with pickNick, pickUserMsg,
 * selfUserMsg and selfSendCount. Fields are paired with keys through @JsonField and read through
 * getters.
 */
package com.jalnezo.comm.widget.global.app.bean;

import unnamed.JsonField;

/**
 * 网络请求对应的Model类
 */
public class MessageBoardGetResp {

    /**
     * code is a boxed Integer and is null when unset.
     */
    @JsonField("code")
    private Integer code;
    @JsonField("data")
    private DataDTO data;
    @JsonField("msg")
    private String msg;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public static class DataDTO {

        @JsonField("pickNick")
        private String pickNick;
        /**
         * selfSendCount is a boxed Integer, so it reads as null, not 0, when unset; check it
         * before unboxing or doing arithmetic such as selfSendCount + 1.
         */
        @JsonField("selfSendCount")
        private Integer selfSendCount;
        @JsonField("pickUserMsg")
        private String pickUserMsg;
        @JsonField("selfUserMsg")
        private String selfUserMsg;

        public String getPickNick() {
            return pickNick;
        }

        public Integer getSelfSendCount() {
            return selfSendCount;
        }

        public String getPickUserMsg() {
            return pickUserMsg;
        }

        public String getSelfUserMsg() {
            return selfUserMsg;
        }

        public void setPickNick(String pickNick) {
            this.pickNick = pickNick;
        }

        public void setSelfSendCount(Integer selfSendCount) {
            this.selfSendCount = selfSendCount;
        }

        public void setPickUserMsg(String pickUserMsg) {
            this.pickUserMsg = pickUserMsg;
        }

        public void setSelfUserMsg(String selfUserMsg) {
            this.selfUserMsg = selfUserMsg;
        }
    }
}
