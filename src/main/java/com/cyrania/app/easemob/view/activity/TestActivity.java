/*
 * Logs around a button press that starts an empty background thread, and keeps a Handler whose
 * callback logs each message it receives.
 */
package com.cyrania.app.easemob.view.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;

import java.util.List;

public class TestActivity extends BaseActivity{

    @Bind(R.id.btn)
    Button btn;

    List<String> names;

    /**
     * 通知Handler
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Log.i("TAG_EASE", "通知Handler");
            List obj = (List) msg.obj;
            // Returning false lets the Handler's own handleMessage run as well. The cast above
            // throws ClassCastException if msg.obj is not a List.
            return false;
        }
    });

    @Override
    protected void setmContentView() {
        setContentView(R.layout.test_easemob);
    }

    @Override
    protected void init() {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData();
            }
        });
    }

    private void getData(){
        Log.i("TAG_EASE", "调用方法");
        new Thread(new Runnable() {
            @Override
            public void run() {
            }
        }).start();
        // Logged as soon as start returns, not when the thread finishes, because run executes on
        // the new thread.
        Log.i("TAG_EASE", "结束方法");
    }
}
