/*
 * RecyclerView adapter that lists promoted apps either as menu rows (mode 1) or as exit-dialog
 * rows (any other mode). The app list is a single static field shared by every adapter instance.
 * It is loaded from DataCache when the class is first used and replaced by reloadApps. Both view
 * holder types read the current shared list through the companion at bind time, so a reload on one
 * adapter changes what every adapter binds. Call notifyDataSetChanged-driving reloadApps before
 * binding if a fresh random selection is wanted.
 */
package com.tellavex.funnysound.ringtone.ui.activity.main.moreapps;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tellavex.funnysound.ringtone.binding.MoreAppRowDialogExitBinding;
import com.tellavex.funnysound.ringtone.binding.MoreAppMenuBinding;
import com.tellavex.funnysound.ringtone.data.model.api.MoreApp;
import com.tellavex.funnysound.ringtone.repository.DataCache;
import com.tellavex.funnysound.ringtone.util.AppConfig;

import java.util.List;

public final class MoreAppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Static, so every instance sees and overwrites the same list.
     */
    private static List<MoreApp.App> apps;
    // 1 shows the menu rows, any other value the exit dialog rows
    private int layoutMode;
    private final int menuItemLimit;
    private final int dialogItemLimit;

    public static List<MoreApp.App> getSharedApps() {
        return apps;
    }

    public static final MoreAppsCompanion companion = new MoreAppsCompanion();

    public MoreAppsAdapter(int layoutMode) {
        this.layoutMode = layoutMode;
        this.menuItemLimit = 3;
        this.dialogItemLimit = 4;
    }

    /**
     * Picks a selection from the cached apps with a limit of 3 in menu mode or 4 in dialog mode,
     * then redraws.
     */
    public final void reloadApps() {
        apps = AppConfig.Companion.random3Items(DataCache.Companion.getInstance().getMoreApps(), this.layoutMode == 1 ? menuItemLimit : dialogItemLimit);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The threshold is menuItemLimit in both modes. For example, with 5 apps menu mode shows 3
        // and dialog mode shows 4, while with 2 apps either mode shows 2.
        if (apps.size() > menuItemLimit) {
            return this.layoutMode == 1 ? menuItemLimit : dialogItemLimit;
        } else {
            return apps.size();
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dialog mode casts without a check because onCreateViewHolder creates only
        // DialogAppViewHolder in that mode.
        if (this.layoutMode != 1) {
            ((MoreAppsAdapter.DialogAppViewHolder) holder).bind(position);
        } else if (holder instanceof MoreAppsAdapter.MenuAppViewHolder) {
            ((MoreAppsAdapter.MenuAppViewHolder) holder).bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (layoutMode != 1) {
            MoreAppRowDialogExitBinding binding = MoreAppRowDialogExitBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new DialogAppViewHolder(binding);
        } else {
            MoreAppMenuBinding binding = MoreAppMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MenuAppViewHolder(binding);
        }
    }

    static {
        // Runs once at class load, so the list holds whatever DataCache had at that moment until
        // reloadApps replaces it.
        apps = DataCache.Companion.getInstance().getMoreApps();
    }

    public static final class DialogAppViewHolder extends RecyclerView.ViewHolder {

        private MoreAppRowDialogExitBinding dialogBinding;

        public final void bind(int position) {
            // Reads the shared static list, not a copy taken by this holder, so position must stay
            // below its current size.
            MoreApp.App appInfo = companion.getApps().get(position);
            View root = dialogBinding.getRoot();
            Context context = root.getContext();
            AppItemViewModel item = new AppItemViewModel(context, appInfo);

            dialogBinding.setItem(item);
            dialogBinding.executePendingBindings();

        }

        public DialogAppViewHolder(MoreAppRowDialogExitBinding binding) {
            super(binding.getRoot());
            this.dialogBinding = binding;
        }
    }

    public static final class MenuAppViewHolder extends RecyclerView.ViewHolder {

        private MoreAppMenuBinding menuBinding;

        public final void bind(int position) {
            // Same shared list as the dialog holder, and the same bound on position applies.
            MoreApp.App appInfo = companion.getApps().get(position);

            View root = menuBinding.getRoot();
            Context context = root.getContext();
            AppItemViewModel item = new AppItemViewModel(context, appInfo);

            menuBinding.setViewModel(item);
            menuBinding.executePendingBindings();
        }

        public MenuAppViewHolder(MoreAppMenuBinding binding) {
            super(binding.getRoot());
            this.menuBinding = binding;
        }
    }

    public static final class MoreAppsCompanion {

        public final List<MoreApp.App> getApps() {
            return MoreAppsAdapter.getSharedApps();
        }

        private MoreAppsCompanion() {
        }
    }
}
