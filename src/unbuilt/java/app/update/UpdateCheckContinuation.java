/*
 * A continuation frame for UpdateInstaller.checkForUpdate. When resumed, it stores the result in
 * data, sets the sign bit of continuationState, and calls checkForUpdate again with itself. A
 * suspended marker is passed straight back; any other value is wrapped in Result.
 */
package app.update;

import n5.Result;
import r5.Continuation;
import s5.CoroutineSingletons;
import t5.ContinuationImpl;

public final class UpdateCheckContinuation extends ContinuationImpl {
    public Object data;
    public int continuationState;
    public final UpdateInstaller updater;

    public UpdateCheckContinuation(UpdateInstaller updater, Continuation completion) {
        super(completion);
        this.updater = updater;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.data = result;
        this.continuationState |= Integer.MIN_VALUE;
        Object outcome = this.updater.checkForUpdate(null, this);
        return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
    }
}
