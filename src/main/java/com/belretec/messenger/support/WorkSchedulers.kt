package com.belretec.messenger.support

import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

// RxJava's schedulers under the names their callers use: background is the io scheduler.
object WorkSchedulers {
    @JvmField
    val background: Scheduler = Schedulers.io()
}
