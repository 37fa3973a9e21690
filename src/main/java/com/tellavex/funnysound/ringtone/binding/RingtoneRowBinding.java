/*
 * Abstract base for bindings of the ringtone_row layout. It holds the bindable Ringtone and
 * RingtoneItemPresenter plus public references to the row's views, and it declares the two setters
 * a concrete binding must implement. inflate goes through DataBindingUtil's default component and
 * the data binding runtime, then casts the result. The object returned is a subclass such as
 * RingtoneItemBinding, which supplies these views and implements the setters.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.data.model.other.Ringtone;
import com.tellavex.funnysound.ringtone.ui.custom.EqualizerView;
import com.tellavex.funnysound.ringtone.ui.fragment.home.listring.RingtoneItemPresenter;

public abstract class RingtoneRowBinding extends ViewDataBinding {

    /**
     * Written by subclass setters, which also flag the change and request a rebind; the binding
     * pass reads it.
     */
    @Bindable
    protected Ringtone ringtone;
    /**
     * RingtoneItemBinding reads this at click time rather than during the binding pass.
     */
    @Bindable
    protected RingtoneItemPresenter listener;

    public final CardView cardView;

    @NonNull
    public final EqualizerView equalizerRow;

    public final ImageView iconFavoriteStatus;

    public final ImageView iconOpenDetail;

    public final ImageView playImage;

    public final ImageView thumbImage;

    public final ProgressBar progressBarTimeRingDetail;

    public final ProgressBar progressLoadingRingtone;

    @NonNull
    public final TextView textTitle;

    @NonNull
    public final View viewRightItemRing;

    /**
     * localFieldCount is the number of observable fields the runtime tracks; RingtoneItemBinding
     * passes 0.
     */
    protected RingtoneRowBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView, EqualizerView equalizerRow, Guideline leftGuideline, Guideline rightGuideline, ImageView iconFavoriteStatus, ImageView iconOpenDetail, ImageView playImage, ImageView thumbImage, ProgressBar progressBarTimeRingDetail, ProgressBar progressLoadingRingtone, TextView textTitle, View rightItemView) {
        super(bindingComponent, root, localFieldCount);

        this.cardView = cardView;
        this.equalizerRow = equalizerRow;
        this.iconFavoriteStatus = iconFavoriteStatus;
        this.iconOpenDetail = iconOpenDetail;
        this.playImage = playImage;
        this.thumbImage = thumbImage;
        this.progressBarTimeRingDetail = progressBarTimeRingDetail;
        this.progressLoadingRingtone = progressLoadingRingtone;
        this.textTitle = textTitle;
        this.viewRightItemRing = rightItemView;
    }

    /**
     * In RingtoneItemBinding this stores the value, sets dirty bit 0x2 and requests a rebind; null
     * is accepted.
     */
    public abstract void setRingtone(@Nullable Ringtone ringtone);

    /**
     * In RingtoneItemBinding this stores the presenter and requests a rebind; later clicks use the
     * new value.
     */
    public abstract void setListener(@Nullable RingtoneItemPresenter listener);

    @NonNull
    public static RingtoneRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Shares the app-wide default component registered with DataBindingUtil.
        DataBindingComponent component = DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, root, attachToRoot, component);
    }

    /**
     * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
     */
    @NonNull
    @Deprecated
    public static RingtoneRowBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast fails with ClassCastException if the runtime's binding for ringtone_row is not
        // a RingtoneRowBinding.
        return (RingtoneRowBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ringtone_row, root, attachToRoot, bindingComponent);
    }

}
