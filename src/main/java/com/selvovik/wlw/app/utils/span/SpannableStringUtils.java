/*
 * Builds styled text one piece at a time. getBuilder starts the first piece. setForegroundColor
 * and setClickSpan mark the current piece, append closes it and starts the next one, and create
 * closes the last piece and returns the whole text. flush clears the color and click settings
 * after applying them, so a style never carries over to the next piece.
 */
package com.selvovik.wlw.app.utils.span;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.ColorInt;

/**
 * Builds a text piece by piece: each setter styles the piece given by the last getBuilder/append.
 */
public class SpannableStringUtils {

    /**
     * The styles built here need nothing from the context.
     */
    public SpannableStringUtils(Context context) {
    }

    public Builder getBuilder(CharSequence text) {
        return new Builder(text);
    }

    public static class Builder {

        /**
         * Gathers the finished pieces. create returns this same object, so a second create call
         * returns it again without adding a new piece.
         */
        private final SpannableStringBuilder builder = new SpannableStringBuilder();
        /**
         * The piece not yet written, or null once it has been flushed.
         */
        private CharSequence text;
        private boolean hasForegroundColor;
        private int foregroundColor;
        private ClickableSpan clickSpan;

        private Builder(CharSequence text) {
            this.text = text;
        }

        /**
         * Closes the current piece and starts a new one.
         */
        public Builder append(CharSequence text) {
            flush();
            this.text = text;
            return this;
        }

        public Builder setForegroundColor(@ColorInt int color) {
            this.foregroundColor = color;
            this.hasForegroundColor = true;
            return this;
        }

        /**
         * The text view showing the result needs a LinkMovementMethod for the click to work.
         */
        public Builder setClickSpan(ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        public SpannableStringBuilder create() {
            flush();
            return builder;
        }

        private void flush() {
            // Guards against flushing twice, as when create follows append(null) or create is
            // called again.
            if (text == null) {
                return;
            }
            // Example: getBuilder("Agree to ").append("terms").setClickSpan(span).create() writes
            // "Agree to " at 0 to 9 with no style, then "terms" at 9 to 14 with the click span.
            // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge outside the span.
            int start = builder.length();
            builder.append(text);
            int end = builder.length();
            if (hasForegroundColor) {
                builder.setSpan(new ForegroundColorSpan(foregroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (clickSpan != null) {
                builder.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            text = null;
            hasForegroundColor = false;
            clickSpan = null;
        }
    }
}
