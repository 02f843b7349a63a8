/*
 * Tracks the cart countdown as a process-wide singleton. The remaining seconds come from server
 * cart info fetched by requestSync, or from direct handleTimerUpdate calls. startTimer records a
 * monotonic start time, and the mTicker runnable reposts itself every second. Each tick sends
 * onTick to the registered listeners, plus onTimerNotify once the notification threshold is
 * reached. Once less than one second remains, the ticker stops and listeners receive
 * onTimerStopped. A dismissed flag in SharedPreferences suppresses shouldShow-gated notifications
 * until reset clears it.
 */
package de.draveria.android.domain;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import de.greenrobot.event.EventBus;
import de.draveria.android.data.entities.CartInfoEntity;
import de.draveria.android.presentation.activities.ShoppingCartActivity;
import de.draveria.android.presentation.fragments.TimerNotificationDialogFragment;
import de.draveria.android.retrofit.RetrofitClient;
import de.draveria.android.transport.CartInfoResponseEvent;
import de.draveria.android.transport.TimeResetEvent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CartTimerManager {
  private static final String TIMER_PREFS = "de.draveria.android.domain.TIMER_PREFS";
  private static final String DISMISSED_KEY =
      "de.draveria.android.domain.TIMER_DISMISSED_KEY";

  // don't hammer the cart info request more than once every minute
  private static final int EXPIRY_PERIOD = 60 * 1000;

  @Nullable private static CartTimerManager instance;
  @NonNull private final Context mContext;
  @NonNull private final List<TimerListener> mListeners;
  private final Handler mTimerHandler = new Handler();
  private int mCartItems = 0;
  private long mMillisLeft = 0L;
  private long mStartTime = 0L;
  private boolean mTimerIsRunning = false;
  private boolean mCanRestore;
  /**
   * Wall-clock time of the last sync request. Zero lets the next requestSync pass the throttle,
   * and every stop path except stopTimer on an idle timer resets it to zero.
   */
  private static long lastExecuted;
  /**
   * Threshold in seconds at or below which notifications can fire. onCartInfo overwrites it with
   * the server's value.
   */
  private int mNotificationTime = 120;
  private static SharedPreferences mSharedPreferences;
  private static Call<CartInfoEntity> cartInfoEntityCall;

  @NonNull
  public static CartTimerManager get(@NonNull final Context context) {
    if (instance == null) {
      instance = new CartTimerManager(context.getApplicationContext());
    }
    //noinspection ConstantConditions
    mSharedPreferences = context.getSharedPreferences(TIMER_PREFS, 0);
    return instance;
  }

  private CartTimerManager(@NonNull Context context) {
    mContext = context;
    mListeners = new ArrayList<>();
  }

  public boolean canRestore() {
    return mCanRestore;
  }

  /**
   * Fires exactly at the threshold second even if dismissed; below the threshold it fires on every
   * tick while shouldShow holds. Example: with a threshold of 120, tick 120 always notifies, and
   * tick 119 notifies only when the flag is not dismissed and no dialog or cart listener is
   * present.
   */
  private boolean canTriggerTimerNotify(final int timeInSeconds) {
    return timeInSeconds == mNotificationTime
        || (timeInSeconds < mNotificationTime && shouldShow());
  }

  public void addListener(@NonNull TimerListener listener) {
    mListeners.add(listener);
    // A listener added late is told at once that the timer is running, with the current item
    // count, instead of waiting for a later start.
    if (mTimerIsRunning) {
      listener.onTimerStarted(mCartItems);
    }
  }

  private long getMillisRemaining() {
    // elapsedRealtime ignores wall-clock changes. Example: 90000 ms left, started 30500 ms ago,
    // gives 59500; a negative result is clamped to zero.
    final long timeElapsed = SystemClock.elapsedRealtime() - mStartTime;
    final long timeRemaining = mMillisLeft - timeElapsed;
    return (timeRemaining >= 0 ? timeRemaining : 0L);
  }

  private void onCartInfo(@Nullable CartInfoEntity cartInfoEntity) {
    // A null body or missing metadata leaves all timer state unchanged.
    if (cartInfoEntity != null && cartInfoEntity.metadata != null) {
      // The threshold is updated before handleTimerUpdate so that its reset comparison uses the
      // server's value.
      mNotificationTime = cartInfoEntity.metadata.notificationTime;
      handleTimerUpdate(
          cartInfoEntity.metadata.timerSecondsLeft,
          cartInfoEntity.metadata.totalItems,
          cartInfoEntity.metadata.canRestoreCart);
      mCanRestore = cartInfoEntity.metadata.canRestoreCart;
    }
  }

  public void handleTimerUpdate(
      final int seconds, final int cartItems, final boolean canRestore) {
    mCanRestore = canRestore;
    // A countdown above the threshold clears the dismissed flag and posts a TimeResetEvent, so
    // notifications can fire again when the threshold is reached.
    if (seconds > mNotificationTime) {
      reset();
    }
    mCartItems = cartItems;
    // The timer runs only with positive seconds and at least one item. Otherwise a restorable cart
    // stops and notifies listeners if it was running, while a non-restorable cart halts the ticker
    // silently.
    if ((seconds > 0 && mCartItems > 0)) {
      startTimer(seconds);
    } else if (canRestore) {
      stopTimer();
    } else {
      stopTimerTicker();
    }
  }

  public void requestSync() {
    // When throttled and the cart is restorable, the timer is stopped and listeners are notified
    // even if it was not running.
    if (canExecute()) {
      lastExecuted = System.currentTimeMillis();
      cartInfoEntityCall =
          RetrofitClient.getInterface(mContext).cartInfo();
      cartInfoEntityCall.enqueue(
          new Callback<CartInfoEntity>() {
            @Override
            public void onResponse(
                @NonNull Call<CartInfoEntity> call,
                @NonNull Response<CartInfoEntity> response) {
              // Responses to a cancelled call are dropped. Otherwise the body, which may be null,
              // is posted on the EventBus before the local timer state is updated.
              if (!call.isCanceled()) {
                EventBus.getDefault().post(new CartInfoResponseEvent(response.body()));
                onCartInfo(response.body());
              }
            }

            // Failures are ignored. lastExecuted was already set, so the next attempt waits out
            // the one-minute window.
            @Override
            public void onFailure(
                @NonNull Call<CartInfoEntity> call, @NonNull Throwable throwable) {
            }
          });
    } else if (mCanRestore) {
      stopTimerInternal();
    }
  }

  private boolean canExecute() {
    long period =  System.currentTimeMillis() - lastExecuted;
    boolean expired =  period >= EXPIRY_PERIOD;
    // A request may start only when no call exists or the last one has been executed, and
    // EXPIRY_PERIOD ms have passed. Example: after a sync at time t, a call at t+30000 is refused.
    return (cartInfoEntityCall == null || cartInfoEntityCall.isExecuted()) && expired;
  }

  public void removeListener(TimerListener listener) {
    mListeners.remove(listener);
  }

  private void startTimer(final int seconds) {
    mStartTime = SystemClock.elapsedRealtime();
    // Every call refreshes the start time and remaining millis. Listeners and the ticker start
    // only on the change to running, so repeated updates adjust the countdown without adding a
    // second tick chain.
    mMillisLeft = seconds * 1000L;
    if (!mTimerIsRunning) {
      mTimerIsRunning = true;
      for (TimerListener listener : mListeners) {
        listener.onTimerStarted(mCartItems);
      }
      mTicker.run();
    }
  }

  public void stopTimer() {
    if (mTimerIsRunning) {
      stopTimerInternal();
    }
  }

  /**
   * Halts ticking without notifying listeners, unlike stopTimerInternal.
   */
  public void stopTimerTicker() {
    lastExecuted = 0;
    if (mTimerIsRunning) {
      mTimerIsRunning = false;
      mTimerHandler.removeCallbacks(mTicker);
    }
  }

  public void startTimerTicker() {
    if (!mTimerIsRunning) {
      mTimerIsRunning = true;
      // Resumes ticking after one second from the existing start time and remaining millis,
      // without sending onTimerStarted.
      mTimerHandler.postDelayed(mTicker, 1000);
    }
  }

  private void stopTimerInternal() {
    lastExecuted = 0;
    mTimerIsRunning = false;
    mTimerHandler.removeCallbacks(mTicker);
    for (TimerListener listener : mListeners) {
      listener.onTimerStopped();
    }
  }

  public boolean canShowNotification() {
    // With no countdown set, getSecondsLeft is zero, so this returns true.
    return getSecondsLeft() <= mNotificationTime;
  }

  public int getSecondsLeft() {
    // Integer division truncates, so 59500 ms reports 59 seconds.
    return (int) (getMillisRemaining() / 1000);
  }

  public int getNotificationTime() {
    return mNotificationTime;
  }

  public boolean isRunning() {
    return mTimerIsRunning;
  }

  public int getCartItems() {
    return mCartItems;
  }

  public void setDismissed() {
    mSharedPreferences
        .edit()
        .putBoolean(DISMISSED_KEY, true)
        .apply();
  }

  private boolean isDismissed() {
    return mSharedPreferences
        .getBoolean(DISMISSED_KEY, false);
  }

  public void reset() {
    EventBus.getDefault().post(new TimeResetEvent());
    mSharedPreferences
        .edit()
        .remove(DISMISSED_KEY)
        .apply();
  }

  private boolean shouldShow() {
    return !isDismissed() && !isCurrentlyShown() && !isCartShown();
  }

  /**
   * A notification dialog counts as shown only while it is registered as a listener.
   */
  private synchronized boolean isCurrentlyShown() {
    for (TimerListener listener : mListeners) {
      if (listener instanceof TimerNotificationDialogFragment) {
        return true;
      }
    }
    return false;
  }

  public boolean isCartShown() {
    for (TimerListener listener : mListeners) {
      if (listener instanceof ShoppingCartActivity) {
        return true;
      }
    }
    return false;
  }

  private final Runnable mTicker =
      new Runnable() {
        @Override
        public void run() {
          final long millisRemaining = getMillisRemaining();
          // Ticks continue while at least one whole second remains; below that, the timer stops
          // and listeners get onTimerStopped.
          if (millisRemaining >= 1000) {
            final int timeInSeconds = (int) (millisRemaining / 1000);
            for (TimerListener listener : mListeners) {
              listener.onTick(timeInSeconds);
            }
            if (canTriggerTimerNotify(timeInSeconds)) {
              for (TimerListener listener : mListeners) {
                listener.onTimerNotify();
              }
            }
            // Reposting from inside run keeps a one-second cadence on the handler's thread.
            // removeCallbacks in the stop methods breaks this chain.
            mTimerHandler.postDelayed(mTicker, 1000);
          } else {
            stopTimerInternal();
          }
        }
      };
}
