package com.google.android.exoplayer2.upstream;

import android.os.Handler;

import com.google.android.exoplayer2.util.Assertions;

import java.util.concurrent.CopyOnWriteArrayList;

public interface BandwidthMeter {

  /** Listener of {@link BandwidthMeter} events. */
  interface EventListener {

    void onBandwidthSample(int timeMs, long totalBytes, long bitrateEstimate);

    /** Event dispatcher which allows listener registration. */
    final class EventDispatcher {

      public final CopyOnWriteArrayList<HandlerAndListener> a;

      /** Creates event dispatcher. */
      public EventDispatcher() {
        a = new CopyOnWriteArrayList<>();
      }

      /**
       * Registers a listener, dropping any earlier registration of the same listener first.
       *
       * @param handler A handler for the thread on which the listener should be invoked.
       * @param listener The listener.
       */
      public void b(Handler handler, EventListener listener) {
        Assertions.e(handler);
        Assertions.e(listener);
        // Removing first keeps at most one entry per listener, so registering the same listener
        // twice does not double its samples.
        d(listener);
        a.add(new HandlerAndListener(handler, listener));
      }

      /**
       * Removes a listener and marks its entries released so they receive no further samples.
       *
       * @param listener The listener to unregister.
       */
      public void d(EventListener listener) {
        // CopyOnWriteArrayList iterates a snapshot, so removing inside this loop does not throw.
        // Listeners match by identity, not equals.
        for (HandlerAndListener handlerAndListener : a) {
          if (HandlerAndListener.a(handlerAndListener) == listener) {
            // A dispatch still walking an older snapshot can reach this entry; the flag stops it
            // posting to a removed listener.
            handlerAndListener.d();
            a.remove(handlerAndListener);
          }
        }
      }

      /** Posts a bandwidth sample to every registered listener that has not been released. */
      public void c(int timeMs, long byteCount, long bitrateEstimate) {
        for (HandlerAndListener handlerAndListener : a) {
          if (!HandlerAndListener.b(handlerAndListener)) {
            // The listener runs on its registered handler's thread, with the values captured when
            // posted.
            HandlerAndListener.c(handlerAndListener)
                .post(() -> {
                  if (!HandlerAndListener.b(handlerAndListener)) {
                    HandlerAndListener.a(handlerAndListener).onBandwidthSample(timeMs, byteCount, bitrateEstimate);
                  }
                });
          }
        }
      }

      /**
       * Pairs a listener with the handler it is called on. c starts false and is set only by d(),
       * never cleared.
       */
      public static final class HandlerAndListener {

        public final Handler a;
        public final EventListener b;

        /** Whether this entry was released. */
        public boolean c;

        public HandlerAndListener(Handler a, EventListener b) {
          this.a = a;
          this.b = b;
        }

        public static EventListener a(HandlerAndListener handlerAndListener) {
          return handlerAndListener.b;
        }

        public static boolean b(HandlerAndListener handlerAndListener) {
          return handlerAndListener.c;
        }

        public static Handler c(HandlerAndListener handlerAndListener) {
          return handlerAndListener.a;
        }

        public void d() {
          c = true;
        }
      }

    }
  }

  long getBitrateEstimate();

  long a();

  TransferListener c();

  void f(Handler eventHandler, EventListener eventListener);

  void d(EventListener eventListener);
}
