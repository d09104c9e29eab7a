package unnamed;

import android.os.Looper;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class OnceMainThreadTask implements Disposable {
    public final AtomicBoolean started = new AtomicBoolean();

    // Runs performWork() only the first time, always on the main thread.
    @Override
    public final void dispose() {
        // compareAndSet lets only the first caller through, even across threads. Later calls do
        // nothing.
        if (this.started.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                performWork();
            } else {
                // Off the main thread the work is posted, so dispose returns before performWork
                // runs.
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        OnceMainThreadTask.this.performWork();
                    }
                });
            }
        }
    }

    public final boolean isDisposed() {
        return this.started.get();
    }

    public abstract void performWork();
}
