/*
 * Single-value enum, so every background style choice resolves to DEFAULT.
 */
package unnamed;

/** How a background is drawn; there is one style. */
public enum BackgroundStyle {
    DEFAULT
}
