package app.coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/** The coroutine that launch starts: a failure goes to the context's exception handler. */
public class StandardCoroutine<T> extends AbstractCoroutine<T> {
    public StandardCoroutine(CoroutineContext context, boolean active) {
        super(context, true, active);
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}
