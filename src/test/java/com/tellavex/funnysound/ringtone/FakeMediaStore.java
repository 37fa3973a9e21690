/*
 * Keeps media rows in an in-memory list and answers query, update, delete, getType and openFile by
 * finding one row, either by the Uri's numeric last segment against _id or by the first selection
 * argument against _data. Inserts hand out ids 1, 2, 3 in insert order, and the returned Uri ends
 * in that id, so later calls through it reach the same row. openFile opens the real file at the
 * row's _data path.
 */
package com.tellavex.funnysound.ringtone;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/** The device's MediaStore for the tests (authority "media"): rows of values whose files live at their _data path. */
public class FakeMediaStore extends ContentProvider {
    /**
     * Insert order is kept, and row() returns the first match, so with equal _data values the
     * earliest row wins.
     */
    private final List<ContentValues> rows = new ArrayList<>();

    @Override
    public boolean onCreate() {
        return true;
    }

    /**
     * The selection text itself is never parsed; only args[0] is compared. For example,
     * .../audio/media/7 matches the row whose _id reads "7". Returns null when no row matches.
     */
    private ContentValues row(Uri uri, String selection, String[] args) {
        for (ContentValues row : rows) {
            boolean byId = uri.getLastPathSegment().matches("\\d+") && row.getAsString("_id").equals(uri.getLastPathSegment());
            boolean byData = selection != null && args != null && args[0].equals(row.getAsString(MediaStore.MediaColumns.DATA));
            if (byId || byData) return row;
        }
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // The cursor always has these two columns and at most one row; it is empty when nothing
        // matches.
        MatrixCursor cursor = new MatrixCursor(new String[] {"_id", MediaStore.MediaColumns.DATA});
        ContentValues row = row(uri, selection, args);
        if (row != null) cursor.addRow(new Object[] {row.getAsLong("_id"), row.getAsString(MediaStore.MediaColumns.DATA)});
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        // The id is taken before the add, so the first row gets 1, and the size returned after the
        // add equals that same id.
        row.put("_id", rows.size() + 1);
        rows.add(row);
        return ContentUris.withAppendedId(uri, rows.size());
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        ContentValues row = row(uri, selection, args);
        if (row == null) return 0;
        // putAll merges, so keys absent from values keep their old values.
        row.putAll(values);
        return 1;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        // With no match, row() gives null, remove(null) finds nothing, and the count is 0.
        return rows.remove(row(uri, selection, args)) ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        ContentValues row = row(uri, null, null);
        // Falls back to audio/mpeg when the row is missing or has no MIME type.
        return row == null || row.getAsString(MediaStore.MediaColumns.MIME_TYPE) == null ? "audio/mpeg" : row.getAsString(MediaStore.MediaColumns.MIME_TYPE);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        ContentValues row = row(uri, null, null);
        if (row == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(new File(row.getAsString(MediaStore.MediaColumns.DATA)), ParcelFileDescriptor.parseMode(mode));
    }
}
