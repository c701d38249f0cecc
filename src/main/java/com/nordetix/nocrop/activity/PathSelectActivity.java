package com.nordetix.nocrop.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.prefs.ResultPrefs;

import java.io.File;
import java.util.Arrays;

/**
 * Picks the folder where edited photos are saved. It lists the visible folders of the current
 * one; a tap opens a folder, the current-path row goes up, and confirm returns the folder as the
 * result's Uri.
 */
public class PathSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener {

    private File currentDir;
    private TextView currentPathView;
    private FileListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_path_select);
        setupActionBar(R.string.title_activity_path_select);
        currentPathView = (TextView) findViewById(R.id.tv_current_path);
        ListView listView = (ListView) findViewById(R.id.lv_paths);
        adapter = new FileListAdapter(this, null);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        findViewById(R.id.layout_current_path).setOnClickListener(this);
        findViewById(R.id.btn_path_confirm).setOnClickListener(this);

        // Starts in the folder saved so far, or on the external storage when that is gone.
        File start = new File(ResultPrefs.getSavePath(this));
        if (!start.isDirectory()) {
            start = Environment.getExternalStorageDirectory();
        }
        showDirectory(start);
    }

    private void showDirectory(File dir) {
        currentDir = dir;
        currentPathView.setText(dir.getPath());
        File[] dirs = dir.listFiles(new DirectoryFilter(this));
        if (dirs != null) {
            Arrays.sort(dirs);
        }
        adapter.setFiles(dirs);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        showDirectory(adapter.getFile(position));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_current_path:
                File parent = currentDir.getParentFile();
                if (parent != null && parent.canRead()) {
                    showDirectory(parent);
                }
                break;
            case R.id.btn_path_confirm:
                setResult(RESULT_OK, new Intent().setData(Uri.fromFile(currentDir)));
                finish();
                break;
        }
    }

    @Override
    protected void onHomeClicked() {
        finish();
    }
}
