/*
 * Handles a push notification being opened. It reads the notification's extra string and,
 * depending on which keyword the extra contains, opens MessageActivity with a matching "type"
 * extra.
 */
package com.fenroren.xiaoniu.activity.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class MyReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("cn.jpush.android.intent.NOTIFICATION_OPENED")) {
            Bundle bundle = intent.getExtras();
            String extra = bundle.getString("cn.jpush.android.EXTRA");
            if (extra == null) {
                return;
            }
            // Keywords are checked in the order "order", "regist", "notice", so an extra
            // containing both "order" and "notice" opens the order type. An extra with none of
            // them starts nothing.
            if (extra.contains("order")) {
                Intent i = new Intent(context, MessageActivity.class);
                i.putExtra("type", "order");
                // A receiver's context is not an activity, so starting an activity from it needs
                // FLAG_ACTIVITY_NEW_TASK.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } else if (extra.contains("regist")) {
                Intent i = new Intent(context, MessageActivity.class);
                i.putExtra("type", "regist");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            } else if (extra.contains("notice")) {
                Intent i = new Intent(context, MessageActivity.class);
                i.putExtra("type", "notice");
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        }
    }
}
