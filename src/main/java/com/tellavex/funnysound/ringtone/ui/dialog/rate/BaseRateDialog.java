/*
 * Provides the shared shell for the rate dialogs: a title-less dialog at 90% of screen width whose
 * content is a data-bound layout chosen by the subclass. When the view is created, it takes the
 * view-model factory from the host activity and attaches a ConfirmDialogViewModel to this
 * fragment. Subclass buttons call close or confirm, and both navigate up; confirm first records
 * that the action was taken. When the fragment is destroyed, it posts a RateEvent on the default
 * EventBus carrying the subclass's source type and that flag.
 */
package com.tellavex.funnysound.ringtone.ui.dialog.rate;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.tellavex.funnysound.ringtone.base.BaseActivity;
import com.tellavex.funnysound.ringtone.model2.RateEvent;
import com.tellavex.funnysound.ringtone.ui.dialog.ConfirmDialogViewModel;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public abstract class BaseRateDialog<DB extends ViewDataBinding> extends DialogFragment {
    /**
     * Set only in onAttach, and only when the host is a BaseActivity; onCreateView reads it
     * without a null check, so the dialog must be hosted by a BaseActivity.
     */
    public BaseActivity<?, ?> baseActivity;
    public ViewModelProvider.Factory factoryDialog;
    public ConfirmDialogViewModel viewModel;

    public DB binding;
    @LayoutRes
    protected abstract int getLayoutId();
    protected abstract int getSourceType();
    /**
     * Stays false until confirm runs; close and the back key leave it false, so the event posted
     * in onDestroy tells a confirm apart from a dismissal.
     */
    private boolean actionTaken;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            this.baseActivity = (BaseActivity<?, ?>) context;
        }
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);

        factoryDialog = baseActivity.getViewModelFactory();
        // Scoped to this fragment, so the view model lives as long as the dialog rather than the
        // activity.
        viewModel = new ViewModelProvider(this, factoryDialog).get(ConfirmDialogViewModel.class);
        viewModel.attachView(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tell listeners which rate dialog this is and whether it was confirmed
        EventBus.getDefault().post(new RateEvent(getSourceType(), isActionTaken(), null, null));
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        if(getDialog() != null){
            // Only the key-up of Back is consumed, and it is routed through onBackPressed and so
            // through navigation; other keys and the key-down fall through to the dialog's default
            // handling.
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction()
                            == KeyEvent.ACTION_UP) {
                        onBackPressed();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

    public void onBackPressed(){
        close();
    }

    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        RelativeLayout container = new RelativeLayout(getActivity());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        Dialog dialog = new Dialog(requireContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // For example, a screen 1080 pixels wide gives 1080 * 0.9 = 972 pixels; the height wraps
        // the content.
        int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.9f);
        dialog.setContentView(container);
        if (dialog.getWindow() != null){
            // The window background is transparent, so only the inflated layout's own background
            // is drawn.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCanceledOnTouchOutside(shouldCancelOnTouchOutside());
        return dialog;
    }

    /**
     * Hook for subclasses; with the default false, a touch outside the dialog does not dismiss it.
     */
    public boolean shouldCancelOnTouchOutside() {
        return false;
    }


    public void close() {
        navigateBack();
    }

    public void confirm() {
        // Set before navigating, so onDestroy, which runs afterwards, reports the confirm.
        actionTaken = true;
        navigateBack();
    }

    public void navigateBack() {
        // Throws if the fragment was not reached through a NavController, so these dialogs must be
        // shown as navigation destinations.
        NavController navController = NavHostFragment.findNavController(this);
        navController.navigateUp();
    }

    public DB getBinding() {
        return binding;
    }

    public boolean isActionTaken() {
        return actionTaken;
    }

    //
    // View Cache
    //

    private HashMap viewCache;

    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }
}
