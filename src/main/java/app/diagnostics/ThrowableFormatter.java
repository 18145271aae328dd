/*
 * Formats a Throwable as text by wrapping it in a TraceNode and handing it to TraceRenderer.render
 * with the renderer's own captions, indent, line separator and circular marker.
 */
package app.diagnostics;

import hooks.RenderHook;
import trace.TraceNode;
import trace.TraceRenderer;

import java.util.Collections;
import java.util.IdentityHashMap;

public final class ThrowableFormatter {
    public static final int DEFAULT_MODE = 0;

    static {
        // Runs at class load, before any format call can reach the renderer.
        TraceRenderer.hook = new RenderHook();
    }

    public static String format(final Throwable t) {
        final TraceNode filter = new TraceNode(t, Collections.newSetFromMap(new IdentityHashMap<>()));

        return TraceRenderer.render(
                filter,
                "",
                false,
                false,
                TraceRenderer.causeCaption,
                TraceRenderer.suppressedCaption,
                TraceRenderer.indent,
                TraceRenderer.lineSeparator,
                TraceRenderer.circularMarker);
    }
}
