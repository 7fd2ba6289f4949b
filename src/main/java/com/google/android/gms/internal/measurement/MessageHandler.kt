package com.google.android.gms.internal.measurement

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * Handler on [looper] that MyFirebaseMessagingService sends a message to after a failed message
 * parse; [kind] tells its users apart and [async] marks the messages it sends asynchronous.
 */
class MessageHandler(looper: Looper, @JvmField val kind: Int, @JvmField val async: Boolean) : Handler(looper) {

    override fun sendMessageAtTime(msg: Message, uptimeMillis: Long): Boolean {
        msg.isAsynchronous = async
        return super.sendMessageAtTime(msg, uptimeMillis)
    }
}
