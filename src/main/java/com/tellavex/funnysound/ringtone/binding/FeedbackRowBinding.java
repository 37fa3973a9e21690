/*
 * Abstract binding for the feedback_row layout that exposes its one CheckBox. The static inflate
 * methods inflate R.layout.feedback_row through the data binding runtime and cast the result.
 * Because the class is abstract, callers always receive a concrete subclass whose constructor
 * supplies the CheckBox.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellavex.funnysound.ringtone.R;

public abstract class FeedbackRowBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox feedbackCheckBox;

    /**
     * localFieldId goes straight to ViewDataBinding, which reads it as the count of observable
     * local fields; SelectedFeedbackBinding passes 0.
     */
    protected FeedbackRowBinding(Object bindingComponent, View root, int localFieldId, CheckBox feedbackCheckBox) {
        super(bindingComponent, root, localFieldId);
        this.feedbackCheckBox = feedbackCheckBox;
    }

    @NonNull
    public static FeedbackRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Picks up whatever default component was registered with DataBindingUtil, so every
        // inflation shares it.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, root, attachToRoot, component);
    }

    /**
     * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @NonNull
    @Deprecated
    public static FeedbackRowBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast throws ClassCastException if the binding the runtime creates for feedback_row
        // is not a FeedbackRowBinding.
        return (FeedbackRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.feedback_row, root, attachToRoot, bindingComponent);
    }

}
