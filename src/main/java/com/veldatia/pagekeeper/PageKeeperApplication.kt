package com.veldatia.pagekeeper

import android.app.Application

/** Creates the app's single instances by hand and hands them to the screens' view models. */
class PageKeeperApplication : Application()
