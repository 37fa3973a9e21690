/*
 * Base binding for one ringtone row, holding an image, a name and their container, bound to a
 * FunnyRingInfo kept in mInfo. The static inflate methods build the row layout through the data
 * binding runtime, which returns the concrete subclass. Callers then pass the row's data to
 * setInfo.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.data.model.api.FunnyRingInfo;

public abstract class FunnySoundRowRingtoneBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final TextView name;

    /**
     * Stays null until the first setInfo; the subclass reads it when pushing values to the views.
     */
    protected FunnyRingInfo mInfo;

    protected FunnySoundRowRingtoneBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Guideline guideline2
            , ImageView image
            , ConstraintLayout container
            , TextView name
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
        this.container = container;
        this.name = name;
    }

    public abstract void setInfo(@NonNull FunnyRingInfo Info);

    @NonNull
    public static FunnySoundRowRingtoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil for the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FunnySoundRowRingtoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the row is not added
        // to it.
        return ViewDataBinding.<FunnySoundRowRingtoneBinding>inflateInternal(inflater, R.layout.funny_sound_row_list_ringtone, root, attachToRoot, component);
    }


}
