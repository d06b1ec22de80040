/*
 * Sorts scheme items by their index letter, with '#' after every letter, and then by pinyin text
 * within a letter.
 */
package unnamed;

import com.jalnezo.comm.widget.global.activity.scheme.CustomSchemeActivity;

import java.util.Comparator;

/** Orders schemes by their letter, '#' last, then by their pinyin. */
public class PinyinComparator implements Comparator<CustomSchemeActivity.SchemeItem> {

    public static final PinyinComparator INSTANCE = new PinyinComparator();

    @Override
    public int compare(CustomSchemeActivity.SchemeItem a, CustomSchemeActivity.SchemeItem b) {
        if (a.letter != b.letter) {
            // For letters '#' and 'B' this returns 1, so the '#' item sorts last; for 'A' and 'B'
            // it falls to Character.compare, which returns a negative value.
            return a.letter == '#' ? 1 : b.letter == '#' ? -1 : Character.compare(a.letter, b.letter);
        }
        return a.pinyin.compareTo(b.pinyin);
    }
}
