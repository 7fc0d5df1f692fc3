/*
 * Forwards single calls to platform constructors, getters, setters and a layout method, so each
 * body is one expression with no logic of its own. No state is kept or shared between these
 * functions, and they can be called in any order. @JvmStatic lets Java callers reach them without
 * the object instance.
 */
package androidx.activity

import android.app.job.JobWorkItem
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.res.Configuration
import android.content.res.TypedArray
import android.hardware.camera2.params.OutputConfiguration
import android.media.session.MediaSession
import android.os.Bundle
import android.util.AttributeSet
import android.util.Size
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.coordinatorlayout.widget.CoordinatorLayout

/** Thin static wrappers around platform and library calls. */
object ComponentDialogApiModelOutline0 {
    /**
     * The body is empty, so a call has no effect.
     */
    @JvmStatic
    fun doNothing() {
    }

    @JvmStatic
    fun getBackInvokedDispatcher(dialog: ComponentDialog): OnBackInvokedDispatcher =
        dialog.onBackInvokedDispatcher

    /**
     * A null argument returns null, while a non-null object that is not an OnBackInvokedCallback
     * throws ClassCastException.
     */
    @JvmStatic
    fun toOnBackInvokedCallback(obj: Any?): OnBackInvokedCallback? = obj as OnBackInvokedCallback?

    @JvmStatic
    fun createMediaSession(
        context: Context,
        tag: String,
        sessionInfo: Bundle?,
    ): MediaSession = MediaSession(context, tag, sessionInfo)

    @JvmStatic
    fun <T> createOutputConfiguration(
        surfaceSize: Size,
        klass: Class<T>,
    ): OutputConfiguration = OutputConfiguration(surfaceSize, klass)

    /**
     * Returns an unbuilt builder; the caller must still set fields and call build.
     */
    @JvmStatic
    fun createShortcutInfoBuilder(context: Context, id: String): ShortcutInfo.Builder =
        ShortcutInfo.Builder(context, id)

    @JvmStatic
    fun createJobWorkItem(intent: Intent): JobWorkItem = JobWorkItem(intent)

    @JvmStatic
    fun setColorMode(
        configuration: Configuration,
        colorMode: Int,
    ) {
        // Mutates the caller's Configuration in place rather than a copy.
        configuration.colorMode = colorMode
    }

    @JvmStatic
    fun saveAttributeDataForStyleable(
        receiver: CoordinatorLayout,
        context: Context,
        styleable: IntArray,
        attrs: AttributeSet?,
        typedArray: TypedArray,
        defStyleAttr: Int,
        defStyleRes: Int,
    ) {
        // Passes every argument through unchanged, in the same order.
        receiver.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, defStyleAttr, defStyleRes)
    }
}
