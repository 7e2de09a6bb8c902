/*
 * Zero-argument callback whose branch field picks the work. Branch 0 sends a pair summary's pairId
 * to the sink, branch 1 sends a log status, and any other value runs a frame-reading loop over a
 * peer connection. The first constructor serves the sink cases, and the second fixes branch 2 with
 * a reader and a connection.
 */
package app.ui.screens;

import dev.trei.priviria.domain.LogStatus;
import dev.trei.priviria.domain.PairSummary;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0 {
    public final int branch;

    public final Object receiver;
    public final Object argument;

    /**
     * Branch must be 0 or 1 with a matching PairSummary or LogStatus argument; any other value
     * reaches the default case, whose casts expect a FrameReader and a PeerConnection.
     */
    public DeferredAction(int branch, functions.AnalyticsSink callback, Object argument) {
        this.branch = branch;
        this.receiver = callback;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        final base.Unit unit = base.Unit.INSTANCE;
        switch (this.branch) {
            case 0:
                ((functions.AnalyticsSink) this.receiver).invoke(((PairSummary) this.argument).pairId);
                return unit;
            case 1:
                ((functions.AnalyticsSink) this.receiver).invoke((LogStatus) this.argument);
                return unit;
            default:
                // Reads frames until the stream ends, then closes the connection with codes matching the outcome.
                final http2.PeerConnection taskRunner = (http2.PeerConnection) this.argument;
                final http2.FrameReader reader = (http2.FrameReader) this.receiver;
                try {
                    reader.readPreface(this);
                    // The loop body is empty because nextFrame does the work; it repeats until
                    // nextFrame returns false.
                    while (reader.nextFrame(false, this)) {
                    }
                } catch (IOException e) {
                    taskRunner.close(2, 2, e);
                    util.Closeables.closeQuietly(reader);
                    return unit;
                } catch (Throwable th) {
                    taskRunner.close(3, 3, null);
                    util.Closeables.closeQuietly(reader);
                    throw th;
                }
                taskRunner.close(1, 9, null);
                util.Closeables.closeQuietly(reader);
                return unit;
        }
    }

    public DeferredAction(http2.PeerConnection connection, http2.FrameReader reader) {
        this.branch = 2;
        this.argument = connection;
        this.receiver = reader;
    }
}
