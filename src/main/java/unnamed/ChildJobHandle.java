/*
 * A kotlinx Job that also accepts a ParentJob through attachChild.
 */
package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.ParentJob;

public interface ChildJobHandle extends Job {
    void attachChild(ParentJob parentJob);
}
