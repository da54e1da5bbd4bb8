package com.ralsavex.welmenex.module.live.config

/**
 * Image loading the host hands to the live module (the module loads through its own ImageLoader).
 */
interface ILiveImageEngine
