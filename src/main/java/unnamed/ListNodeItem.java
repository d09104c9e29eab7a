package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.internal.LockFreeLinkedListNode;

/**
 * A handler node in a job's list (see LockFreeListHead), bound to the job it was registered on.
 */
public abstract class ListNodeItem<J extends Job> extends LockFreeLinkedListNode {
    public final J job;

    public ListNodeItem(J job) {
        this.job = job;
    }

    /**
     * Called with the completion cause, null when the job completed normally.
     */
    public abstract void onCompletion(Throwable cause);

    public abstract Object invoke(Object cause);
}
