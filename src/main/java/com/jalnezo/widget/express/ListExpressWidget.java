/*
 * Reads and writes the express list widget's items under one key of a widget's config. readItems
 * copies the stored array into a new ArrayList, so callers may add or remove items before
 * writeItems stores the whole list back.
 */
package com.jalnezo.widget.express;

import com.jalnezo.widget.express.bean.ExpressItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.SerialWidgetConfig;

/** The express list widget's items, kept in order in that widget's config. */
public class ListExpressWidget {

    /** Config key of the items, a JSON array. */
    public static final String ITEMS = "express_items";

    public static List<ExpressItem> readItems(SerialWidgetConfig config) {
        return new ArrayList<>(Arrays.asList(config.get(ITEMS, ExpressItem[].class, new ExpressItem[0])));
    }

    public static void writeItems(SerialWidgetConfig config, List<ExpressItem> items) {
        config.put(ITEMS, items);
    }
}
