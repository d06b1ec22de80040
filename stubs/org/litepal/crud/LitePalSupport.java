package org.litepal.crud;

/**
 * Stand-in for LitePal's table-row base class (the ORM is not served by any registry here). The
 * app's rows only extend it; nothing is saved or loaded.
 */
public class LitePalSupport {
}
