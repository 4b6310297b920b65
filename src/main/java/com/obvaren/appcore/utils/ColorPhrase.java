/*
 * Built with from, configured with withSeparator and innerColor, then rendered by format. format
 * copies pattern once into a new spannable and leaves the pattern unchanged.
 */
package com.obvaren.appcore.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Colours the parts of a text that sit between a separator pair, e.g. "Pay {10} yuan" with the
 * separator "{}" shows "Pay 10 yuan" with "10" in the inner colour. The separators are removed.
 */
public class ColorPhrase {

    private CharSequence pattern;
    private char leftSeparator = '{';
    private char rightSeparator = '}';
    private int innerColor;

    private ColorPhrase(CharSequence pattern) {
        this.pattern = pattern;
    }

    public static ColorPhrase from(CharSequence pattern) {
        return new ColorPhrase(pattern);
    }

    public static ColorPhrase from(Context context, int patternResourceId) {
        return from(context.getText(patternResourceId));
    }

    /**
     * separator holds two characters: the opening one and the closing one.
     */
    public ColorPhrase withSeparator(String separator) {
        // The separator needs at least two characters, since charAt throws otherwise. Any further
        // characters are ignored.
        leftSeparator = separator.charAt(0);
        rightSeparator = separator.charAt(1);
        return this;
    }

    public ColorPhrase innerColor(int color) {
        innerColor = color;
        return this;
    }

    public CharSequence format() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        int innerStart = -1;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            // Only an opening separator outside a pair counts. A second opening separator inside a
            // pair is kept as text, and so is a closing separator with no opening one. An opening
            // separator that is never closed leaves its text uncoloured.
            if (c == leftSeparator && innerStart < 0) {
                innerStart = builder.length();
            } else if (c == rightSeparator && innerStart >= 0) {
                // The span covers the text appended since the opening separator, and "{}" yields
                // an empty span. EXCLUSIVE_EXCLUSIVE keeps text inserted later at the span's edges
                // uncoloured.
                builder.setSpan(new ForegroundColorSpan(innerColor), innerStart, builder.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                innerStart = -1;
            } else {
                builder.append(c);
            }
        }
        return builder;
    }
}
