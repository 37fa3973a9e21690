/*
 * Download callback paired with AppApiHelper.downloadFile: errors are only logged, and on
 * completion the tmp_-prefixed file in the target directory is renamed to the plain file name.
 */
package com.tellavex.funnysound.ringtone.repository.api;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.tellavex.funnysound.ringtone.util.Logger;

import java.io.File;

public final class CacheImageDownloadListener implements DownloadListener {
    final File dir;
    final String fileName;

    /**
     * Package-private, so only code in this package can create one.
     */
    CacheImageDownloadListener(File dir, String fileName) {
        this.dir = dir;
        this.fileName = fileName;
    }

    @Override
    public void onError(ANError anError) {
        Logger.INSTANCE.error(anError, "downloadCacheImg ");
    }

    // the download is written to a temporary name and moved into place once complete
    @Override
    public void onDownloadComplete() {
        // If the rename fails, the tmp_ file stays in place and no error is logged.
        new File(this.dir, "tmp_" + this.fileName).renameTo(new File(this.dir, this.fileName));
    }
}
