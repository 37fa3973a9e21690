/*
 * Binds one ringtone row: it shows a Ringtone's name and thumbnail and routes taps on five views
 * to a RingtoneItemPresenter. Setters store the model or presenter in RingtoneRowBinding's
 * bindable fields, set a dirty bit and request a rebind. executeBindings later reads and clears
 * those bits to decide which views to update. Five ItemClickListener instances share this object
 * as their callback, each tagged with a source id that onItemClick switches on. Each click reads
 * the presenter at click time, so swapping the presenter does not require re-attaching listeners.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.data.model.other.Ringtone;
import com.tellavex.funnysound.ringtone.ui.listener.ItemClickListener;
import com.tellavex.funnysound.ringtone.ui.custom.EqualizerView;
import com.tellavex.funnysound.ringtone.ui.fragment.home.listring.RingtoneItemPresenter;

public class RingtoneItemBinding extends RingtoneRowBinding implements ItemClickListener.OnItemClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * Inner ConstraintLayout in slot 2; it receives the row click listener.
     */
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Each listener wraps a source id, set in the constructor, that onItemClick maps to a
     * presenter call.
     */
    @NonNull
    private final View.OnClickListener openDetailClickListener;
    @NonNull
    private final View.OnClickListener playClickListener;
    @NonNull
    private final View.OnClickListener favoriteClickListener;
    @NonNull
    private final View.OnClickListener thumbClickListener;
    @NonNull
    private final View.OnClickListener rowClickListener;
    /**
     * Bit 0x1 means the presenter changed, 0x2 the ringtone changed and 0x4 a full refresh; -1
     * sets them all, so the first pass binds everything.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 7 to 12 come from these ids. The mapping step fills slots 1 to 6 from view tags,
        // and slot 0 holds the CardView root.
        viewsWithIds.put(R.id.guideline1, 7);
        viewsWithIds.put(R.id.equalizerRow, 8);
        viewsWithIds.put(R.id.progress_loading_ringtone, 9);
        viewsWithIds.put(R.id.progressBarTimeRingDetail, 10);
        viewsWithIds.put(R.id.guideline2, 11);
        viewsWithIds.put(R.id.view_right_item_ring, 12);
    }

    public RingtoneItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // 13 slots, indexed 0 through 12.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, includes, viewsWithIds));
    }

    private RingtoneItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order follows RingtoneRowBinding's constructor. For example, bindings[5]
        // becomes iconFavoriteStatus and bindings[1] becomes thumbImage.
        super(bindingComponent, view, 0,
                                (CardView) bindings[0],
                                (EqualizerView) bindings[8],
                                (Guideline) bindings[7],
                                (Guideline) bindings[11],
                                (ImageView) bindings[5],
                                (ImageView) bindings[6],
                                (ImageView) bindings[3],
                                (ImageView) bindings[1],
                                (ProgressBar) bindings[10],
                                (ProgressBar) bindings[9],
                                (TextView) bindings[4],
                                (View) bindings[12]);
        // Clears the tags the mapping step left on the bound views before tagging the root with
        // this binding.
        this.cardView.setTag(null);
        this.iconFavoriteStatus.setTag(null);
        this.iconOpenDetail.setTag(null);
        this.playImage.setTag(null);
        this.thumbImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[2];
        this.rootLayout.setTag(null);
        this.textTitle.setTag(null);
        setRootTag(view);
        // Source ids: 1 thumbnail, 2 row, 3 play, 4 favorite, 5 open-detail. onItemClick depends
        // on these exact numbers.
        this.openDetailClickListener = new ItemClickListener(this, 5);
        this.playClickListener = new ItemClickListener(this, 3);
        this.favoriteClickListener = new ItemClickListener(this, 4);
        this.thumbClickListener = new ItemClickListener(this, 1);
        this.rowClickListener = new ItemClickListener(this, 2);
        // Must follow the listener assignments, because the first pass attaches them on the 0x4
        // bit.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x4. executeBindings tests the ringtone with the 0x6 mask, so a full
                // refresh re-applies both the text, image and transition name and the click
                // listeners.
                dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        {
            // Id 5 is the ringtone and id 4 the presenter, the same ids the setters pass to
            // notifyPropertyChanged. Any other id returns false so the caller knows this binding
            // has no such variable.
            if (5 == variableId) {
                setRingtone((Ringtone) variable);
            }
            else if (4 == variableId) {
                setListener((RingtoneItemPresenter) variable);
            }
            else {
                return false;
            }
        }
        return true;
    }

    @Override
    public void setListener(@Nullable RingtoneItemPresenter listener) {
        this.listener = listener;
        synchronized(this) {
            // executeBindings never tests 0x1; the presenter is read inside onItemClick, so only
            // the stored field matters.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId , View callbackArg_0) {
        // Each case copies the field into a local once, so the null check and the call see the
        // same presenter; a null presenter makes the click do nothing. Thumbnail (1) and play (3)
        // both call onMoreClick, while row (2) and open-detail (5) both call onItemClick.
        switch(sourceId) {
            case 1: {
                RingtoneItemPresenter listener = this.listener;
                boolean listenerJavaLangObjectNull = false;

                // True when a presenter is set.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onMoreClick();
                }
                break;
            }
            case 2: {
                RingtoneItemPresenter listener = this.listener;
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onItemClick();
                }
                break;
            }
            case 3: {
                RingtoneItemPresenter listener = this.listener;
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onMoreClick();
                }
                break;
            }
            case 4: {
                RingtoneItemPresenter listener = this.listener;
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onFavoriteClick();
                }
                break;
            }
            case 5: {
                RingtoneItemPresenter listener = this.listener;
                boolean listenerJavaLangObjectNull = false;

                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onItemClick();
                }
                break;
            }
        }
    }
    @Override
    public void setRingtone(@Nullable Ringtone ringtone) {
        this.ringtone = ringtone;
        synchronized(this) {
            // Example: after setRingtone alone the flags are 0x2. 0x2 & 0x6 is nonzero, so the
            // name and image update; 0x2 & 0x4 is zero, so the click listeners are left alone.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so setter calls made during this pass land
        // in a fresh set for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Ringtone ringtone = this.ringtone;

        String ringtoneImgUrl = null;
        String ringtoneName = null;
        if ((dirtyFlags & 0x6L) != 0) {





                // With a null ringtone the name and URL stay null and are passed on as null below.
                if (ringtone != null) {
                    // read ringtone.imgUrl
                    ringtoneImgUrl = ringtone.getImgUrl();
                    // read ringtone.name
                    ringtoneName = ringtone.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // setTransitionName exists only from API 21, so older devices skip it. The ringtone
            // name serves as the card's transition name.
            if (getBuildSdkInt() >= 21) {
                this.cardView.setTransitionName(ringtoneName);
            }
            // Image loading is delegated to the ImageBindingAdapter with the thumbnail view and
            // URL.
            com.tellavex.funnysound.ringtone.bindingadapter.ImageBindingAdapter.loadImage(this.thumbImage, ringtoneImgUrl);
            TextViewBindingAdapter.setText(this.textTitle, ringtoneName);

        }
        // Listeners are attached only on a full refresh, because the listener objects are final
        // and never change after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.iconFavoriteStatus.setOnClickListener(this.favoriteClickListener);
            this.iconOpenDetail.setOnClickListener(this.openDetailClickListener);
            this.playImage.setOnClickListener(this.playClickListener);
            this.thumbImage.setOnClickListener(this.thumbClickListener);
            this.rootLayout.setOnClickListener(this.rowClickListener);
        }
    }
}
