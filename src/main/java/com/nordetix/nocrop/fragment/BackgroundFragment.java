/*
 * Lets the user pick a photo or a category as the editing background and set its blur or intensity
 * on a seek bar. onCreate reads an optional image path and blur default from the arguments,
 * decodes a sampled bitmap and builds the category list. When a path is given, downloaded sticker
 * categories are spliced into that list. Picked photos are decoded off-screen through
 * BitmapDecoder, which reports back to uiHandler. Seek bar results, and the image and blur
 * choices, go to the host activity, which must implement BackgroundPickerListener because every
 * call site casts getActivity() to it.
 */
package com.nordetix.nocrop.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.nordetix.moreapp.util.BitmapDecoder;
import com.nordetix.moreapp.util.RCImageUtils;
import com.nordetix.nocrop.R;
import com.nordetix.nocrop.activity.BaseActivity;
import com.nordetix.nocrop.analytics.CommonLogger;
import com.nordetix.nocrop.bean.BackgroundCategory;
import com.nordetix.nocrop.bean.FullImageBgCate;
import com.nordetix.nocrop.utils.DisplayUtils;
import com.nordetix.nocrop.utils.FileUtil;
import com.nordetix.nocrop.widget.ToastAttentionSeekBar;
import com.nordetix.sticker.activity.StoreActivity;
import com.nordetix.sticker.bean.StickerCate;
import com.nordetix.sticker.manager.StickerManager;
import com.nordetix.sticker.util.StickerCateChecker;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.List;

