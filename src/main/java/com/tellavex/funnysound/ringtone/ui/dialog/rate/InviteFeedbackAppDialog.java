/*
 * Feedback dialog that lists reasons from a string array as checkboxes and remembers the ticked
 * ones. On send it builds one text from the rate status, the reasons and the free text. That text,
 * the package name, the stored country, device details and the star count become query parameters
 * of a request handed to MainPresenter, and confirm then runs.
 */
package com.tellavex.funnysound.ringtone.ui.dialog.rate;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.binding.FeedbackDialogBinding;
import com.tellavex.funnysound.ringtone.binding.FeedbackRowBinding;
import com.tellavex.funnysound.ringtone.data.model.api.Feedback;
import com.tellavex.funnysound.ringtone.model.URLBuilder;
import com.tellavex.funnysound.ringtone.pref.AppPreferences;
import com.tellavex.funnysound.ringtone.ui.activity.main.MainPresenter;

import java.util.ArrayList;
import java.util.List;

/** After a low rating: the user ticks reasons, writes more and sends the feedback to the server. */
public final class InviteFeedbackAppDialog extends BaseRateDialog<FeedbackDialogBinding> {
    /**
     * Kept in ticking order, which is the order the reasons appear in the sent text.
     */
    private final List<String> checkedReasons = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_invite_feedback_app;
    }

    @Override
    protected int getSourceType() {
        return 4;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String[] reasons = getResources().getStringArray(R.array.feedback_reasons);
        getBinding().feedbackList.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().feedbackList.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                FeedbackRowBinding row = FeedbackRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new RecyclerView.ViewHolder(row.getRoot()) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                // The row was inflated through its binding class, so getBinding finds that binding
                // on the recycled item view.
                FeedbackRowBinding row = DataBindingUtil.getBinding(holder.itemView);
                row.feedbackCheckBox.setText(reasons[position]);
                // Cleared before setChecked; otherwise the listener left on a recycled row would
                // add or remove the reason of that row's previous position.
                row.feedbackCheckBox.setOnCheckedChangeListener(null);
                row.feedbackCheckBox.setChecked(checkedReasons.contains(reasons[position]));
                row.feedbackCheckBox.setOnCheckedChangeListener((button, checked) -> {
                    if (checked) checkedReasons.add(reasons[position]);
                    else checkedReasons.remove(reasons[position]);
                });
            }

            @Override
            public int getItemCount() {
                return reasons.length;
            }
        });
        getBinding().sendButton.setOnClickListener(v -> send());
        getBinding().closeButton.setOnClickListener(v -> close());
    }

    private void send() {
        InviteFeedbackAppDialogArgs args = InviteFeedbackAppDialogArgs.fromBundle(requireArguments());
        // With status S, reasons A and B ticked and text T, the content becomes "S; A; B; T". The
        // free-text part is always appended, even when it is blank.
        StringBuilder content = new StringBuilder(args.getRateStatus());
        for (String reason : checkedReasons) content.append("; ").append(reason);
        content.append("; ").append(getBinding().otherFeedbackInput.getText());
        Feedback feedback = new Feedback().setAppId(requireContext().getPackageName()).setContent(content.toString())
                .setCountry(AppPreferences.getInstance().getCountry()).setDeviceInfo(Build.MANUFACTURER + " " + Build.MODEL + " " + Build.VERSION.SDK_INT)
                .setType("rate_" + args.getCountStar());
        // The path is joined to the domain with no separator; appendQueryParameter encodes each
        // value.
        String url = Uri.parse(URLBuilder.Companion.getInstance().getDomain() + "rest/feedback").buildUpon()
                .appendQueryParameter("appId", feedback.getAppId()).appendQueryParameter("content", feedback.getContent())
                .appendQueryParameter("country", feedback.getCountry()).appendQueryParameter("deviceInfo", feedback.getDeviceInfo())
                .appendQueryParameter("type", feedback.getType()).build().toString();
        // Taken from the activity's provider, so this is the MainPresenter the activity holds, and
        // only the built URL is passed on.
        new ViewModelProvider(requireActivity(), baseActivity.getViewModelFactory()).get(MainPresenter.class).sendFeedback(url);
        confirm();
    }
}
