/*
 * Base fragment that wraps its host context and runs field injection once per instance. Both
 * onAttach overloads first create the component context through
 * FragmentComponentManager.createContextWrapper and then call injectOnce. injectOnce reads this
 * object as a GeneratedComponentManager, casts its component to QuestionHistoryFragmentComponent
 * and injects the object as a QuestionHistoryFragment. getContext and onGetLayoutInflater then
 * hand out wrapped contexts instead of the plain host ones. The three private fields are set on
 * first attach and no code here clears them.
 */
package jp.sytatro.walk.template.question;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;
import jp.sytatro.walk.template.core.presentation.ui.MainBaseFragment;
import app.question.ui.QuestionHistoryFragmentComponent;

public abstract class QuestionHistoryFragmentBase extends MainBaseFragment {
   private ContextWrapper componentContext;
   private boolean hasOuterContext;
   private boolean injected = false;

   /**
    * Builds the wrapper only on the first call, so a later attach keeps the first wrapper.
    * hasOuterContext is read from the same super context at that moment and stays false until
    * then.
    */
   private void ensureComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hasOuterContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   protected void injectOnce() {
      // Setting the flag before inject means a repeated attach, or the nested onAttach call, does
      // nothing.
      if (!this.injected) {
         this.injected = true;
         ((QuestionHistoryFragmentComponent)((GeneratedComponentManager<?>)UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((QuestionHistoryFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper existingContext = this.componentContext;
      boolean sameActivity;
      // A wrapper left from an earlier attach must belong to the activity now attaching; with no
      // wrapper yet the check passes.
      if (existingContext != null && FragmentComponentManager.findActivity(existingContext) != activity) {
         sameActivity = false;
      } else {
         sameActivity = true;
      }

      // Throws IllegalStateException with this message when a kept instance is attached to a
      // second activity.
      Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureComponentContext();
      this.injectOnce();
   }

   @Override
   public void onAttach(Context context) {
      // When the host has an activity, super.onAttach(Context) calls onAttach(Activity). The two
      // calls below may then already have run, and a second run does nothing.
      super.onAttach(context);
      this.ensureComponentContext();
      this.injectOnce();
   }

   @Override
   public Context getContext() {
      Context context;
      // Returns null only when there is no host context and hasOuterContext is false. For example,
      // after detach with the getContext fix on, callers get null; with the fix off, they keep the
      // old wrapper.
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
      // Inflated views get a context wrapped for this fragment, not the one from super.onGetLayoutInflater.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }
}
