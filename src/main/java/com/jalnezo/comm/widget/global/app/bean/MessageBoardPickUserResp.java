/*
 * Response model holding a code, a message and a data object that carries one nick string, each
 * paired with a key through @JsonField.
 */
package com.jalnezo.comm.widget.global.app.bean;

import unnamed.JsonField;

/**
 * 网络请求对应的Model类
 */
public class MessageBoardPickUserResp {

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

        @JsonField("nick")
        private String nick;

        public String getNick() {
            return nick;
        }

        /**
         * Returns this so calls can be chained, for example new DataDTO().setNick("a").getNick()
         * gives "a".
         */
        public DataDTO setNick(String nick) {
            this.nick = nick;
            return this;
        }
    }
}
