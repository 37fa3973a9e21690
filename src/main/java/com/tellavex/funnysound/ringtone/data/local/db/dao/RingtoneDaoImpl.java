/*
 * Implements RingtoneDao on a Room database over the `ringtone` table and its eight columns. The
 * constructor builds three statement adapters (insert-or-replace, delete by id, update by id),
 * each binding a Ringtone's fields in column order. The write methods run their adapter inside a
 * transaction on the calling thread. The read methods acquire a pooled query and bind any argument
 * at once, then wrap the cursor mapping in an RxJava source, so the SQL runs only on subscription.
 * Each pooled query is released from finalize when its callable is garbage collected.
 */
package com.tellavex.funnysound.ringtone.data.local.db.dao;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.tellavex.funnysound.ringtone.data.model.other.Ringtone;

import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RingtoneDaoImpl implements RingtoneDao {
    private final RoomDatabase database;
    /**
     * Delete and update share Room's adapter type; both bind a Ringtone and return the number of
     * rows changed.
     */
    private final EntityDeletionOrUpdateAdapter<Ringtone> deletionAdapter;
    private final EntityInsertionAdapter<Ringtone> insertionAdapter;
    private final EntityDeletionOrUpdateAdapter<Ringtone> updateAdapter;

    public RingtoneDaoImpl(RoomDatabase db) {
        this.database = db;
        // With OR REPLACE, a row whose key clashes with the new one is replaced rather than
        // causing a constraint error.
        this.insertionAdapter = new EntityInsertionAdapter<Ringtone>(db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `ringtone` (`id_ringtone`,`cateId`,`name_ringtone`,`url`,`imgUrl`,`file`,`isOnline`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Ringtone ringtone) {
                // Positions 1 to 8 must follow the column order in createQuery; a null getter
                // result is stored as SQL NULL.
                if (ringtone.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, ringtone.getId());
                }
                if (ringtone.getCateId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, ringtone.getCateId());
                }
                if (ringtone.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, ringtone.getName());
                }
                if (ringtone.getRingUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, ringtone.getRingUrl());
                }
                if (ringtone.getImgUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, ringtone.getImgUrl());
                }
                String file = ringtone.file;
                if (file == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, file);
                }
                // The boolean is stored as 1 or 0; both read methods turn any nonzero value back
                // into true.
                statement.bindLong(7, ringtone.isOnline() ? 1L : 0L);
                // favorite is stored as the raw int, and the favorite queries match only rows
                // where it is 1, so a value such as 2 is not listed.
                statement.bindLong(8, ringtone.favorite);
            }
        };
        // Rows are matched on id alone, so the other fields of the passed Ringtone are ignored.
        this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Ringtone>(db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `ringtone` WHERE `id_ringtone` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Ringtone ringtone) {
                if (ringtone.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, ringtone.getId());
                }
            }
        };
        // OR ABORT makes a constraint violation abort this statement. Parameter 1 rewrites the id
        // from the same getter as the WHERE key, so the id never changes here.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Ringtone>(db) {
            @Override
            public String createQuery() {
                return "UPDATE OR ABORT `ringtone` SET `id_ringtone` = ?,`cateId` = ?,`name_ringtone` = ?,`url` = ?,`imgUrl` = ?,`file` = ?,`isOnline` = ?,`isFavorite` = ? WHERE `id_ringtone` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Ringtone ringtone) {
                if (ringtone.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, ringtone.getId());
                }
                if (ringtone.getCateId() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, ringtone.getCateId());
                }
                if (ringtone.getName() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, ringtone.getName());
                }
                if (ringtone.getRingUrl() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, ringtone.getRingUrl());
                }
                if (ringtone.getImgUrl() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, ringtone.getImgUrl());
                }
                String file = ringtone.file;
                if (file == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, file);
                }
                statement.bindLong(7, ringtone.isOnline() ? 1L : 0L);
                statement.bindLong(8, ringtone.favorite);
                // WHERE clause key
                if (ringtone.getId() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindString(9, ringtone.getId());
                }
            }
        };
    }

    @Override
    public long insertGetId(Ringtone uRingtone) {
        // Room's check that no suspending transaction is active before a blocking transaction is
        // opened.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The returned value is SQLite's long rowid for the written row, not the String
            // ringtone id.
            long insertAndReturnId = this.insertionAdapter.insertAndReturnId(uRingtone);
            // Reached only if the insert did not throw; endTransaction in finally then commits,
            // and otherwise it rolls back.
            this.database.setTransactionSuccessful();
            return insertAndReturnId;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(Ringtone uRingtone) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The affected-row count is discarded, so deleting a ringtone that is not stored
            // completes silently.
            this.deletionAdapter.handle(uRingtone);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public int update(Ringtone uRingtone) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // Rows updated: 0 when no stored row has this id, 1 when one matches.
            int handle = this.updateAdapter.handle(uRingtone);
            this.database.setTransactionSuccessful();
            return handle;
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Single<Ringtone> findById(String uId) {
        // The id is bound now, so a later subscription still queries the id passed to this call.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ringtone WHERE id_ringtone = ?", 1);
        if (uId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, uId);
        }
        return RxRoom.createSingle(new Callable<Ringtone>() {
            @Override
            public Ringtone call() {
                Ringtone ringtone;
                Cursor cursor = DBUtil.query(RingtoneDaoImpl.this.database, query, false, null);
                try {
                    // Columns are looked up by name and throw if the schema lacks one, so the
                    // column order of SELECT * does not matter.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_ringtone");
                    int cateIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cateId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name_ringtone");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int imgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imgUrl");
                    int fileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file");
                    int isOnlineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isOnline");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    // Only the first row is read; rows are matched on the same id the delete and
                    // update adapters key on.
                    if (cursor.moveToFirst()) {
                        ringtone = new Ringtone();
                        ringtone.setId(cursor.getString(idIndex));
                        ringtone.setCateId(cursor.getString(cateIdIndex));
                        ringtone.setName(cursor.getString(nameIndex));
                        ringtone.setRingUrl(cursor.getString(urlIndex));
                        ringtone.setImgUrl(cursor.getString(imgUrlIndex));
                        ringtone.file = cursor.getString(fileIndex);
                        ringtone.setOnline(cursor.getInt(isOnlineIndex) != 0);
                        ringtone.favorite = cursor.getInt(isFavoriteIndex);
                    } else {
                        ringtone = null;
                    }
                    if (ringtone != null) {
                        return ringtone;
                    }
                    // A Single cannot emit null, so a missing id reaches subscribers as an
                    // EmptyResultSetException error.
                    throw new EmptyResultSetException("Query returned empty result set: " + query.getSql());
                } finally {
                    // The cursor is closed on both the found and the error path.
                    cursor.close();
                }
            }

            // Returns the pooled query once the callable is collected.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Single<List<Ringtone>> getFavorites() {
        // No arguments are bound, so the query is acquired with zero slots.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ringtone WHERE isFavorite LIKE 1 ", 0);
        return RxRoom.createSingle(new Callable<List<Ringtone>>() {
            @Override
            public List<Ringtone> call() {
                // The flag is set per row and reset at the end of each pass; without that reset
                // one online row would mark every later row online too.
                boolean online = false;
                Cursor cursor = DBUtil.query(RingtoneDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id_ringtone");
                    int cateIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cateId");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name_ringtone");
                    int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                    int imgUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "imgUrl");
                    int fileIndex = CursorUtil.getColumnIndexOrThrow(cursor, "file");
                    int isOnlineIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isOnline");
                    int isFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
                    // Presized to the row count so adding the rows does not grow the list.
                    ArrayList<Ringtone> arrayList = new ArrayList<>(cursor.getCount());
                    // Starting before the first row, moveToNext visits each row once; no favorites
                    // gives an empty list, not an error as in findById.
                    while (cursor.moveToNext()) {
                        Ringtone ringtone = new Ringtone();
                        ringtone.setId(cursor.getString(idIndex));
                        ringtone.setCateId(cursor.getString(cateIdIndex));
                        ringtone.setName(cursor.getString(nameIndex));
                        ringtone.setRingUrl(cursor.getString(urlIndex));
                        ringtone.setImgUrl(cursor.getString(imgUrlIndex));
                        ringtone.file = cursor.getString(fileIndex);
                        if (cursor.getInt(isOnlineIndex) != 0) {
                            online = true;
                        }
                        ringtone.setOnline(online);
                        ringtone.favorite = cursor.getInt(isFavoriteIndex);
                        arrayList.add(ringtone);
                        online = false;
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Maybe<List<String>> getFavoriteIds() {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT ringtone.id_ringtone FROM ringtone WHERE isFavorite LIKE 1 ", 0);
        // Uses plain Maybe.fromCallable instead of RxRoom. The callable never returns null, so the
        // Maybe always emits a list, possibly empty, or an error; it never completes empty.
        return Maybe.fromCallable(new Callable<List<String>>() {
            @Override
            public List<String> call() {
                Cursor cursor = DBUtil.query(RingtoneDaoImpl.this.database, query, false, null);
                try {
                    ArrayList<String> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Index 0 is safe because the query selects the single id column.
                        arrayList.add(cursor.getString(0));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.release();
            }
        });
    }
}
