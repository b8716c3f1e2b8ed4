/*
 * Handles Android Handler messages by passing codes 4000 and 1 to static methods of the held
 * controller, clearing queued message 4 on a.i first; other codes are ignored.
 */
package com.unionpay.b;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.unionpay.utils.h;

final class c implements Handler.Callback {
	final b a;

	c(b controller) {
		a = controller;
	}

	@Override
	public final boolean handleMessage(Message message) {
		switch (message.what) {
		default:
			break;

		case 4000:
			a.i.removeMessages(4);
			Bundle bundle = (Bundle) message.obj;
			b.access$6900(a, bundle);
			break;

		case 1:
			a.i.removeMessages(4);
			h.b("uppay", "msg error");
			int i = message.arg1;
			String s = (String) message.obj;
			b.access$6000(a, i, s);
			break;
		}
		// Returning false means the message is not marked consumed, so the Handler's own
		// handleMessage also runs.
		return false;
	}
}
