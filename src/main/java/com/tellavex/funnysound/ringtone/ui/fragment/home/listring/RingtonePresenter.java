/*
 * Presenter for the ringtone list. It runs repository calls on the io scheduler, handles their
 * results on the main thread, and adds each subscription to the base class's composite disposable.
 * loadRingtones fills DataCache and the view from the first list emitted, and updateFavorites
 * merges stored ids into a given list through the cache. toggleFavorite flips a ringtone's
 * favorite flag before saving it, and FavoriteErrorHandler reverts the flag on failure. The view
 * may be absent, so it is checked for null before each use.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.home.listring;

import android.widget.ImageView;
import android.widget.Toast;

import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.base.BaseViewModel;
import com.tellavex.funnysound.ringtone.binding.RingtoneRowBinding;
import com.tellavex.funnysound.ringtone.data.model.other.Ringtone;
import com.tellavex.funnysound.ringtone.repository.DataCache;
import com.tellavex.funnysound.ringtone.repository.RingtoneRepository;
import com.tellavex.funnysound.ringtone.util.Logger;
import com.tellavex.funnysound.ringtone.util.scheduler.SchedulerProvider;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.util.List;

public final class RingtonePresenter extends BaseViewModel<RingtoneListView> {
    public final void toggleFavorite(final Ringtone ringtone, final RingtoneRowBinding holder) {
        Intrinsics.checkNotNullParameter(ringtone, "ringtone");
        // The flag is flipped on the object before the save starts, and the error handler depends
        // on this when it undoes the change.
        boolean favorite = !ringtone.getFavorite();
        ringtone.setFavorite(favorite);
        this.getCompositeDisposable().add(this.getDataManager().save(ringtone).subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public final void accept(Long result) {
                Logger.INSTANCE.info("eventClickItemFavorite " + result);
                // Only a positive result counts as saved. Otherwise the cache, icon and message
                // are left alone, while the object keeps its flipped flag.
                if (result > 0L) {
                    DataCache.Companion.getInstance().updateFavorite(ringtone);
                    RingtoneRowBinding binding = holder;
                    if (binding != null) {
                        ImageView thumbImage = binding.iconFavoriteStatus;
                        if (thumbImage != null) {
                            thumbImage.setImageResource(ringtone.getFavorite() ? R.drawable.icon_favorited_status : R.drawable.icon_favorite_status);
                        }
                    }

                    if (RingtonePresenter.this.getView() != null) {
                        Object view = RingtonePresenter.this.getView();
                        Intrinsics.checkNotNull(view);
                        // The message text, add or remove, is chosen from the flag just saved, and
                        // the view's main activity serves as the context.
                        Toast.makeText(((RingtoneListView) view).getMainActivity(), ringtone.getFavorite() ? R.string.add_favorite_succsess : R.string.remove_favorite_succsess, Toast.LENGTH_LONG).show();
                    }
                }

            }
        }, new FavoriteErrorHandler<>(ringtone, favorite)));

    }

    public final void loadRingtones() {
        // Held in a Ref so the callback can clear it: only the first list emitted reaches the
        // cache and the view, and later emissions from getAll are ignored.
        Ref.BooleanRef firstLoad = new Ref.BooleanRef();
        firstLoad.element = true;
        this.getCompositeDisposable().add(this.getDataManager().getAll().subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().mainThread()).subscribe(new Consumer<List<Ringtone>>() {
            @Override
            public final void accept(List<Ringtone> list) {
                Ref.BooleanRef loadFlag = firstLoad;
                if (loadFlag.element) {
                    loadFlag.element = false;
                    DataCache.Companion.getInstance().setRingtones(list);
                    if (RingtonePresenter.this.getView() != null) {
                        Object view = RingtonePresenter.this.getView();
                        Intrinsics.checkNotNull(view);
                        ((RingtoneListView) view).showRingtones(list);
                    }

                }
            }
        }));
    }

    public final void updateFavorites(final List<Ringtone> ringtones) {
        Intrinsics.checkNotNullParameter(ringtones, "ringtones");
        this.getCompositeDisposable().add(this.getDataManager().getIds().subscribeOn(this.getSchedulerProvider().io()).observeOn(this.getSchedulerProvider().mainThread()).subscribe(new Consumer<List<String>>() {
            @Override
            public final void accept(List<String> list) {
                BaseViewModel viewModel = RingtonePresenter.this;
                DataCache.Companion companion = DataCache.Companion;
                DataCache dataCache = companion.getInstance();
                List ringtoneList = ringtones;
                Intrinsics.checkNotNullExpressionValue(list, "idList");
                // Hands the given ringtones and the stored id list to DataCache.updateRingtones,
                // then shows the cache's ringtone list rather than the argument, so the view sees
                // whatever the cache holds afterwards.
                dataCache.updateRingtones(ringtoneList, list);
                if ((RingtoneListView) viewModel.getView() != null) {
                    Object view = viewModel.getView();
                    Intrinsics.checkNotNull(view);
                    ((RingtoneListView) view).showRingtones(companion.getInstance().getRingtones());
                }
            }
        }));
    }

    public RingtonePresenter(RingtoneRepository dataManager,
                             SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }
}
