package com.tellavex.funnysound.ringtone.data.local.db.dao;

import android.database.Cursor;

import androidx.room.c_2;
import androidx.room.d_2;
import androidx.room.k_2;
import androidx.room.n;
import androidx.room.o;

import c.s.a.f_2;

import com.tellavex.funnysound.ringtone.data.model.other.Ringtone;

import g.b.b_2;
import g.b.i_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class RingtoneDaoImpl implements RingtoneDao {
    private final k_2 database;
    private final c_2<Ringtone> deletionAdapter;
    private final d_2<Ringtone> insertionAdapter;
    private final c_2<Ringtone> updateAdapter;

    public RingtoneDaoImpl(k_2 db) {
        this.database = db;
        this.insertionAdapter = new d_2<Ringtone>(db) {
            @Override // androidx.room.d_2
            public String d() {
                return "INSERT OR REPLACE INTO `ringtone` (`id_ringtone`,`cateId`,`name_ringtone`,`url`,`imgUrl`,`file`,`isOnline`,`isFavorite`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override // androidx.room.d_2
            public void g(f_2 statement, Ringtone ringtone) {
                if (ringtone.getId() == null) {
                    statement.n0(1);
                } else {
                    statement.t(1, ringtone.getId());
                }
                if (ringtone.getCateId() == null) {
                    statement.n0(2);
                } else {
                    statement.t(2, ringtone.getCateId());
                }
                if (ringtone.getName() == null) {
                    statement.n0(3);
                } else {
                    statement.t(3, ringtone.getName());
                }
                if (ringtone.getRingUrl() == null) {
                    statement.n0(4);
                } else {
                    statement.t(4, ringtone.getRingUrl());
                }
                if (ringtone.getImgUrl() == null) {
                    statement.n0(5);
                } else {
                    statement.t(5, ringtone.getImgUrl());
                }
                String file = ringtone.file;
                if (file == null) {
                    statement.n0(6);
                } else {
                    statement.t(6, file);
                }
                statement.P(7, ringtone.isOnline() ? 1L : 0L);
                statement.P(8, ringtone.favorite);
            }
        };
        this.deletionAdapter = new c_2<Ringtone>(db) {
            @Override // androidx.room.c_2
            public String d() {
                return "DELETE FROM `ringtone` WHERE `id_ringtone` = ?";
            }

            @Override // androidx.room.c_2
            public void g(f_2 statement, Ringtone ringtone) {
                if (ringtone.getId() == null) {
                    statement.n0(1);
                } else {
                    statement.t(1, ringtone.getId());
                }
            }
        };
        this.updateAdapter = new c_2<Ringtone>(db) {
            @Override // androidx.room.c_2
            public String d() {
                return "UPDATE OR ABORT `ringtone` SET `id_ringtone` = ?,`cateId` = ?,`name_ringtone` = ?,`url` = ?,`imgUrl` = ?,`file` = ?,`isOnline` = ?,`isFavorite` = ? WHERE `id_ringtone` = ?";
            }

            @Override // androidx.room.c_2
            public void g(f_2 statement, Ringtone ringtone) {
                if (ringtone.getId() == null) {
                    statement.n0(1);
                } else {
                    statement.t(1, ringtone.getId());
                }
                if (ringtone.getCateId() == null) {
                    statement.n0(2);
                } else {
                    statement.t(2, ringtone.getCateId());
                }
                if (ringtone.getName() == null) {
                    statement.n0(3);
                } else {
                    statement.t(3, ringtone.getName());
                }
                if (ringtone.getRingUrl() == null) {
                    statement.n0(4);
                } else {
                    statement.t(4, ringtone.getRingUrl());
                }
                if (ringtone.getImgUrl() == null) {
                    statement.n0(5);
                } else {
                    statement.t(5, ringtone.getImgUrl());
                }
                String file = ringtone.file;
                if (file == null) {
                    statement.n0(6);
                } else {
                    statement.t(6, file);
                }
                statement.P(7, ringtone.isOnline() ? 1L : 0L);
                statement.P(8, ringtone.favorite);
                // WHERE clause key
                if (ringtone.getId() == null) {
                    statement.n0(9);
                } else {
                    statement.t(9, ringtone.getId());
                }
            }
        };
    }

    @Override // com.tellavex.funnysound.ringtone.data.local.db.dao.RingtoneDao
    public long insertGetId(Ringtone uRingtone) {
        this.database.b();
        this.database.c();
        try {
            long insertAndReturnId = this.insertionAdapter.i(uRingtone);
            this.database.r();
            return insertAndReturnId;
        } finally {
            this.database.g();
        }
    }

    @Override // com.tellavex.funnysound.ringtone.data.local.db.dao.RingtoneDao
    public void delete(Ringtone uRingtone) {
        this.database.b();
        this.database.c();
        try {
            this.deletionAdapter.h(uRingtone);
            this.database.r();
        } finally {
            this.database.g();
        }
    }

    @Override // com.tellavex.funnysound.ringtone.data.local.db.dao.RingtoneDao
    public int update(Ringtone uRingtone) {
        this.database.b();
        this.database.c();
        try {
            int handle = this.updateAdapter.h(uRingtone);
            this.database.r();
            return handle;
        } finally {
            this.database.g();
        }
    }

    @Override // com.tellavex.funnysound.ringtone.data.local.db.dao.RingtoneDao
    public i_2<Ringtone> findById(String uId) {
        final n query = n.g("SELECT * FROM ringtone WHERE id_ringtone = ?", 1);
        if (uId == null) {
            query.n0(1);
        } else {
            query.t(1, uId);
        }
        return o.a(new Callable<Ringtone>() {
            @Override // java.util.concurrent.Callable
            public Ringtone call() {
                Ringtone ringtone;
                Cursor cursor = androidx.room.u.c_2.b(RingtoneDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = androidx.room.u.b_2.b(cursor, "id_ringtone");
                    int cateIdIndex = androidx.room.u.b_2.b(cursor, "cateId");
                    int nameIndex = androidx.room.u.b_2.b(cursor, "name_ringtone");
                    int urlIndex = androidx.room.u.b_2.b(cursor, "url");
                    int imgUrlIndex = androidx.room.u.b_2.b(cursor, "imgUrl");
                    int fileIndex = androidx.room.u.b_2.b(cursor, "file");
                    int isOnlineIndex = androidx.room.u.b_2.b(cursor, "isOnline");
                    int isFavoriteIndex = androidx.room.u.b_2.b(cursor, "isFavorite");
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
                    throw new androidx.room.b_2("Query returned empty result set: " + query.b());
                } finally {
                    cursor.close();
                }
            }

            // Returns the pooled query once the callable is collected.
            @Override
            protected void finalize() {
                query.C();
            }
        });
    }

    @Override // com.tellavex.funnysound.ringtone.data.local.db.dao.RingtoneDao
    public i_2<List<Ringtone>> getFavorites() {
        final n query = n.g("SELECT * FROM ringtone WHERE isFavorite LIKE 1 ", 0);
        return o.a(new Callable<List<Ringtone>>() {
            @Override // java.util.concurrent.Callable
            public List<Ringtone> call() {
                boolean online = false;
                Cursor cursor = androidx.room.u.c_2.b(RingtoneDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = androidx.room.u.b_2.b(cursor, "id_ringtone");
                    int cateIdIndex = androidx.room.u.b_2.b(cursor, "cateId");
                    int nameIndex = androidx.room.u.b_2.b(cursor, "name_ringtone");
                    int urlIndex = androidx.room.u.b_2.b(cursor, "url");
                    int imgUrlIndex = androidx.room.u.b_2.b(cursor, "imgUrl");
                    int fileIndex = androidx.room.u.b_2.b(cursor, "file");
                    int isOnlineIndex = androidx.room.u.b_2.b(cursor, "isOnline");
                    int isFavoriteIndex = androidx.room.u.b_2.b(cursor, "isFavorite");
                    ArrayList<Ringtone> arrayList = new ArrayList<>(cursor.getCount());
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
                query.C();
            }
        });
    }

    @Override // com.tellavex.funnysound.ringtone.data.local.db.dao.RingtoneDao
    public b_2<List<String>> getFavoriteIds() {
        final n query = n.g("SELECT ringtone.id_ringtone FROM ringtone WHERE isFavorite LIKE 1 ", 0);
        return b_2.b(new Callable<List<String>>() {
            @Override // java.util.concurrent.Callable
            public List<String> call() {
                Cursor cursor = androidx.room.u.c_2.b(RingtoneDaoImpl.this.database, query, false, null);
                try {
                    ArrayList<String> arrayList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        arrayList.add(cursor.getString(0));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            @Override
            protected void finalize() {
                query.C();
            }
        });
    }
}
