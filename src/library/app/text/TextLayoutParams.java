/*
 * Value object describing how text is laid out: a TextPaint plus text direction, line-break
 * strategy and hyphenation frequency. It is built either from those four parts or from a platform
 * PrecomputedText.Params. equals and hashCode look at the paint's settings (size, scale, skew,
 * letter spacing, flags, locales, typeface, elegant height) rather than its identity, so two
 * separate paints configured alike give equal params.
 */
package app.text;

import android.os.Build;
import android.os.LocaleList;
import android.text.PrecomputedText;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

import compat.TextLayoutCompat;

import java.util.Objects;

public final class TextLayoutParams {
    public final TextPaint textPaint;
    public final TextDirectionHeuristic textDirection;
    public final int breakStrategy;
    public final int hyphenationFrequency;

    public TextLayoutParams(TextPaint textPaint, TextDirectionHeuristic textDirection, int breakStrategy, int hyphenationFrequency) {
        if (Build.VERSION.SDK_INT >= 29) {
            // The built params are not kept; only the builder calls are made
            TextLayoutCompat.buildParams(TextLayoutCompat.newParamsBuilder(textPaint).setBreakStrategy(breakStrategy).setHyphenationFrequency(hyphenationFrequency).setTextDirection(textDirection));
        }
        this.textPaint = textPaint;
        this.textDirection = textDirection;
        this.breakStrategy = breakStrategy;
        this.hyphenationFrequency = hyphenationFrequency;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextLayoutParams)) {
            return false;
        }
        TextLayoutParams textLayoutParams = (TextLayoutParams) obj;
        // The two integer fields are compared first, so a mismatch returns before any paint getter
        // is called.
        if (this.breakStrategy != textLayoutParams.breakStrategy || this.hyphenationFrequency != textLayoutParams.hyphenationFrequency) {
            return false;
        }
        TextPaint textPaint = this.textPaint;
        // Font feature settings go through TextUtils.equals, which treats two nulls as equal; the
        // float getters use exact ==, so even a tiny size or spacing difference makes the params
        // unequal.
        if (textPaint.getTextSize() != textLayoutParams.textPaint.getTextSize() || textPaint.getTextScaleX() != textLayoutParams.textPaint.getTextScaleX() || textPaint.getTextSkewX() != textLayoutParams.textPaint.getTextSkewX() || textPaint.getLetterSpacing() != textLayoutParams.textPaint.getLetterSpacing() || !TextUtils.equals(textPaint.getFontFeatureSettings(), textLayoutParams.textPaint.getFontFeatureSettings()) || textPaint.getFlags() != textLayoutParams.textPaint.getFlags() || textPaint.isElegantTextHeight() != textLayoutParams.textPaint.isElegantTextHeight()) {
            return false;
        }
        LocaleList textLocales = textPaint.getTextLocales();
        LocaleList textLocales2 = textLayoutParams.textPaint.getTextLocales();
        if (!textLocales.equals(textLocales2)) {
            return false;
        }
        // The typeface check is null-guarded and uses equals, while the text direction heuristic
        // is compared by reference.
        return (textPaint.getTypeface() == null ? textLayoutParams.textPaint.getTypeface() == null : textPaint.getTypeface().equals(textLayoutParams.textPaint.getTypeface())) && this.textDirection == textLayoutParams.textDirection;
    }

    @Override
    public final int hashCode() {
        // Hashes the same paint fields equals checks except font feature settings; leaving one out
        // keeps the contract, since params equal under equals still produce the same hash.
        return Objects.hash(Float.valueOf(this.textPaint.getTextSize()), Float.valueOf(this.textPaint.getTextScaleX()), Float.valueOf(this.textPaint.getTextSkewX()), Float.valueOf(this.textPaint.getLetterSpacing()), Integer.valueOf(this.textPaint.getFlags()), this.textPaint.getTextLocales(), this.textPaint.getTypeface(), Boolean.valueOf(this.textPaint.isElegantTextHeight()), this.textDirection, Integer.valueOf(this.breakStrategy), Integer.valueOf(this.hyphenationFrequency));
    }

    @Override
    public final String toString() {
        TextPaint textPaint = this.textPaint;
        // Also prints font variation settings, which neither equals nor hashCode compares.
        return "{textSize=" + textPaint.getTextSize() + ", textScaleX=" + textPaint.getTextScaleX() + ", textSkewX=" + textPaint.getTextSkewX() + ", letterSpacing=" + textPaint.getLetterSpacing() + ", elegantTextHeight=" + textPaint.isElegantTextHeight() + ", textLocale=" + textPaint.getTextLocales() + ", typeface=" + textPaint.getTypeface() + ", variationSettings=" + textPaint.getFontVariationSettings() + ", textDir=" + this.textDirection + ", breakStrategy=" + this.breakStrategy + ", hyphenationFrequency=" + this.hyphenationFrequency + "}";
    }

    /**
     * Takes the paint, direction, break strategy and hyphenation frequency straight from the
     * platform params, with no API-level branch like the other constructor.
     */
    public TextLayoutParams(PrecomputedText.Params params) {
        TextPaint textPaint = params.getTextPaint();
        this.textPaint = textPaint;
        this.textDirection = params.getTextDirection();
        this.breakStrategy = params.getBreakStrategy();
        this.hyphenationFrequency = params.getHyphenationFrequency();
    }
}
