/*
 * Empty marker type that RingtoneRepository extends along with the API and database contracts.
 */
package com.tellavex.funnysound.ringtone.pref;

public interface PreferencesHelper {
}
