/*
 * Exposes typed handles for a layout with three mock screens: a fake incoming call, an SMS and an
 * alarm. Each screen sits in its own ConstraintLayout under a RelativeLayout root. A subclass
 * passes twenty-five views in a fixed order, and the constructor keeps twelve of them as public
 * fields. These cover the three sections, the accept-call and alarm images and the day and hour
 * text views.
 */
package com.tellavex.funnysound.ringtone.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class FakeCallSmsAlarmBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView acceptCallImage;

    @NonNull
    public final ImageView alarmImage;

    @NonNull
    public final ConstraintLayout fakeCallLayout;

    @NonNull
    public final ConstraintLayout fakeSmsLayout;

    @NonNull
    public final ConstraintLayout fakeAlarmLayout;

    @NonNull
    public final TextView alarmDay;

    @NonNull
    public final TextView smsDay;

    @NonNull
    public final TextView smsDay2;

    @NonNull
    public final TextView alarmTime;

    @NonNull
    public final TextView smsHour;

    @NonNull
    public final TextView smsHour2;

    /**
     * Parameter names follow the layout ids while field names differ, for example txtTimeHourAlarm
     * becomes alarmTime and imgAcceptCall becomes acceptCallImage, so trace a view back to the
     * layout by its parameter.
     */
    protected FakeCallSmsAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView accountSms
            , ImageView avatarCall
            , RelativeLayout rootLayout
            , Guideline guideline1
            , Guideline guideline2
            , Guideline guidelineAlarm1
            , Guideline guidelineAlarm2
            , Guideline guidelineSms1
            , Guideline guidelineSms2
            , ImageView imgAcceptCall
            , ImageView alarmImage
            , ImageView imgAvatarSms
            , ImageView imgDeclineCall
            , TextView incommingCall
            , ConstraintLayout layoutFakeAlarm
            , ConstraintLayout layoutFakeCall
            , ConstraintLayout layoutFakeSms
            , TextView txtAccept
            , TextView txtTimeDayAlarm
            , TextView txtTimeDaySms
            , TextView txtTimeDaySms2
            , TextView txtTimeHourAlarm
            , TextView txtTimeHourSms
            , TextView txtTimeHourSms2
            , TextView userCall
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // The rootLayout parameter shares the field's name, so the this qualifier is what makes
        // this an assignment to the field.
        this.rootLayout = rootLayout;
        this.acceptCallImage = imgAcceptCall;
        this.alarmImage = alarmImage;
        this.fakeCallLayout = layoutFakeCall;
        this.fakeSmsLayout = layoutFakeSms;
        this.fakeAlarmLayout = layoutFakeAlarm;
        this.alarmDay = txtTimeDayAlarm;
        this.smsDay = txtTimeDaySms;
        this.smsDay2 = txtTimeDaySms2;
        this.alarmTime = txtTimeHourAlarm;
        this.smsHour = txtTimeHourSms;
        this.smsHour2 = txtTimeHourSms2;
    }
}
