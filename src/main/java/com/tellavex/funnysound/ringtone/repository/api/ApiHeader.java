/*
 * Empty type with no state; AppApiHelper requires a non-null instance of it.
 */
package com.tellavex.funnysound.ringtone.repository.api;

public final class ApiHeader {
}
