/*
 * Joins the preferences, network and database contracts into one interface, so a single object
 * such as AppRepository can serve all three.
 */
package com.tellavex.funnysound.ringtone.repository;

import com.tellavex.funnysound.ringtone.data.local.db.RingtoneDataSource;
import com.tellavex.funnysound.ringtone.repository.api.ApiHelper;
import com.tellavex.funnysound.ringtone.pref.PreferencesHelper;

public interface RingtoneRepository extends PreferencesHelper, ApiHelper, RingtoneDataSource {
}
