/*
 * Base dialog fragment that acts as its own component holder and injects itself once when it is
 * attached. getComponentManager lazily builds one FragmentComponentManager per instance, and
 * generatedComponent returns that manager's component. injectDialog casts that component to
 * QuestionPostCompleteDialogComponent and injects this object as a
 * QuestionPostCompleteDialogFragment. Both onAttach overloads build the wrapped component context
 * before injecting, and getContext hands that wrapper out. The default ViewModel factory is routed
 * through ViewModelFactories with this fragment and the superclass factory.
 */
package jp.sytatro.walk.template.question;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import app.hilt.viewmodel.ViewModelFactories;
import app.question.ui.QuestionPostCompleteDialogComponent;

public abstract class QuestionPostCompleteDialogBase extends AppCompatDialogFragment implements GeneratedComponentManager<Object> {
   private ContextWrapper componentContext;
   /**
    * Lock for the single creation of componentManager. Because that field is volatile, readers can
    * skip the lock once it is set.
    */
   private final Object componentLock = new Object();
   private volatile FragmentComponentManager componentManager;
   private boolean hasOuterContext;
   private boolean injected = false;

   /**
    * The constructor is package-private, so only classes in this package can extend the base.
    */
   QuestionPostCompleteDialogBase() {
   }

   /**
    * Runs once per instance. The wrapper and hasOuterContext are both fixed by the super context
    * seen on that first call.
    */
   private void ensureComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hasOuterContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public final FragmentComponentManager getComponentManager() {
      // Double-checked creation. The unlocked read avoids taking the lock after the manager
      // exists, and the read inside the lock stops two threads from each building one.
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   /**
    * Called at most once per instance, through getComponentManager. A subclass may override it to
    * supply a different manager.
    */
   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Passes this fragment and the superclass's default factory to ViewModelFactories and
      // returns that result as the default for ViewModel lookups.
      return ViewModelFactories.getFragmentViewModelFactory(this, super.getDefaultViewModelProviderFactory());
   }

   protected void injectDialog() {
      // The flag is raised before inject and never lowered, so the nested or a repeated onAttach
      // does not inject again.
      if (!this.injected) {
         this.injected = true;
         ((QuestionPostCompleteDialogComponent)this.generatedComponent()).inject((QuestionPostCompleteDialogFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper existingContext = this.componentContext;
      boolean sameActivity;
      // An existing wrapper whose activity differs from the new one marks a second attach to
      // another activity.
      if (existingContext != null && FragmentComponentManager.findActivity(existingContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // Fails with IllegalStateException in that case, before any new context or injection is
      // made.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      this.injectDialog();
   }

   @Override
   public void onAttach(Context context) {
      // If super.onAttach(Context) already forwarded to onAttach(Activity), these two calls find
      // their work done and return.
      super.onAttach(context);
      this.ensureComponentContext();
      this.injectDialog();
   }

   @Override
   public Context getContext() {
      Context context;
      // Gives null only while there is no host context and hasOuterContext is still false.
      // Otherwise it returns the wrapper, creating it first if needed.
      if (super.getContext() == null && !this.hasOuterContext) {
         context = null;
      } else {
         this.ensureComponentContext();
         context = this.componentContext;
      }

      return context;
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflated views get a context wrapped for this dialog, not the one from super.onGetLayoutInflater.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
