/*
 * Mediates between the ringtone detail screen and the ringtone repository. Favorite changes run as
 * reactive repository calls on the io scheduler, with results observed on the ui scheduler.
 * Downloading or applying a ringtone runs through tasks whose results come back to onTaskResult,
 * because the presenter registers itself as their listener. Every subscription is added to the
 * composite disposable from the base class. The plain show and hide methods forward to the view
 * only while one is attached.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.detailringtone;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tellavex.funnysound.ringtone.R;
import com.tellavex.funnysound.ringtone.data.model.other.RingSetType;
import com.tellavex.funnysound.ringtone.data.model.other.Ringtone;
import com.tellavex.funnysound.ringtone.data.model.other.SetRingtoneResult;
import com.tellavex.funnysound.ringtone.base.BaseViewModel;
import com.tellavex.funnysound.ringtone.repository.DataCache;
import com.tellavex.funnysound.ringtone.repository.RingtoneRepository;
import com.tellavex.funnysound.ringtone.task.core.ResultListener;
import com.tellavex.funnysound.ringtone.task.core.Task;
import com.tellavex.funnysound.ringtone.task.core.TaskBuilder;
import com.tellavex.funnysound.ringtone.task.core.TaskId;
import com.tellavex.funnysound.ringtone.util.scheduler.SchedulerProvider;

import java.io.File;
import io.reactivex.functions.Consumer;

public final class DetailRingtonePresenter extends BaseViewModel<DetailRingtoneView> implements ResultListener {

    public DetailRingtonePresenter(RingtoneRepository dataManager, SchedulerProvider schedulerProvider) {
        super(dataManager, schedulerProvider);
    }

    @Override
    public void onTaskResult(@NonNull TaskId taskId, @Nullable Object result) {
        // A detached view drops the result entirely, including the loading indicator update.
        DetailRingtoneView view = getView();
        if (view == null) return;
        // Download results use null for failure and a File for success; any other task id is
        // handled as a set-ringtone outcome.
        if (taskId == TaskId.DOWNLOAD_RING) {
            if (result == null) {
                if (view != null) view.showDownloadError();
            } else {
                if (view != null) view.showDownloadedRingtone((File) result);
            }
            getView().hideLoading();
        } else {
            getView().hideLoading();
            // Results that are not a SetRingtoneResult only hide the loading indicator; a missing
            // saved Uri is what marks a set attempt as failed.
            if (result instanceof SetRingtoneResult) {
                SetRingtoneResult ringSetResult = (SetRingtoneResult) result;
                if (ringSetResult.getSavedUri() == null) {
                    getView().showSetRingtoneFailure(ringSetResult);
                } else {
                    getView().showSetRingtoneSuccess(ringSetResult);
                }
            }
        }
    }

    /**
     * onError selects which icon setter the view gets. If the lookup fails, the online variant is
     * shown as favorited, while the regular variant falls back to the flag already on the passed
     * ringtone.
     */
    public void updateFavoriteStatus(Ringtone ringtoneFavor, boolean onError) {
        if (ringtoneFavor == null) return;
        getCompositeDisposable().add(getDataManager().getById(ringtoneFavor.getId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Ringtone>() {
                    @Override
                    public final void accept(Ringtone ringtone) {
                        if (onError) {
                            getView().setFavoriteIconOnline(ringtone.getFavorite());
                        } else {
                            getView().setFavoriteIcon(ringtone.getFavorite());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public final void accept(Throwable throwable) {
                        if (onError) {
                            getView().setFavoriteIconOnline(true);
                        } else {
                            getView().setFavoriteIcon(ringtoneFavor.getFavorite());
                        }
                    }
                }));
    }

    public void toggleRingtoneInDb(Ringtone ringtoneFavor) {
        // A ringtone whose id is absent from the cached favorite ids is deleted from the database,
        // otherwise it is saved. The cache, not the ringtone's own flag, decides which branch
        // runs. Success is ignored and only failures reach the view.
        if (!DataCache.Companion.getInstance().getFavoriteIds().contains(ringtoneFavor.getId())) {
            getCompositeDisposable().add(getDataManager()
                    .delete(ringtoneFavor)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(DoNothingBooleanConsumer.INSTANCE, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable th) {
                            getView().showSetFavoriteError();
                        }
                    }));
        } else {
            getCompositeDisposable().add(getDataManager()
                    .save(ringtoneFavor)
                    .subscribeOn(getSchedulerProvider().io())
                    .observeOn(getSchedulerProvider().ui())
                    .subscribe(DoNothingLongConsumer.INSTANCE, new Consumer<Throwable>() {
                        @Override
                        public final void accept(Throwable th) {
                            getView().showSetFavoriteError();
                        }
                    }));
        }
    }

    public void downloadRingtone(@NonNull Context context, @NonNull Ringtone ringtone) {
        // Arguments are added in the order context, repository, ring type, ringtone; setRingtone
        // keeps the same leading order and appends the contact Uri.
        TaskBuilder taskBuilder = new TaskBuilder(TaskId.DOWNLOAD_RING);
        taskBuilder.addArg(context);
        taskBuilder.addArg(getDataManager());
        taskBuilder.addArg(new RingSetType(RingSetType.RingType.DOWNLOAD));
        taskBuilder.addArg(ringtone);
        taskBuilder.setNotifyEnabled(false);
        taskBuilder.setListener(this);

        Task task = taskBuilder.build();
        task.setExecType(Task.ExecType.SYNC);
        task.execute();
    }

    public void showPlayerStart() {
        if (getView() != null) getView().showPlayer();
    }

    public void hideProgress() {
        if (getView() != null) getView().hideProgress();
    }

    public void toggleFavorite(@NonNull final Ringtone ringtone, @NonNull final ImageView imgFavorite) {
        // The flag is flipped on the model before the save so the stored row carries the new
        // value; current keeps that new value for the error handler, which sets the opposite back.
        ringtone.setFavorite(!ringtone.getFavorite());
        final boolean current = ringtone.getFavorite();
        getCompositeDisposable().add(getDataManager().save(ringtone)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public final void accept(Long rowId) {
                        // A non-positive row id counts as not saved, so the cache, icon and toast
                        // are all left untouched.
                        if (rowId <= 0) {
                            return;
                        }
                        // Example: a ringtone that was not a favorite becomes one, the cache is
                        // updated, the icon switches to the favorited drawable and the add message
                        // is shown.
                        DataCache.Companion.getInstance().updateFavorite(ringtone);
                        imgFavorite.setImageResource(ringtone.getFavorite() ? R.drawable.icon_favorited_detail : R.drawable.icon_favorite_detail);
                        if (getView() != null)
                            Toast.makeText(
                                    getView().getContext(),
                                    ringtone.getFavorite() ? R.string.add_favorite_succsess : R.string.remove_favorite_succsess,
                                    Toast.LENGTH_LONG).show();
                    }
                }, new SetFavoriteOnErrorConsumer<>(ringtone, current)));
    }

    public void showDownloadStart() {
        if (getView() != null) getView().showDownloadStart();
    }

    public void showProgress() {
        if (getView() != null) getView().showProgress();
    }

    public void showSetRingtoneStart() {
        if (getView() != null) getView().showSetRingtoneStart();
    }

    public void onRingtoneTypeSelected(int type) {
        if (getView() != null) {
            getView().showRingtoneType(type);
        }
    }

    public void showLoadingState() {
        if (getView() != null) getView().showLoadingState();
    }

    public void setRingtone(int typeSelected, @NonNull Ringtone ringtone, @Nullable Uri contactUri) {
        // Maps the picker position to a ring type: 0 is ringtone, 1 contact and 2 notification,
        // while any other value, such as 3 or -1, keeps the alarm default.
        RingSetType.RingType ringType = RingSetType.RingType.ALARM;
        switch (typeSelected) {
            case 0:
                ringType = RingSetType.RingType.RINGTONE;
                break;
            case 1:
                ringType = RingSetType.RingType.CONTACT;
                break;
            case 2:
                ringType = RingSetType.RingType.NOTIFICATION;
                break;
            default:
                break;
        }

        // The view supplies the context for the task, so nothing runs while none is attached.
        if (getView() == null) return;
        TaskBuilder taskBuilder = new TaskBuilder(TaskId.SET_RINGTONE);
        taskBuilder.addArg(getView().getContext());
        taskBuilder.addArg(getDataManager());
        taskBuilder.addArg(new RingSetType(ringType));
        taskBuilder.addArg(ringtone);
        // contactUri is nullable and is passed to the task as is.
        taskBuilder.addArg(contactUri);
        taskBuilder.setNotifyEnabled(false);
        taskBuilder.setListener(this);

        Task task = taskBuilder.build();
        task.setExecType(Task.ExecType.SYNC);
        task.execute();
    }

    public void upsertRingtone(@NonNull Ringtone ringtone) {
        // Saves without touching the view; the outcome is only logged by the two shared logging
        // consumers.
        getCompositeDisposable().add(getDataManager().save(ringtone)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(LogUpsertSuccessConsumer.INSTANCE, LogUpsertErrorConsumer.INSTANCE));
    }
}
