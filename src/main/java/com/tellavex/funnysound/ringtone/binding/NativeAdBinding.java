/*
 * Binding for a native ad layout rooted at a Google Mobile Ads NativeAdView. It finds the app
 * icon, headline, body, advertiser, star rating and call-to-action views by id and passes them to
 * NativeAdBaseBinding. No data variables are bound, so executeBindings only clears the dirty flag.
 * The class therefore provides typed access to these views and keeps the runtime's pending-bind
 * state.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.tellavex.funnysound.ringtone.R;

public class NativeAdBinding extends NativeAdBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    /**
     * The layout root in slot 0; the base constructor call below does not receive it, so it is
     * kept here.
     */
    @NonNull
    private final NativeAdView adView;
    /**
     * -1 sets every bit, so the binding stays pending until the first pass.
     */
    private long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        // Slots 1 to 6: the mapping step puts each view carrying one of these ids into the
        // matching slot.
        viewsWithIds.put(R.id.ad_app_icon, 1);
        viewsWithIds.put(R.id.ad_headline, 2);
        viewsWithIds.put(R.id.ad_body, 3);
        viewsWithIds.put(R.id.ad_advertiser, 4);
        viewsWithIds.put(R.id.ad_stars, 5);
        viewsWithIds.put(R.id.ad_call_to_action, 6);
    }

    public NativeAdBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Size 7 covers the root slot plus the six id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, includes, viewsWithIds));
    }

    private NativeAdBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Order follows NativeAdBaseBinding's parameter list, not slot order: advertiser (4), icon
        // (1), body (3), call-to-action button (6), headline (2), stars (5).
        super(bindingComponent, view, 0,
                                (TextView) bindings[4],
                                (ImageView) bindings[1],
                                (TextView) bindings[3],
                                (Button) bindings[6],
                                (TextView) bindings[2],
                                (RatingBar) bindings[5]);
        this.adView = (NativeAdView) bindings[0];
        // Clears the mapping tag on the root before setRootTag tags it with this binding.
        this.adView.setTag(null);
        setRootTag(view);
        // Marks the binding dirty so the runtime schedules a first pass.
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
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        // The only work a pass does; afterwards hasPendingBindings returns false.
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
