/*
 * Base class for confirmation dialogs built on DialogFragment. It inflates one shared confirm
 * layout with data binding, fills its two message lines from resource ids that subclasses can
 * override, and sends the yes button, the no button and the back key to overridable handlers that
 * end by dismissing the dialog. The view model comes from the hosting BaseActivity's factory
 * during onCreateView, so the dialog must be attached to a BaseActivity. On destroy it posts a
 * ConfirmDialogResultEvent on the default EventBus with the subclass's dialog id and whether yes
 * was pressed. Subclasses supply getDialogId and may override the texts, the handlers and the
 * touch-outside behaviour.
 */
package com.tellavex.funnysound.ringtone.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.base.BaseActivity;
import com.tellavex.funnysound.ringtone.binding.ConfirmDialogBindingBase;
import com.tellavex.funnysound.ringtone.model2.ConfirmDialogResultEvent;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

public abstract class BaseConfirmDialog extends DialogFragment {

    /**
     * Set in onCreateView. The view helpers below use it directly, so call them only after the
     * view has been created.
     */
    public ConfirmDialogBindingBase binding;

    public ViewModelProvider.Factory viewModelFactory;

    public ConfirmDialogViewModel viewModel;

    public BaseActivity<?, ?> baseActivity;

    /**
     * Set only by this class's onYesClicked and read in onDestroy. A subclass that overrides
     * onYesClicked without calling super always reports false.
     */
    private boolean yesClicked = false;

    private HashMap viewCache;

    public final void navigateBack() {
        dismiss();
    }

    /**
     * Like the other getters here, this throws UninitializedPropertyAccessException instead of
     * returning null while the field is unset.
     */
    public final ConfirmDialogViewModel getViewModel() {
        ConfirmDialogViewModel confirmDialogViewModel = viewModel;
        if (confirmDialogViewModel != null) {
            return confirmDialogViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public final void setViewModel(ConfirmDialogViewModel confirmDialogViewModel) {
        viewModel = confirmDialogViewModel;
    }


    public final ConfirmDialogBindingBase getBinding() {
        ConfirmDialogBindingBase dialogBinding = binding;
        if (dialogBinding != null) {
            return dialogBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final ViewModelProvider.Factory getViewModelFactory() {
        ViewModelProvider.Factory factory = viewModelFactory;
        if (factory != null) {
            return factory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("factoryDialog");
        throw null;
    }

    public final void setViewModelFactory(ViewModelProvider.Factory factory) {
        viewModelFactory = factory;
    }


    /**
     * Both messages default to the same string. onViewCreated shows whatever these return.
     */
    public int getFirstMessageResId() {
        return R.string.permission_require;
    }

    public int getSecondMessageResId() {
        return R.string.permission_require;
    }

    /**
     * Read once in onCreateDialog, so an override must return its final value by then.
     */
    public boolean shouldCancelOnTouchOutside() {
        return true;
    }

    /**
     * Called by the key listener installed in onResume. By default, back behaves like pressing no.
     */
    public void onBackPressed() {
        onNoClicked();
    }

    /**
     * The flag is set before dismissing so that onDestroy, which runs later, sees it.
     */
    public void onYesClicked() {
        yesClicked = true;
        navigateBack();
    }

    public void onNoClicked() {
        navigateBack();
    }

    public final BaseActivity<?, ?> getBaseActivity() {
        BaseActivity<?, ?> baseActivity = this.baseActivity;
        if (baseActivity != null) {
            return baseActivity;
        }
        Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
        throw null;
    }


    protected abstract int getDialogId();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that is not a BaseActivity leaves baseActivity null, and onCreateView then
        // throws.
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(inflater, viewGroup, bundle);
        // The view is not attached to viewGroup. DialogFragment places the returned root into the
        // dialog.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.dialog_base_confirm, viewGroup, false);
        binding = (ConfirmDialogBindingBase) inflated;
        BaseActivity<?, ?> baseActivity = this.baseActivity;
        if (baseActivity != null) {
            // The factory is taken from the activity on each view creation. If the activity has
            // none, an UninitializedPropertyAccessException is thrown below.
            ViewModelProvider.Factory factory = baseActivity.getViewModelFactory();
            viewModelFactory = factory;
            if (factory != null) {
                // Scoping the provider to this fragment gives each dialog instance its own
                // ConfirmDialogViewModel, which later view creations reuse.
                ViewModel model = new ViewModelProvider(this, factory).get(ConfirmDialogViewModel.class);
                ConfirmDialogViewModel confirmDialogViewModel = (ConfirmDialogViewModel) model;
                viewModel = confirmDialogViewModel;
                if (confirmDialogViewModel != null) {
                    confirmDialogViewModel.attachView(this);
                    View root = binding.getRoot();
                    return root;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("factoryDialog");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
        throw null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posting here rather than in the click handlers means yes, no, back and touching outside
        // all produce an event.
        EventBus.getDefault().post(new ConfirmDialogResultEvent(getDialogId(), yesClicked));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener is installed here because the Dialog from onCreateDialog exists by this
        // point.
        if (getDialog() != null) {
            Dialog dialog = getDialog();
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    // Back key released
                    if (keyCode != KeyEvent.KEYCODE_BACK || keyEvent.getAction() != KeyEvent.ACTION_UP) {
                        // Key presses and all other keys fall through to the dialog's normal
                        // handling. Only the release of back is intercepted.
                        return false;
                    }
                    // Returning true consumes the release, so the Dialog's own back handling does
                    // not cancel it and onBackPressed decides instead.
                    onBackPressed();
                    return true;
                }
            });
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        RelativeLayout relativeLayout = new RelativeLayout(getActivity());
        relativeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Dialog dialog = new Dialog(requireContext());
        // This must come before setContentView, because window features cannot be requested once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Resources resources = getResources();
        // Dialog width is 90% of the screen width
        int width = (int) (resources.getDisplayMetrics().widthPixels * 0.9F);
        dialog.setContentView(relativeLayout);
        if (dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The window is sized after the content is set. On a 1080-pixel-wide display the width
            // is 1080 * 0.9 = 972 pixels (the int cast truncates), and the height wraps the
            // content. The transparent background leaves only the inflated layout visible.
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.setCanceledOnTouchOutside(shouldCancelOnTouchOutside());
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs after onCreateView, so binding is set. Subclasses that call super first can
        // overwrite these texts afterwards.
        binding.txtFirstMessage.setText(getFirstMessageResId());
        binding.txtSecondMessage.setText(getSecondMessageResId());
        binding.btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onYesClicked();
            }
        });
        binding.btnNo.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                onNoClicked();
            }
        });
    }

