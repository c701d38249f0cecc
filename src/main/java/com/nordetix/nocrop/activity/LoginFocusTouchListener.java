/*
 * On action 0 or 1 (ACTION_DOWN or ACTION_UP) it gives the touched view focus if the view lacks
 * it. It always returns false, so the view still processes the touch itself.
 */
package com.nordetix.nocrop.activity;

import android.view.MotionEvent;
import android.view.View;

class LoginFocusTouchListener implements android.view.View.OnTouchListener {
    final LoginInstagramActivity activity;

    LoginFocusTouchListener(LoginInstagramActivity logininstagramactivity) {
        activity = logininstagramactivity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionevent) {
        switch (motionevent.getAction()) {
            case 0: // '\0'
            case 1: // '\001'
                if (!view.hasFocus())
                    view.requestFocus();
                break;
        }
        return false;
    }
}
