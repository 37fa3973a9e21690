package com.tellavex.funnysound.ringtone.data.local.db;

import androidx.room.k_2;

import com.tellavex.funnysound.ringtone.data.local.db.dao.RingtoneDao;

public abstract class AppDatabase extends k_2 {
	public abstract RingtoneDao getRingtoneDao();
}
