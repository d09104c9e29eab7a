/*
 * Wraps a completion handler as a list node tied to a Job. invoke forwards its argument to
 * onCompletion, which passes it to the handler, and then returns UnitMarker.INSTANCE. toString
 * gives the simple class name and hex address.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.Job;

public final class InvokeOnCompletion extends ListNodeItem<Job> {
    public final Function1<Throwable, UnitMarker> handler;

    public InvokeOnCompletion(Job job, Function1<? super Throwable, UnitMarker> handler) {
        super(job);
        Intrinsics.checkParameterIsNotNull(job, "job");
        Intrinsics.checkParameterIsNotNull(handler, "handler");
        this.handler = (Function1<Throwable, UnitMarker>) handler;
    }

    @Override
    public void onCompletion(Throwable exception) {

        this.handler.invoke(exception);
    }

    @Override
    public Object invoke(Object perameter) {
        // A non-Throwable argument fails this cast with ClassCastException, while null reaches the
        // handler as null.
        onCompletion((java.lang.Throwable)perameter);
        return UnitMarker.INSTANCE;
    }

    @Override
    public String toString() {
        return "InvokeOnCompletion[" + DebugStringsKt.getClassSimpleName(this) + '@' + DebugStringsKt.getHexAddress(this) + ']';
    }
}
