/*
 * Turns Chinese text into one upper-case, toneless pinyin string using pinyin4j, with a format
 * built fresh on each call.
 */
package unnamed;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

import java.util.Locale;

/** Chinese text as pinyin. */
public class PinyinUtils {

    /** Each Chinese character as its pinyin without tones, other characters kept; upper case. */
    public static String toPinyin(String text) {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        // WITH_V writes ü as 'v', so the pinyin part needs no special letter.
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        try {
            // The empty separator joins syllables directly, and the true flag keeps non-Chinese
            // characters. The final upper-casing also covers those kept characters, and
            // Locale.ROOT keeps the result independent of the device locale.
            return PinyinHelper.toHanYuPinyinString(text, format, "", true).toUpperCase(Locale.ROOT);
        } catch (BadHanyuPinyinOutputFormatCombination e) {
            // The format is fixed, so the checked exception is rethrown as unchecked instead of
            // being passed on to callers.
            throw new IllegalStateException(e);
        }
    }
}
