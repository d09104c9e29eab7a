/*
 * An Application subclass that keeps one static App reference and a slot for an Activity that
 * callers set and read. getInstance and the Companion wrapper both return that reference. At
 * startup it turns off the fragment library's newer state manager before any screen is created.
 */
package android.a2a.com.bso.helpers;

import android.app.Activity;
import android.app.Application;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class App extends Application {

  public static final Companion Companion = new Companion(null);
  /**
   * Set once when the class loads. Both getInstance methods return this same field.
   */
  public static App instance = new App();
  /**
   * Holds the Activity last passed to setActivity, and is null until then.
   */
  public Activity activity;
  public final static App getInstance()
  {
  return instance;
  }

   public final Activity getActivity() {
      return this.activity;
   }

   public final void setActivity(Activity activity) {
      this.activity = activity;
   }

   @Override
   public void onCreate() {
      super.onCreate();
      // The screens refresh themselves with detach(f).attach(f) in one transaction, which recreates the view only under the old state manager
      androidx.fragment.app.FragmentManager.enableNewStateManager(false);
   }

   public static final class Companion {
      public Companion() {
      }

      /**
       * The marker is ignored. It only lets the static Companion field be built by passing null.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      public final App getInstance() {
         return App.getInstance();
      }
   }

}
