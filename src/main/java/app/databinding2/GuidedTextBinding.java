/*
 * Base binding type for a constraint layout with four text views set between a start guideline and
 * an end guideline. It only stores the views that its subclass locates, as public final fields,
 * and types the third text as AppCompatTextView.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidedTextBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final TextView firstText;
    @androidx.annotation.NonNull
    public final TextView secondText;
    @androidx.annotation.NonNull
    public final AppCompatTextView thirdText;
    @androidx.annotation.NonNull
    public final TextView fourthText;
    @androidx.annotation.NonNull
    public final Guideline startGuideline;
    @androidx.annotation.NonNull
    public final Guideline endGuideline;

    /**
     * The parameter order decides which located view becomes which field. The subclass passes
     * index 6 as firstText and index 3 as secondText, so index numbers and field order differ.
     */
    protected GuidedTextBinding(Object bindingComponent, View root, int localFieldCount
            , TextView firstText, TextView secondText, AppCompatTextView thirdText, TextView fourthText, Guideline startGuideline, Guideline endGuideline
    ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
    }
}
