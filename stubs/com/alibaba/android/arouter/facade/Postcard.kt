// Stand-in for ARouter's Postcard (com.alibaba:arouter-api), written for this project: see launcher/ARouter.kt.
// A route request: extras, flags and action, then navigation() starts the routed activity as ARouter does
// (from the application context, so with FLAG_ACTIVITY_NEW_TASK added).
package com.alibaba.android.arouter.facade

import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter

class Postcard internal constructor(private val router: ARouter, val path: String) {
    val extras = Bundle()
    var flags = 0
        private set
    var action: String? = null
        private set

    fun with(bundle: Bundle?): Postcard {
        bundle?.let { extras.putAll(it) }
        return this
    }

    fun withFlags(flag: Int): Postcard {
        flags = flag
        return this
    }

    fun withAction(action: String): Postcard {
        this.action = action
        return this
    }

    /** Starts the routed activity; returns null, as ARouter does for activities, also when no route matches. */
    fun navigation(): Any? {
        val target = router.routes[path]
        if (target == null) {
            Log.w("ARouter::", "There is no route match the path [$path]")
            return null
        }
        Log.d("ARouter::", "Navigation to [$path]: $target")
        val intent = Intent().setClassName(router.context, target).putExtras(extras)
        if (flags != 0) intent.flags = flags
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        action?.let { intent.action = it }
        router.context.startActivity(intent)
        return null
    }
}
