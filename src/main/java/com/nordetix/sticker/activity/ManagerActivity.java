package com.nordetix.sticker.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.nordetix.sticker.R;
import com.nordetix.sticker.bean.StickerCate;
import com.nordetix.sticker.manager.StickerManager;

import java.util.ArrayList;

/**
 * Lists the downloaded categories of a type; the delete button of a row removes its files.
 * Leaving returns the removed ones under result_key_removed_sticker_cates.
 */
public class ManagerActivity extends AppCompatActivity {

    public static void startForResult(Fragment fragment, int requestCode, int type) {
        Intent intent = new Intent(fragment.getActivity(), ManagerActivity.class).putExtra("param_key_type", type);
        fragment.startActivityForResult(intent, requestCode);
    }

    private final ArrayList<StickerCate> removedCates = new ArrayList<StickerCate>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_nordetix_sticker_activity_manager);
        int type = getIntent().getIntExtra("param_key_type", 0);
        final ArrayAdapter<StickerCate> adapter = new ArrayAdapter<StickerCate>(this,
                R.layout.com_nordetix_sticker_listitem_manager,
                StickerManager.getInstance(this).getCatesByType(type)) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = convertView != null ? convertView : getLayoutInflater()
                        .inflate(R.layout.com_nordetix_sticker_listitem_manager, parent, false);
                final StickerCate cate = getItem(position);
                ((TextView) row.findViewById(R.id.tv_name)).setText(cate.getName());
                row.findViewById(R.id.btn_delete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        StickerManager.getInstance(ManagerActivity.this).removeCate(cate);
                        removedCates.add(cate);
                        remove(cate);
                    }
                });
                return row;
            }
        };
        ListView listView = (ListView) findViewById(R.id.lv_manager);
        listView.setAdapter(adapter);
        listView.setEmptyView(findViewById(R.id.empty));
    }

    @Override
    public void onBackPressed() {
        if (removedCates.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("result_key_removed_sticker_cates", removedCates));
        }
        super.onBackPressed();
    }
}