public class BackgroundFragment extends Fragment implements View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    /**
     * The two request codes tell apart the gallery result and the store result in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 5001;
    private static final int REQUEST_CODE_IMPORT_STICKER = 5002;

    String tempPath;
    Bitmap decodedBitmap;

    View seekBarContainer;
    ImageView effectView;
    HListView bgListView;
    private CategoryAdapter adapter;
    private ToastAttentionSeekBar seekBar;

    private Handler uiHandler = new GalleryHandler(this);
    /**
     * Static, so the value is shared by all instances and survives between them; it is recomputed
     * only when an image path argument is present, otherwise the last value (initially 18) is used
     * by applyBlurProgress.
     */
    private static int blurRadius = 18;
    private int initialBlur;

    private String argImagePath;
    /**
     * Only replaced while still equal to its initial value, so the first path received becomes the
     * default.
     */
    private String defaultImagePath = "";
    private boolean hasImageArg = false;

    boolean usingDefault = true;
    boolean ready = false;
    boolean blurMode = false;
    String imagePath;
    Bitmap placeholderBitmap;
    Bitmap sourceBitmap;
    ImageView originalView;

    private BitmapDecoder decoder;

    /**
     * The blur default is stored only together with a non-empty path; with no path the bundle
     * stays empty, setArguments is skipped, and onCreate sees null arguments and treats the
     * fragment as having no image.
     */
    public static Fragment newInstance(String path, int blurDefault) {
        Bundle args = new Bundle();
        if (!TextUtils.isEmpty(path)) {
            args.putString("bg_image_path", path);
            args.putInt("bg_blur_default", blurDefault);
        }

        Fragment fragment = new BackgroundFragment();
        if (!args.isEmpty()) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null && arguments.containsKey("bg_image_path")) {
            hasImageArg = true;
            argImagePath = arguments.getString("bg_image_path");
            if ("".equals(defaultImagePath)) {
                defaultImagePath = argImagePath;
            }
            imagePath = argImagePath;
            decodedBitmap = RCImageUtils.decodeSampledBitmapFromFile(argImagePath, 200, 200,
                    RCImageUtils.getImageAngle(argImagePath));
            sourceBitmap = decodedBitmap;

            initialBlur = arguments.getInt("bg_blur_default", 0);
            // Scale the default blur by the display size; keep the raw value if the result is out of range
            blurRadius = DisplayUtils.getScreenWidth(getActivity()) * initialBlur / 560;
            if (blurRadius >= 25 || blurRadius <= 5) {
                blurRadius = initialBlur;
            }
        }

        placeholderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_placeholder);
        List<BackgroundCategory> bgList = BackgroundCategory.getBgList(getActivity(), hasImageArg);
        if (hasImageArg) {
            // Only categories of type 1 whose files are present are turned into FullImageBgCate
            // entries.
            List<StickerCate> downedCates = StickerManager.getInstance(getActivity()).getCatesByType(1);
            List<BackgroundCategory> downedBgCates = new ArrayList<>();
            for (StickerCate cate : downedCates) {
                if (StickerCateChecker.hasStickerFiles(cate)) {
                    downedBgCates.add(new FullImageBgCate(cate));
                }
            }
            // List.addAll at index 4 needs the base list to hold at least four entries, or it
            // throws IndexOutOfBoundsException.
            bgList.addAll(4, downedBgCates);
        }
        adapter = new CategoryAdapter(this, getActivity(), bgList);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_image_background, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {
        View storeBt = view.findViewById(R.id.bt_store);
        // The store button is made visible only when an image path was passed; its click listener
        // is attached either way.
        if (hasImageArg) {
            storeBt.setVisibility(View.VISIBLE);
        }
        storeBt.setOnClickListener(this);

        bgListView = (HListView) view.findViewById(R.id.categoryListView);
        setupList(bgListView);

        seekBarContainer = view.findViewById(R.id.seekBarContainer);
        seekBar = (ToastAttentionSeekBar) seekBarContainer.findViewById(R.id.seekBar);
        // Progress runs 0..25, matching the upper bound used when blurRadius is scaled in
        // onCreate.
        seekBar.setMax(25);
        seekBar.setOnSeekBarChangeListener(this);
        // A ClassCastException here means the host activity does not implement
        // BackgroundPickerListener.
        BackgroundPickerListener listener = (BackgroundPickerListener) getActivity();
        seekBar.setOnProgressChangeListener(listener);
    }

    private void setupList(HListView listView) {
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new CategoryItemClickListener(this));
    }

    /**
     * The image is cleared only when the view has no background drawable; with a background set,
     * the image is left alone.
     */
    void clearImage(ImageView effectView) {
        if (effectView.getBackground() == null) {
            effectView.setImageDrawable(null);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    final void pickImage() {
        Intent intentImportPhoto = new Intent();
        intentImportPhoto.setType("image/*");
        intentImportPhoto.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intentImportPhoto, REQUEST_CODE_PICK_IMAGE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_PICK_IMAGE) {
                Uri uri = data.getData();
                if (uri != null) {
                    decodeFromUri(uri);
                }
            } else if (requestCode == REQUEST_CODE_IMPORT_STICKER) {
                handleStickerResult(data);
            }
        }
    }

    /**
     * Added and removed categories are each wrapped in FullImageBgCate before reaching the
     * adapter, and the list is refreshed once, even when neither extra is present.
     */
    private void handleStickerResult(Intent data) {
        if (data.hasExtra("result_key_downloaded_stickers")) {
            List<StickerCate> downedCates = (List<StickerCate>) data.getSerializableExtra(
                    "result_key_downloaded_stickers");
            adapter.addCategories(toBgCategories(downedCates));
        }
        if (data.hasExtra("result_key_removed_stickers")) {
            List<StickerCate> removedCates = (List<StickerCate>) data.getSerializableExtra
                    ("result_key_removed_stickers");
            adapter.removeCategories(toBgCategories(removedCates));
        }
        adapter.notifyDataSetChanged();
    }

    private List<BackgroundCategory> toBgCategories(List<StickerCate> stickers) {
        List<BackgroundCategory> bgList = new ArrayList<>();
        for (StickerCate cate : stickers) {
            bgList.add(new FullImageBgCate(cate));
        }
        return bgList;
    }


    /**
     * The decoder is created once and reused; each pick gets a fresh temp path, and the 200x200
     * target matches the sampling used in onCreate.
     */
    private void decodeFromUri(Uri uri) {
        ((BaseActivity) getActivity()).showProgressDialog();
        if (decoder == null) {
            decoder = new BitmapDecoder(getActivity(), uiHandler, 6000, 6001);
        }
        tempPath = FileUtil.createTempFilePath();
        decoder.decoderBitmapFromUriAsync(uri, tempPath, 200, 200);
    }


    void applyBlur(String path) {
        // After detach getActivity() returns null, so the call is skipped rather than casting and
        // calling a missing host.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        // lastProgress uses 0 for "never set", which means the argument default is used, and -1
        // for "user chose 0". For example, dragging to 0 stores -1, and the next call sends 0
        // instead of resetting to initialBlur.
        if (lastProgress == 0) {
            lastProgress = initialBlur;
        } else if (lastProgress < 0) {
            lastProgress = 0;
        }
        seekBar.setProgress(lastProgress);
        ((BackgroundPickerListener) getActivity()).applyImageBackground(path, lastProgress);
    }

    private int lastProgress;

    /**
     * Same 0 and -1 convention as applyBlur, but the fallback is the static blurRadius and there
     * is no check for a detached activity.
     */
    final void applyBlurProgress(String path) {
        if (lastBlurProgress == 0) {
            lastBlurProgress = blurRadius;
        } else if (lastBlurProgress < 0) {
            lastBlurProgress = 0;
        }
        seekBar.setProgress(lastBlurProgress);
        ((BackgroundPickerListener) getActivity()).applyBlurBackground(path, lastBlurProgress);
    }

    private int lastBlurProgress;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    /**
     * blurMode picks which remembered value is updated; a user-chosen 0 is stored as -1 so it is
     * not mistaken for "unset", while the listener still receives the raw progress.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        BackgroundPickerListener listener = ((BackgroundPickerListener) getActivity());
        if (blurMode) {
            lastBlurProgress = seekBar.getProgress();
            if (lastBlurProgress == 0) {
                lastBlurProgress = -1;
            }
            listener.updateBlurBackground(seekBar.getProgress());
        } else {
            lastProgress = seekBar.getProgress();
            if (lastProgress == 0) {
                lastProgress = -1;
            }
            listener.updateImageBackground(seekBar.getProgress());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_store:
                CommonLogger.logEditBackgroundStore(getActivity());
                // Store type 1 matches the sticker category type read in onCreate, so categories
                // bought there fit this list.
                StoreActivity.startForResult(this, REQUEST_CODE_IMPORT_STICKER, 1);
                break;
        }
    }
}
