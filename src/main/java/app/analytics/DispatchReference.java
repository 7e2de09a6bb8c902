package app.analytics;

import crash.IssueClient;
import dev.trei.priviria.observability.ClientIssuePayload;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** A function reference as the compiler writes one; kind 3 is the suspending IssueClient::post. */
public final class DispatchReference extends FunctionReferenceImpl implements Function2 {
    private final int kind;

    public DispatchReference(int arity, Object receiver, Class<?> owner, String name, String signature, int flags, int kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            default:
                return ((IssueClient) receiver).post((ClientIssuePayload) p1, (Continuation<? super kotlin.Unit>) p2);
        }
    }
}
