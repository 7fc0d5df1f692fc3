/*
 * Static helpers, all named m and told apart only by their parameter lists, that each forward one
 * call to an Android media, web-tracing or view API. None of them holds state, so they can be
 * called in any order.
 */
package androidx.tracing;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.MediaParser;
import android.util.AttributeSet;
import android.webkit.TracingConfig;

import androidx.viewpager2.widget.ViewPager2;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    public static int m(MediaParser.InputReader inputReader, byte[] buffer, int offset, int length) throws java.io.IOException {
        // Returns the count of bytes read, or -1 at end of input.
        return inputReader.read(buffer, offset, length);
    }

    public static long m(MediaParser.InputReader inputReader) {
        // Returns -1 when the length is unknown.
        return inputReader.getLength();
    }

    public static MediaParser.InputReader m(Object obj) {
        // A null argument passes through unchanged; any other object that is not an InputReader
        // throws ClassCastException.
        return (MediaParser.InputReader) obj;
    }

    public static TracingConfig.Builder m() {
        // Each call returns a new builder.
        return new TracingConfig.Builder();
    }

    public static void m(ViewPager2 viewPager2, Context context, int[] styleableAttrs, AttributeSet attributeSet, TypedArray typedArray, int defStyleAttr, int defStyleRes) {
        // The view has no return value to pass back, so this returns nothing.
        viewPager2.saveAttributeDataForStyleable(context, styleableAttrs, attributeSet, typedArray, defStyleAttr, defStyleRes);
    }
}
