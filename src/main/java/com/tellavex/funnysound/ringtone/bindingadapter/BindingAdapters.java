/*
 * Static helpers for the home list. Each one makes sure the RecyclerView has a layout manager and
 * an adapter, or pushes a new category list into the FunnyRingAdapter it already has.
 */
package com.tellavex.funnysound.ringtone.bindingadapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellavex.funnysound.ringtone.data.model.api.FunnyRingInfo;
import com.tellavex.funnysound.ringtone.ui.fragment.home.homepage.FunnyRingAdapter;
import com.tellavex.funnysound.ringtone.ui.fragment.home.homepage.HomeViewModel;

import java.util.List;

/** Binding adapters of the home list (fragment_home). */
public final class BindingAdapters {
    private BindingAdapters() {
    }

    public static void bindAdapter(RecyclerView recyclerView, FunnyRingAdapter adapter) {
        // A null adapter leaves the list untouched, and a layout manager set earlier, for example
        // from XML, is kept.
        if (adapter == null) return;
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
        recyclerView.setAdapter(adapter);
    }

    public static void bindFunnyList(RecyclerView recyclerView, List<FunnyRingInfo> funnyList) {
        // Skips null lists and any adapter other than FunnyRingAdapter, such as the state before
        // bindAdapter has run.
        if (funnyList != null && recyclerView.getAdapter() instanceof FunnyRingAdapter) {
            ((FunnyRingAdapter) recyclerView.getAdapter()).updateFunnyList(funnyList);
        }
    }

    public static void bindViewModel(RecyclerView recyclerView, HomeViewModel viewModel) {
        if (recyclerView.getLayoutManager() == null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        }
    }
}
