package com.tellavex.funnysound.ringtone.ui.custom.loading

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/** The spinner shown while a list loads. */
class LoadingView(context: Context, attrs: AttributeSet?) : ProgressBar(context, attrs)
