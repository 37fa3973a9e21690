/*
 * Concrete binding for the fake call, SMS and alarm layout. The public constructor asks
 * mapBindings for a 25-slot array, with slot 0 the root and slots 1 to 24 taken from the id table.
 * The private constructor casts each slot into the base constructor's parameter order. With no
 * data variables bound, the dirty flag only records whether a rebind is scheduled, and
 * executeBindings just clears it.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tellavex.funnysound.ringtone.R;

public class FakeCallSmsAlarmBindingImpl extends FakeCallSmsAlarmBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Slots group by section, each starting with its ConstraintLayout: 1 to 9 are the call
        // screen, 10 to 18 the SMS screen and 19 to 24 the alarm screen.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_fake_call, 1);
        sViewsWithIds.put(R.id.guideline1, 2);
        sViewsWithIds.put(R.id.avatar_call, 3);
        sViewsWithIds.put(R.id.user_call, 4);
        sViewsWithIds.put(R.id.incomming_call, 5);
        sViewsWithIds.put(R.id.guideline2, 6);
        sViewsWithIds.put(R.id.img_accept_call, 7);
        sViewsWithIds.put(R.id.txt_accept, 8);
        sViewsWithIds.put(R.id.img_decline_call, 9);
        sViewsWithIds.put(R.id.layout_fake_sms, 10);
        sViewsWithIds.put(R.id.guideline_sms_1, 11);
        sViewsWithIds.put(R.id.txt_time_hour_sms, 12);
        sViewsWithIds.put(R.id.txt_time_day_sms, 13);
        sViewsWithIds.put(R.id.guideline_sms_2, 14);
        sViewsWithIds.put(R.id.txt_time_day_sms_2, 15);
        sViewsWithIds.put(R.id.txt_time_hour_sms_2, 16);
        sViewsWithIds.put(R.id.img_avatar_sms, 17);
        sViewsWithIds.put(R.id.account_sms, 18);
        sViewsWithIds.put(R.id.layout_fake_alarm, 19);
        sViewsWithIds.put(R.id.guideline_alarm_1, 20);
        sViewsWithIds.put(R.id.txt_time_hour_alarm, 21);
        sViewsWithIds.put(R.id.txt_time_day_alarm, 22);
        sViewsWithIds.put(R.id.guideline_alarm_2, 23);
        sViewsWithIds.put(R.id.img_alarm_fake, 24);
    }

    public FakeCallSmsAlarmBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 25 must stay one more than the highest slot in the table, 24, or filling slot
        // 24 fails on a too-short array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FakeCallSmsAlarmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the type of the view at that slot's id. For example, slot 24 is
        // img_alarm_fake and lands in the alarmImage parameter, and slot 21 is txt_time_hour_alarm
        // and becomes alarmTime.
        super(bindingComponent, root, 0, (TextView) bindings[18]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[0]
                , (Guideline) bindings[2]
                , (Guideline) bindings[6]
                , (Guideline) bindings[20]
                , (Guideline) bindings[23]
                , (Guideline) bindings[11]
                , (Guideline) bindings[14]
                , (ImageView) bindings[7]
                , (ImageView) bindings[24]
                , (ImageView) bindings[17]
                , (ImageView) bindings[9]
                , (TextView) bindings[5]
                , (ConstraintLayout) bindings[19]
                , (ConstraintLayout) bindings[1]
                , (ConstraintLayout) bindings[10]
                , (TextView) bindings[8]
                , (TextView) bindings[22]
                , (TextView) bindings[13]
                , (TextView) bindings[15]
                , (TextView) bindings[21]
                , (TextView) bindings[12]
                , (TextView) bindings[16]
                , (TextView) bindings[4]
        );
        // Clears the root's layout tag and then stores this binding as the root's tag, so
        // DataBindingUtil.getBinding on the root returns it.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // With no variables, 0x1L is the only flag and means a full rebind; hasPendingBindings
            // only needs it to be nonzero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
