/*
 * Feeds a RecyclerView with three kinds of rows: one card per funny-sound item, then, when there
 * are any more-app entries, a separator row followed by those entries. updateFunnyList or
 * refreshMoreApps fill the static lists, getItemCount and getItemViewType turn positions into row
 * kinds, onCreateViewHolder inflates the matching binding, and onBindViewHolder hands the data to
 * the holder. The holders are static classes, so they read the lists, the count and the activity
 * through the adapter's static getters rather than through an adapter instance. Tapping a funny
 * card navigates through the activity's nav host, with the card's avatar as a shared element.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.home.homepage;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.recyclerview.widget.RecyclerView;

import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.binding.FunnyRingRowBinding;
import com.tellavex.funnysound.ringtone.binding.MoreAppRowListBinding;
import com.tellavex.funnysound.ringtone.binding.SeparatorRowBinding;
import com.tellavex.funnysound.ringtone.data.model.api.FunnyRingInfo;
import com.tellavex.funnysound.ringtone.data.model.api.MoreApp;
import com.tellavex.funnysound.ringtone.repository.DataCache;
import com.tellavex.funnysound.ringtone.ui.activity.main.moreapps.AppItemViewModel;
import com.tellavex.funnysound.ringtone.util.AppConfig;
import com.tellavex.funnysound.ringtone.util.Logger;
import com.tellavex.funnysound.ringtone.util.ResourceIds;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class FunnyRingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Static, so the most recently constructed adapter sets the activity that every card click
	 * navigates from. The weak reference lets that activity be collected, after which get()
	 * returns null.
	 */
	private static WeakReference<Activity> activityRef;
	/**
	 * Shared by all adapter instances; updateFunnyList replaces its contents in place and keeps
	 * the same list object.
	 */
	private static List<FunnyRingInfo> funnyList = new ArrayList();

	public static final WeakReference getActivityRef() {
		return activityRef;
	}

	public static final List getFunnyList() {
		return funnyList;
	}

	public static final List getMoreAppList() {
		return moreAppList;
	}

	public static final int getFunnyCount() {
		return funnyCount;
	}

	/**
	 * Replaced whole on each refresh; a non-empty list adds a separator row plus its entries to
	 * the end.
	 */
	private static List<MoreApp.App> moreAppList = new ArrayList();
	/**
	 * Number of funny rows, which is also the position of the separator and the offset of the
	 * first more-app row; only updateFunnyList sets it.
	 */
	private static int funnyCount;

	public final void refreshMoreApps() {
		// Takes a fresh pick from the cached more-apps via AppConfig.random3Items with 3, then
		// redraws every row because the length of the tail may change.
		moreAppList = AppConfig.Companion.random3Items(DataCache.Companion.getInstance().getMoreApps(), 3);
		notifyDataSetChanged();
	}


	public final void updateFunnyList(@NonNull List<FunnyRingInfo> funnyList) {
		Intrinsics.checkNotNullParameter(funnyList, "funnyList");
		moreAppList = AppConfig.Companion.random3Items(DataCache.Companion.getInstance().getMoreApps(), 3);
		// The count comes from the argument before the shared list is cleared, so getItemViewType
		// and MoreAppViewHolder.bind use the new offset.
		funnyCount = funnyList.size();
		this.funnyList.clear();
		this.funnyList.addAll(funnyList);
		notifyDataSetChanged();

	}


	@Override
	public int getItemCount() {

		// With no more-app entries there is no separator either; otherwise, e.g. 5 funny items and
		// 3 apps give 5 + 3 + 1 = 9 rows.
		return moreAppList.size() < 1 ? funnyList.size() : funnyList.size() + moreAppList.size() + 1;
	}

	@Override
	public int getItemViewType(int position) {
		// 0: funny sound row, 1: more-app row, 2: separator
		int type = 2;
		// Example with funnyCount 5 and 3 apps: positions 0–4 give 0, position 5 gives the
		// separator 2, positions 6–8 give 1, and any later position falls back to 2.
		if (position < funnyCount)
			type = 0;
		else if (position == funnyCount)
			type = 2;
		else if (position < funnyCount + moreAppList.size() + 1)
			type = 1;
        return type;
	}

	@Override
	public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
		Intrinsics.checkNotNullParameter(holder, "holder");
		if (holder instanceof FunnyViewHolder) {
			FunnyViewHolder funnyHolder = (FunnyViewHolder) holder;
			// The item is set on the binding before bind, which flushes pending bindings so the
			// views show this item before its transition name and listener are set.
			funnyHolder.getBinding().setRingInfo(funnyList.get(position));
			funnyHolder.bind(funnyList.get(position));
		} else if (holder instanceof MoreAppViewHolder)
			((MoreAppViewHolder) holder).bind(position);
		else {
			boolean isSeparator = holder instanceof SeparatorViewHolder;
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		Intrinsics.checkNotNullParameter(parent, "parent");
		RecyclerView.ViewHolder holder;
		// Type 0 gets a funny card, 1 a more-app row, and every other value a separator, matching
		// the codes from getItemViewType.
		if (viewType != 0) {
			if (viewType != 1) {
				SeparatorRowBinding separatorBinding = SeparatorRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				Intrinsics.checkNotNullExpressionValue(separatorBinding, "SeparatorRowBinding.infl\u2026.context), parent, false)");
				holder = new SeparatorViewHolder(separatorBinding);
			} else {
				MoreAppRowListBinding moreAppBinding = MoreAppRowListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
				Intrinsics.checkNotNullExpressionValue(moreAppBinding, "MoreappRowListRingtoneBi\u2026.context), parent, false)");
				holder = new MoreAppViewHolder(moreAppBinding);
			}
		} else {
			FunnyRingRowBinding funnyBinding = FunnyRingRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			Intrinsics.checkNotNullExpressionValue(funnyBinding, "FunnyRingRowBinding.inf\u2026.context), parent, false)");
			holder = new FunnyViewHolder(funnyBinding);
		}

		return holder;
	}

	public FunnyRingAdapter(@NonNull Activity context) {
		activityRef = new WeakReference(context);

	}

	public static final class SeparatorViewHolder extends RecyclerView.ViewHolder {
		public SeparatorViewHolder(@NonNull SeparatorRowBinding separatorRowBinding) {
			super(separatorRowBinding.getRoot());
			Intrinsics.checkNotNullParameter(separatorRowBinding, "separatorRowBinding");
		}
	}

	public static final class MoreAppViewHolder extends RecyclerView.ViewHolder {

		private MoreAppRowListBinding binding;

		public MoreAppViewHolder(@NonNull MoreAppRowListBinding moreAppBinding) {
			super(moreAppBinding.getRoot());
			Intrinsics.checkNotNullParameter(moreAppBinding, "moreAppBinding");
			binding = moreAppBinding;
		}


		/**
		 * Turns the adapter position into an index in the more-app list by removing the funny rows
		 * and the separator: with funnyCount 5, position 6 reads entry 0. A negative index returns
		 * at once, and an index past the end is only logged, so in both cases the row keeps what
		 * it showed before.
		 */
		public final void bind(int position) {
			try {
			int index = position - FunnyRingAdapter.getFunnyCount() - 1;
			if (index < 0)
				return;
				MoreApp.App app = (MoreApp.App) FunnyRingAdapter.getMoreAppList().get(index);
				View rootView = binding.getRoot();
				Intrinsics.checkNotNullExpressionValue(rootView, "itemBinding.root");
				Context context = rootView.getContext();
				AppItemViewModel viewModel = new AppItemViewModel(context, app);
				binding.setViewModel(viewModel);
			binding.executePendingBindings();
			}catch (IndexOutOfBoundsException e){
				Logger.INSTANCE.debug("MoreAppRingHolder error " + e);
			}


		}
	}

	public static final class FunnyViewHolder extends RecyclerView.ViewHolder{
		private final FunnyRingRowBinding binding;

		public final FunnyRingRowBinding getBinding() {
			return binding;
		}

		public final void bind(@NonNull FunnyRingInfo funny) {
			Intrinsics.checkNotNullParameter(funny, "funny");
			binding.executePendingBindings();
			// The item's name becomes the avatar's transition name, which the click handler reads
			// back to pair the shared element with the next screen.
			ViewCompat.setTransitionName(binding.avatarImage, funny.getName());
			// The shadow colour comes from ResourceIds' text shadow colour list, chosen by the
			// item's position in the shared list as found with indexOf.
			binding.name.setShadowLayer(2.0F, 2.0F, 2.0F, ((Number) ResourceIds.Companion.getTextShadowColors().get(FunnyRingAdapter.getFunnyList().indexOf(funny))).intValue());
			binding.cardView.setOnClickListener((new View.OnClickListener() {
				@Override
				public final void onClick(View it) {
					FragmentNavigator.Extras.Builder extras = (new FragmentNavigator.Extras.Builder());
					ImageView avatarImage = binding.avatarImage;
					String transitionName = ViewCompat.getTransitionName(binding.avatarImage);
					Intrinsics.checkNotNull(transitionName);
					extras.addSharedElement(avatarImage, transitionName);
					FragmentNavigator.Extras extraInfo = extras.build();
					Intrinsics.checkNotNullExpressionValue(extraInfo, "FragmentNavigator.Extras\u2026nyCate)!!)\n\t\t\t\t\t\t.build()");
					try {
						NavDirections action = HomeFragmentDirections.actionOpenCateFunny(funny);
						Intrinsics.checkNotNullExpressionValue(action, "HomeFragmentDirections.actionOpenCateFunny(funny)");
						// The activity comes from the static weak reference. A null here throws,
						// and like a navigation failure it is caught and logged, so the tap does
						// not crash.
						Activity activity = (Activity) FunnyRingAdapter.getActivityRef().get();
						Intrinsics.checkNotNull(activity);
						NavController navController = Navigation.findNavController(activity, R.id.my_nav_host_fragment);
						navController.navigate(action, extraInfo);
					} catch (IllegalStateException e) {
						Logger.INSTANCE.debug("layoutItemFunny error " + e);
					} catch (IllegalArgumentException e) {
						Logger.INSTANCE.debug("layoutItemFunny error " + e);
					} catch (Exception e) {
						Logger.INSTANCE.debug("layoutItemFunny error " + e);
					}
				}
			}));

		}

		public FunnyViewHolder(@NonNull FunnyRingRowBinding binding) {
			super(binding.getRoot());
			Intrinsics.checkNotNullParameter(binding, "binding");
			this.binding = binding;
		}
	}
}
