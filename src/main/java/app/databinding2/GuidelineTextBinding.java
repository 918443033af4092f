/*
 * Base binding type that stores two guidelines and three text views located by its subclass and
 * exposes them as public final fields. It has no inflate helper, so callers get an instance
 * through the data binding library.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineTextBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final Guideline startGuideline;
    @androidx.annotation.NonNull
    public final Guideline endGuideline;
    @androidx.annotation.NonNull
    public final TextView firstText;
    @androidx.annotation.NonNull
    public final TextView secondText;
    @androidx.annotation.NonNull
    public final TextView thirdText;

    /**
     * The parameter order matches the subclass's index order: guidelines at 1 and 2, then the
     * texts at 3, 4 and 5.
     */
    protected GuidelineTextBinding(Object bindingComponent, View root, int localFieldCount
            , Guideline startGuideline, Guideline endGuideline, TextView firstText, TextView secondText, TextView thirdText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }
}
