package unnamed;

import io.reactivex.internal.operators.flowable.FlowableGroupBy.GroupBySubscriber;
import io.reactivex.processors.UnicastProcessor;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;

/**
 * The buffer of one group (see GroupEmitter): holds the values the parent hands in until the single
 * subscriber of the group requests them. Cancelling the group tells the parent to drop its key.
 */
public final class GroupState<T, K> implements Publisher<T> {
   public final UnicastProcessor<T> buffer;

   public GroupState(int bufferSize, final GroupBySubscriber<?, K, T> parent, final K key, boolean delayError) {
      this.buffer = UnicastProcessor.create(bufferSize, new Runnable() {
         @Override
         public void run() {
            parent.cancel(key);
         }
      }, delayError);
   }

   @Override
   public void subscribe(Subscriber<? super T> subscriber) {
      this.buffer.subscribe(subscriber);
   }

   public void onNext(T value) {
      this.buffer.onNext(value);
   }

   public void onError(Throwable error) {
      this.buffer.onError(error);
   }

   public void onComplete() {
      this.buffer.onComplete();
   }
}
