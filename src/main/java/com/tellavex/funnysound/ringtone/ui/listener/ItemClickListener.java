/*
 * Binds a fixed position to a click handler so a shared callback learns which item's view was
 * clicked.
 */
package com.tellavex.funnysound.ringtone.ui.listener;

import android.view.View;

public final class ItemClickListener implements android.view.View.OnClickListener {
    final ItemClickListener.OnItemClickCallback callback;
    /**
     * Captured at construction; if the item later moves, the position reported stays the one given
     * here.
     */
    final int position;

    public ItemClickListener(ItemClickListener.OnItemClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.callback.onItemClick(this.position, view);
    }

    public interface OnItemClickCallback {
        void onItemClick(int position, View view);
    }
}
