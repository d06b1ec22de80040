/*
 * A vertical, centred LinearLayout whose children are rebuilt from a string array on each
 * setDataResource call. Every letter becomes a TextView whose tap reports its index and text to
 * the callback. The callback is read at tap time, so it may be set before or after the letters.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A column of letters; a tap on one goes to the callback. */
public class SideBar extends LinearLayout {

    public interface OnStrSelectCallBack {
        void onSelectStr(int index, String selectStr);
    }

    private OnStrSelectCallBack callBack;

    /**
     * Only the two-argument constructor exists, the one layout inflation uses.
     */
    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
    }

    /** Shows these letters, top to bottom. */
    public void setDataResource(String[] letters) {
        // Clears the old letters so a repeat call replaces them instead of appending.
        removeAllViews();
        for (int i = 0; i < letters.length; i++) {
            TextView letter = new TextView(getContext());
            letter.setText(letters[i]);
            letter.setGravity(Gravity.CENTER);
            // A per-iteration copy, because the lambda needs an effectively final index.
            int index = i;
            letter.setOnClickListener(v -> {
                // With no callback set, a tap does nothing.
                if (callBack != null) {
                    callBack.onSelectStr(index, letters[index]);
                }
            });
            // Full width, height fitted to the text.
            addView(letter, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnStrSelectCallBack(OnStrSelectCallBack callBack) {
        this.callBack = callBack;
    }
}
