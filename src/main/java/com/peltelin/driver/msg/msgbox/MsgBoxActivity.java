package com.peltelin.driver.msg.msgbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.didi.sdk.business.view.BaseRawActivity;
import com.didi.sdk.tools.utils.ActivityUtil;
import com.peltelin.driver.R;
import com.peltelin.driver.msg.HomeMsgHandler;
import com.peltelin.driver.msg.db.HomeMsg;

/**
 * The message box: lists the messages that HomeMsgHandler keeps, newest first.
 */
public class MsgBoxActivity extends BaseRawActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, MsgBoxActivity.class);
        ActivityUtil.startActivity(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen);
        ((TextView) findViewById(R.id.screen_title)).setText(R.string.msg_box_title);
        StringBuilder list = new StringBuilder();
        for (HomeMsg msg : HomeMsgHandler.getMsgs()) {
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
        ((TextView) findViewById(R.id.screen_content)).setText(list);
    }
}
