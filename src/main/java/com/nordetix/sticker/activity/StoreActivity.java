package com.nordetix.sticker.activity;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.nordetix.sticker.R;
import com.nordetix.sticker.fragment.OnBackListener;
import com.nordetix.sticker.fragment.StoreFragment;

/**
 * Hosts the store list of one type (0 stickers, 1 backgrounds). Leaving it returns the
 * categories downloaded and removed here, as StoreFragment.finishWithResult puts them.
 */
public class StoreActivity extends AppCompatActivity implements OnBackListener {

    public static void startForResult(Fragment fragment, int requestCode, int type) {
        fragment.startActivityForResult(createIntent(fragment.getActivity(), type), requestCode);
    }

    public static void startForResult(android.app.Activity activity, int requestCode, int type) {
        activity.startActivityForResult(createIntent(activity, type), requestCode);
    }

    private static Intent createIntent(android.content.Context context, int type) {
        return new Intent(context, StoreActivity.class).putExtra("param_key_type", type);
    }

    private StoreFragment storeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.com_nordetix_sticker_activity_store);
        storeFragment = (StoreFragment) StoreFragment.newInstance(getIntent().getIntExtra("param_key_type", 0));
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_store, storeFragment).commit();
    }

    @Override
    public void onBackPressed() {
        storeFragment.finishWithResult();
    }

    @Override
    public void onBackToView() {
        storeFragment.finishWithResult();
    }
}
