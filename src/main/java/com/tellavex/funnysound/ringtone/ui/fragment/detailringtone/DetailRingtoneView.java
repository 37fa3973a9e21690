/*
 * Callbacks the detail presenter drives: it reads getContext for tasks and toasts, and calls the
 * show, hide and favorite-icon methods from task results, repository callbacks and its own
 * forwarding methods.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.detailringtone;

import android.content.Context;

import com.tellavex.funnysound.ringtone.data.model.other.SetRingtoneResult;

import java.io.File;

public interface DetailRingtoneView {
    Context getContext();

    void hideLoading();

    void hideProgress();

    void setFavoriteIcon(boolean favorite);

    void setFavoriteIconOnline(boolean favoriteOnline);

    void showDownloadError();

    void showDownloadStart();

    /**
     * Receives the downloaded file only when the download task returned a non-null result.
     */
    void showDownloadedRingtone(File file);

    void showLoadingState();

    void showPlayer();

    void showProgress();

    void showRingtoneType(int type);

    void showSetFavoriteError();

    void showSetRingtoneFailure(SetRingtoneResult setRingtoneResult);

    void showSetRingtoneStart();

    void showSetRingtoneSuccess(SetRingtoneResult setRingtoneResult);
}
