package com.welmenex.androidapp.module.live

import com.ralsavex.welmenex.module.live.config.ILiveImageEngine

/**
 * The app's image engine for the live module.
 */
object LiveImageEngineImpl : ILiveImageEngine
