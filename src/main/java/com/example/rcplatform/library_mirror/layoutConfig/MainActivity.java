/*
 * Older entry screen that registers the same module config set as LayoutConfigManager when it is
 * created, then opens the library's category screen when its test button is tapped.
 */
package com.example.rcplatform.library_mirror.layoutConfig;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.example.rcplatform.library_mirror.R;
import com.nordetix.layoutlib.LayoutLibManager;
import com.nordetix.layoutlib.manager.LayoutConfigBuilder;

/**
 * LayoutLib App SDK 接入
 */
@Deprecated
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_mirror);

        View startTestBtn = findViewById(R.id.tv_starttest);

        // Runs before the listener is attached, so the config is already set by the time a tap can
        // start the category screen.
        configureLayoutLib();

        startTestBtn.setOnClickListener(new StartTestClickListener(this));
    }

    /**
     * 配置LayoutLib各个模块的Config
     */
    private void configureLayoutLib() {
        // Repeats the builder chain in LayoutConfigManager, so a change to either set of class
        // names has to be copied to the other.
        LayoutLibManager.setLayoutConfig(this, new LayoutConfigBuilder(this)
                .setCategoryClassName(PipConfig.class.getName())
                .setMianClassName(WallpaperConfig.class.getName())
                .setDownloadClassName(MirrorLauncher.class.getName())
                .setPhotoShowClassName(ThemeConfig.class.getName())
                .setEventName("Mirror")
                .setDownloadType(0)
                .build());  // 配置LayoutLib参数
    }

}
