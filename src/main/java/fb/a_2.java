package fb;

import java.util.concurrent.CancellationException;

public final class a_2 extends CancellationException {
    /**
     * Transient, so the collector is left out if the exception is serialized.
     */
    public final transient Object o;

    public a_2(eb.i collector) {
        super("Flow was aborted, no more elements needed");
        this.o = collector;
    }

    // Used for control flow only, so no stack trace is captured.
    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }
}
