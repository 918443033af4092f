/*
 * Base activity that injects its dependencies once, as soon as it has a context. The constructor
 * registers a listener that calls onContextReady. That method reads the activity's own component
 * as a QuestionHistoryComponent and injects this object as a QuestionHistoryActivity.
 */
package jp.sytatro.walk.template.question;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;
import jp.sytatro.walk.template.core.presentation.ui.AnalyticsActivity;
import app.question.ui.QuestionHistoryComponent;

public abstract class QuestionHistoryActivityBase extends AnalyticsActivity {
   private boolean injected = false;

   QuestionHistoryActivityBase() {
      this.registerContextListener();
   }

   // Injection runs once a context is available to the activity.
   private void registerContextListener() {
      this.addOnContextAvailableListener(new OnContextAvailableListener() {
         @Override
         public void onContextAvailable(Context context) {
            QuestionHistoryActivityBase.this.onContextReady();
         }
      });
   }

   @Override
   protected void onContextReady() {
      // The flag is set before inject runs, so a later context callback never injects a second
      // time; nothing resets it.
      if (!this.injected) {
         this.injected = true;
         ((QuestionHistoryComponent)((GeneratedComponentManager<?>)UnsafeCasts.unsafeCast(this)).generatedComponent()).inject((QuestionHistoryActivity)UnsafeCasts.unsafeCast(this));
      }

   }
}
