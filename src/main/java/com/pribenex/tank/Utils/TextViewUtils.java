/*
 * Builds a SpannableString over the text, colours each non-overlapping match of up to two
 * substrings, and sets the result on the view in one call.
 */
package com.pribenex.tank.Utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

public class TextViewUtils {

    /**
     * Sets text on the view with every occurrence of highlight1 and highlight2 in color. An empty
     * highlight is skipped.
     */
    public static void setSpannable(TextView textView, String text, String highlight1, String highlight2, int color) {
        SpannableString spannable = new SpannableString(text);
        for (String highlight : new String[]{highlight1, highlight2}) {
            if (TextUtils.isEmpty(highlight)) {
                continue;
            }
            int start = text.indexOf(highlight);
            while (start >= 0) {
                spannable.setSpan(new ForegroundColorSpan(color), start, start + highlight.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Searching resumes after the match, so matches never overlap: highlighting "aa"
                // in "aaa" colours only the first two characters.
                start = text.indexOf(highlight, start + highlight.length());
            }
        }
        textView.setText(spannable);
    }
}
