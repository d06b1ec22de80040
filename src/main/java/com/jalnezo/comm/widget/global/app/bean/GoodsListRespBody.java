/*
 * Holds one product-list response: a code, a message and a data object with three parts, extra,
 * forever and month. forever and month use the same six keys, so code that reads price, day count,
 * name and type works the same way for either. Each field is paired with a key through @JsonField
 * and read through getters. Nothing here validates values, so prices stay as the strings received.
 */
package com.jalnezo.comm.widget.global.app.bean;

import unnamed.JsonField;

/**
 * 接口响应 - 商品列表 - Model
 */
public class GoodsListRespBody {

    /**
     * code is a boxed Integer and is null when unset, so compare it with equals rather than
     * unboxing it.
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

    /**
     * Groups the three parts of the product data; any of them may be null independently of the
     * others.
     */
    public static class DataDTO {

        @JsonField("extra")
        private ExtraDTO extra;
        @JsonField("forever")
        private ForeverDTO forever;
        @JsonField("month")
        private MonthDTO month;

        public ExtraDTO getExtra() {
            return extra;
        }

        public ForeverDTO getForever() {
            return forever;
        }

        public MonthDTO getMonth() {
            return month;
        }

        public void setExtra(ExtraDTO extra) {
            this.extra = extra;
        }

        public void setForever(ForeverDTO forever) {
            this.forever = forever;
        }

        public void setMonth(MonthDTO month) {
            this.month = month;
        }

        public static class ExtraDTO {

            @JsonField("hw_pay")
            private Boolean hwPay;
            @JsonField("hw_pay_v4")
            private Boolean hwPayV4;

            public Boolean getHwPay() {
                return hwPayV4;
            }
        }

        /**
         * One product option; amount and originalPrice are strings, so a price such as "12.00"
         * needs parsing, for example with new BigDecimal("12.00"), before arithmetic, and
         * comparing prices as text puts "9.00" after "12.00".
         */
        public static class ForeverDTO {

            @JsonField("amount")
            private String amount;
            /**
             * day is a boxed Integer, so it is null when unset, and unboxing it then throws
             * NullPointerException.
             */
            @JsonField("day")
            private Integer day;
            @JsonField("name")
            private String name;
            /**
             * originalPrice sits beside amount; the difference between them is not computed in
             * this class.
             */
            @JsonField("original_price")
            private String originalPrice;
            /**
             * type and typeName are separate keys stored side by side; neither is derived from the
             * other here.
             */
            @JsonField("type")
            private String type;
            @JsonField("type_name")
            private String typeName;

            public String getAmount() {
                return amount;
            }

            public Integer getDay() {
                return day;
            }

            public String getName() {
                return name;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getType() {
                return type;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setDay(Integer day) {
                this.day = day;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }

        /**
         * Same six keys and types as ForeverDTO but kept as its own class, so changes to one class
         * do not carry over to the other.
         */
        public static class MonthDTO {

            @JsonField("amount")
            private String amount;
            @JsonField("day")
            private Integer day;
            @JsonField("name")
            private String name;
            @JsonField("original_price")
            private String originalPrice;
            @JsonField("type")
            private String type;
            @JsonField("type_name")
            private String typeName;

            public String getAmount() {
                return amount;
            }

            public Integer getDay() {
                return day;
            }

            public String getName() {
                return name;
            }

            public String getOriginalPrice() {
                return originalPrice;
            }

            public String getType() {
                return type;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setDay(Integer day) {
                this.day = day;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setOriginalPrice(String originalPrice) {
                this.originalPrice = originalPrice;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }
        }
    }
}
