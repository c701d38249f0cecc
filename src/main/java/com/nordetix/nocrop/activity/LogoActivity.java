package com.nordetix.nocrop.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.TedPermission;
import com.nordetix.nocrop.AppConfig;
import com.nordetix.nocrop.R;

/**
 * Launcher screen. It shows the logo while the storage and camera permissions are asked, then goes
 * on to the home screen after a delay; a denial closes the app.
 */
public class LogoActivity extends BaseActivity {

    /**
     * Runs the delayed start; its pending steps are dropped when the screen is destroyed.
     */
    static Handler handler;

    PermissionListener permissionListener = new LogoPermissionListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logo);
        handler = new Handler();
        // With every permission already granted the home follows after the same delay as after
        // a grant; otherwise TedPermission asks for them first.
        if (hasAllPermissions(AppConfig.permissions)) {
            handler.postDelayed(new LogoStartRunnable(this), 4000L);
        } else {
            new TedPermission(this)
                    .setPermissionListener(permissionListener)
                    .setPermissions(AppConfig.permissions)
                    .check();
        }
    }

    void proceed() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
