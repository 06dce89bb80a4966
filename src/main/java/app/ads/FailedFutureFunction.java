package app.ads;

/** Turns any failure into a result completed with {@code null}. */
public final class FailedFutureFunction implements RecoveryFunction {

    /**
     * The class holds no state, so one shared instance serves every caller.
     */
    public static final FailedFutureFunction INSTANCE = new FailedFutureFunction();

    /**
     * Every failure yields the same null result, which callers cannot tell apart from a real null.
     */
    @Override
    public final PendingResult recover(Object t) {
        Throwable failure = (Throwable) t;
        return FutureUtil.immediate((Object) null);
    }
}
