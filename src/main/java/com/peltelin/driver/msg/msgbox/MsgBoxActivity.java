/*
 * Rebuilds the message list text from HomeMsgHandler each time getContent is called.
 */
package com.peltelin.driver.msg.msgbox;

import android.content.Context;

import com.didi.sdk.business.view.PlainScreenActivity;
import com.peltelin.driver.R;
import com.peltelin.driver.msg.HomeMsgHandler;
import com.peltelin.driver.msg.db.HomeMsg;

/**
 * The message box: lists the messages that HomeMsgHandler keeps, newest first.
 */
public class MsgBoxActivity extends PlainScreenActivity {

    public static void start(Context context) {
        start(context, MsgBoxActivity.class);
    }

    @Override
    protected int getTitleRes() {
        return R.string.msg_box_title;
    }

    @Override
    protected CharSequence getContent() {
        StringBuilder list = new StringBuilder();
        // getMsgs hands back a copy, so pushes that arrive mid-loop do not change this pass.
        for (HomeMsg msg : HomeMsgHandler.getMsgs()) {
            // A blank line separates messages and none precedes the first; a message whose title
            // and content are both null still adds one.
            if (list.length() > 0) {
                list.append("\n\n");
            }
            if (msg.getTitle() != null) {
                list.append(msg.getTitle()).append('\n');
            }
            if (msg.getContent() != null) {
                list.append(msg.getContent());
            }
        }
        // Empty text when no messages are kept.
        return list;
    }
}
