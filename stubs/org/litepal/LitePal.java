package org.litepal;

import android.content.Context;

/**
 * Stand-in for the LitePal ORM, which no registry here serves. The app only initialises it; no
 * table is read or written.
 */
public class LitePal {

    /**
     * Ignores the context, which LitePal keeps for its database.
     */
    public static void initialize(Context context) {
    }
}
