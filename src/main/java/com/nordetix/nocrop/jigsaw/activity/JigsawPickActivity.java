/*
 * Shows a grid of collage templates sized from the saved output resolution. When a template is
 * tapped, it opens the image picker set up to forward the picked images to the matching editor.
 * The picker receives the maximum image count, the extra key to deliver the images under and the
 * class name of the activity to launch next. Back and Up both go through onBackPressed, which may
 * show an interstitial ad first.
 */
package com.nordetix.nocrop.jigsaw.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.nordetix.advertisementlibrary.AdManagerFactory;
import com.nordetix.album.activity.ImagePickActivity;
import com.nordetix.nocrop.NoCropApplication;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.activity.BaseActivity;
import com.nordetix.nocrop.ad.noadlib.util.AdDisplayUtil;
import com.nordetix.nocrop.analytics.ChooseTemplateLogger;
import com.nordetix.nocrop.bean.Size;
import com.nordetix.nocrop.jigsaw.bean.AbsJigsawData;
import com.nordetix.nocrop.prefs.ResultPrefs;

public class JigsawPickActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NoCropApplication.getInstance().addActivity(this);

        this.setContentView(R.layout.activity_jigsaw_pick);
        this.setupGrid();
        this.setupActionBar(R.string.templates);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // An interstitial is shown on leaving only when the stored ad state is 0; the back
        // navigation happens in either case.
        if (AdDisplayUtil.getAdState(this) == 0) {
            AdManagerFactory.getInterstitialLoader().showAd();
        }
        super.onBackPressed();
    }

    private void setupGrid() {
        // Templates are built for the saved result resolution so their layout matches the output
        // size.
        Size resolution = ResultPrefs.getResolution(getApplicationContext());
        GridView grid = (GridView) this.findViewById(R.id.jigsaw_grid);
        JigsawPickAdapter adapter = new JigsawPickAdapter(this, this,
                AbsJigsawData.getDefaultJigsawDatas(resolution.getWidth(), resolution.getHeight()));
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        JigsawPickAdapter adapter = (JigsawPickAdapter) parent.getAdapter();
        AbsJigsawData dat = adapter.getJigsawData(position);
        // The template's image count caps how many images the picker allows.
        int maxCount = dat.getImageCount();

        Intent intent = new Intent(this, ImagePickActivity.class);
        intent.putExtra("param_key_max_count", maxCount);
        int id2 = dat.getId();

        // Id -1 marks the free-form entry, which goes to FreeJigsawActivity with no template; any
        // other id is logged and passed along with the template itself for TemplateJigsawActivity.
        if (id2 == -1) {
            ChooseTemplateLogger.logFreeTemplateChoice(getApplicationContext());
            intent.putExtra("param_key_target_activity_images_param", "param_key_images");
            intent.putExtra("param_key_target_activity_name", FreeJigsawActivity.class.getName());
        } else {
            ChooseTemplateLogger.logTemplateChoice(getApplicationContext(),id2);
            intent.putExtra("param_key_template", dat);
            intent.putExtra("param_key_target_activity_images_param", "param_key_images");
            intent.putExtra("param_key_target_activity_name", TemplateJigsawActivity.class.getName());
        }
        this.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NoCropApplication.getInstance().removeActivity(this);
    }
}
