/*
 * Static helpers, each taking its receiver as the first argument, that read drawables, colors and
 * pixel dimensions from a Context's resources, wrap a string in a SpannableString carrying one
 * color or size span, and put a right compound drawable on a TextView. Each method checks its
 * receiver for null before doing anything else.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class TextExtensionsKt {
    public static final Drawable getResDrawable(Context context, int id) {
        Intrinsics.checkParameterIsNotNull(context, "$receiver");
        Drawable drawable = context.getResources().getDrawable(id);
        // A null lookup result throws here, naming the expression, so callers never receive null.
        Intrinsics.checkExpressionValueIsNotNull(drawable, "resources.getDrawable(id)");
        return drawable;
    }

    public static final int getResColor(Context context, int id) {
        Intrinsics.checkParameterIsNotNull(context, "$receiver");
        return context.getResources().getColor(id);
    }

    public static final int dimenPixelSize(Context context, int id) {
        Intrinsics.checkParameterIsNotNull(context, "$receiver");
        // Rounds the dimension to whole pixels for the current density, so 1.5 px gives 2.
        return context.getResources().getDimensionPixelSize(id);
    }

    public static final SpannableString withForegroundColor(String text, int color, int start, int end) {
        Intrinsics.checkParameterIsNotNull(text, "$receiver");
        SpannableString spannableString = new SpannableString(text);
        // Exclusive at both ends, so text inserted at either edge stays
        // uncolored. Start and end must satisfy 0 ≤ start ≤ end ≤ length, or setSpan throws.
        spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static final SpannableString withAbsoluteSize(String text, int size, int start, int end) {
        Intrinsics.checkParameterIsNotNull(text, "$receiver");
        SpannableString spannableString = new SpannableString(text);
        // The true flag reads size as density-independent pixels, so 16 becomes 16 times the
        // display density in pixels.
        spannableString.setSpan(new AbsoluteSizeSpan(size, true), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /** Sets the drawable at its intrinsic size as the text view's right compound drawable. */
    public static final void setRightDrawable(TextView textView, Drawable drawable) {
        Intrinsics.checkParameterIsNotNull(textView, "$receiver");
        Intrinsics.checkParameterIsNotNull(drawable, "drawable");
        // These bounds are needed because setCompoundDrawables draws with the drawable's existing
        // bounds.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // The nulls clear any left, top or bottom drawable already set.
        textView.setCompoundDrawables(null, null, drawable, null);
    }
}
