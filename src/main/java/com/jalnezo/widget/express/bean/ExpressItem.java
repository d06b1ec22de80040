/*
 * Holds one parcel's user-given remark, exposed read-only.
 */
package com.jalnezo.widget.express.bean;

/** A parcel the express widget follows. */
public class ExpressItem {

    /** The user's name for the parcel. */
    private String remark;

    public String getRemark() {
        return remark;
    }
}
