/*
 * One keyed group produced by an RxJava groupBy, forwarding everything to a single GroupState.
 * Subscribers attach through subscribeActual. onNext, onError and onComplete push values and
 * terminal signals into that same state. create builds the state from the buffer size, parent
 * subscriber, key and delay-error flag.
 */
package unnamed;

import io.reactivex.flowables.GroupedFlowable;
import io.reactivex.internal.operators.flowable.FlowableGroupBy.GroupBySubscriber;

import org.reactivestreams.Subscriber;

public final class GroupEmitter<K, T> extends GroupedFlowable<K, T> {
   public final GroupState<T, K> state;

   public GroupEmitter(K key, GroupState<T, K> state) {
      super(key);
      this.state = state;
   }

   public static <T, K> GroupEmitter<K, T> create(K key, int bufferSize, GroupBySubscriber<?, K, T> parent, boolean delayError) {
      return new GroupEmitter<>(key, new GroupState<>(bufferSize, parent, key, delayError));
   }

   @Override
   protected void subscribeActual(Subscriber<? super T> subscriber) {
      this.state.subscribe(subscriber);
   }

   public void onComplete() {
      this.state.onComplete();
   }

   public void onError(Throwable error) {
      this.state.onError(error);
   }

   public void onNext(T value) {
      this.state.onNext(value);
   }
}
