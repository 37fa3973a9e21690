/*
 * Holds the views of a content layout that a subclass has already located: a title, body text, the
 * root container and an action text view. It exposes them as public final fields so callers reach
 * them without looking them up by id.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContentBaseBinding extends ViewDataBinding {

    protected ContentBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView txtTitle
            , TextView txtContent
            , ConstraintLayout layoutRoot
            , ImageView imgPrivacy
            , TextView textView5
    ) {
        super(bindingComponent, root, localFieldCount);
        this.title = txtTitle;
        // Parameter names differ from the field names: txtContent is kept as subtitle and
        // textView5 as actionText.
        this.subtitle = txtContent;
        this.layoutRoot = layoutRoot;
        this.actionText = textView5;
    }

    public final TextView title;
    public final TextView subtitle;
    public final ConstraintLayout layoutRoot;
    public final TextView actionText;

}
