/*
 * Turns a push payload map into a silent, low-priority notification. Tapping it reopens
 * SplashActivity with the payload's type and id extras. An optional "tag" entry, which must parse
 * as an Int, serves as both the PendingIntent request code and the notification id, so a later
 * push with the same tag replaces the earlier one. Without a tag, each push gets random ids and
 * stands alone.
 */
package ae.d4y.d4youapp.util.extensions

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.ui.SplashActivity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.PendingIntent.FLAG_IMMUTABLE
import android.app.PendingIntent.FLAG_UPDATE_CURRENT
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
import android.os.Build
import androidx.core.app.NotificationCompat
import kotlin.random.Random

fun Context.sendNotification(data: Map<String, String>) {
    val intent = Intent(this, SplashActivity::class.java)
        .putExtra("type", data["type"])
        .putExtra("uid", data["uid"])
        .putExtra("post_id", data["post_id"])
        .putExtra("event_id", data["event_id"])
        .putExtra("group_id", data["group_id"])
    // If SplashActivity is already on top of its task, it receives this intent instead of a second
    // instance starting.
    intent.flags = FLAG_ACTIVITY_CLEAR_TOP or FLAG_ACTIVITY_SINGLE_TOP
    val pendingIntent = PendingIntent.getActivity(
        this,
        // Each notification its own request code, so a later push does not rewrite this one's extras.
        data["tag"]?.toInt() ?: Random.nextInt(), intent, FLAG_UPDATE_CURRENT or FLAG_IMMUTABLE
    )
    val channelId = "firebase_push"
    val builder = NotificationCompat.Builder(this, channelId)
        .setSmallIcon(R.mipmap.ic_launcher)
        .setContentText(data["messageBody"])
        .setAutoCancel(true)
        .setPriority(-1)
        .setContentIntent(pendingIntent)
        .setSilent(true)
    val manager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val channel = NotificationChannel(
            "${getString(R.string.app_name)}_chanel_id", getString(R.string.app_name),
            NotificationManager.IMPORTANCE_LOW
        )
        manager.createNotificationChannel(channel)
        // On Android O and later, this replaces the builder's "firebase_push" id with the
        // low-importance channel just created. Creating a channel again with the same id does not
        // add another.
        builder.setChannelId(channel.id)
    }
    if (data["tag"] != null) {
        manager.notify(data["tag"]!!.toInt(), builder.build())
    } else {
        manager.notify(Random.nextInt(), builder.build())
    }
}
