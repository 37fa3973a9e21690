/*
 * A video lifecycle callback that overrides nothing, so every callback keeps its base behavior.
 */
package com.tellavex.funnysound.ringtone.ui.fragment.detailringtone

import com.google.android.gms.ads.VideoController

class VideoLifecycleListener internal constructor() : VideoController.VideoLifecycleCallbacks()