    /**
     * This and the setters below unhide their view and set its text. All of them need binding, so
     * call them only once the view exists.
     */
    public void setTitle1(int resId) {
        TextView textView = binding.title1;
        textView.setVisibility(View.VISIBLE);
        binding.title1.setText(resId);
    }

    public void setTitle2(int resId) {
        TextView textView = binding.title2;
        textView.setVisibility(View.VISIBLE);
        binding.title2.setText(resId);
    }

    public void setDescription1(int resId) {
        TextView textView = binding.description1;
        textView.setVisibility(View.VISIBLE);
        binding.description1.setText(resId);
    }

    public void setDescription2(int resId) {
        TextView textView = binding.description2;
        textView.setVisibility(View.VISIBLE);
        binding.description2.setText(resId);
    }

    public void setYesButtonText(int resId) {
        binding.btnYes.setText(resId);
    }

    public void setNoButtonText(int resId) {
        binding.btnNo.setText(resId);
    }

    @Override
    public void show(FragmentManager fragmentManager, String tag) {
        // Any fragment already under this tag is removed in the same transaction, so calling show
        // twice with one tag does not stack a second copy.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment existing = fragmentManager.findFragmentByTag(tag);
        if (existing != null) {
            transaction.remove(existing);
        }
        // Adding to the back stack lets a pop remove the dialog. show(transaction, tag) adds the
        // fragment and commits the transaction.
        transaction.addToBackStack(null);
        show(transaction, tag);
    }


    /**
     * Called from onDestroyView; it empties viewCache when one exists.
     */
    public void clearCachedViews() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
