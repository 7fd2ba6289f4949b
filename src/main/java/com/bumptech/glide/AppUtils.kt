package com.bumptech.glide

/** Callers here import the one [app.util.AppUtils] under this package. */
typealias AppUtils = app.util.AppUtils
