/*
 * Places watermark views into a single TouchParentLayout container and keeps the state around
 * them: a per-category record of used watermark ids, an EditHistoryListener told before and after
 * each add or remove, and a WatermarkChangeListener told after each change. getInstance creates
 * the singleton and its WatermarkHistoryHelper, whose constructor registers its listener through
 * setHistoryListener. setContainer must come before adding, removing, clearSelection or clearAll,
 * since those dereference the container directly. The container also acts as the touch and click
 * listener for every placed view.
 */
package com.nordetix.nocrop.manager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.nordetix.nocrop.manager.WatermarkWrapperGenerator.Category;
import com.nordetix.nocrop.utils.CommonUtil;
import com.nordetix.nocrop.widget.TouchParentLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Stack;

/**
 * watermark manage
 */
public class WatermarkManager {

    private TouchParentLayout container;

    private static WatermarkManager instance = null;

    private float scale = 1.0f;

    private WatermarkChangeListener listener;

    private HashMap<WatermarkWrapper, String> textByWrapper = null;

    /**
     * Ids recorded per category in the order they were added; nextWatermarkId reads the last one.
     */
    @Deprecated
    private HashMap<Category, List<Integer>> watermarkIds = new HashMap<Category, List<Integer>>();

    @Deprecated
    private Stack<WatermarkWrapper> undoStack = new Stack<WatermarkWrapper>();

    @Deprecated
    private Stack<WatermarkWrapper> redoStack = new Stack<WatermarkWrapper>();

    private WatermarkHistoryHelper historyHelper;

    private EditHistoryListener historyListener;

    private List<WatermarkWrapper> wrappers = new ArrayList<WatermarkWrapper>();

    private boolean restored = false;

    private WatermarkManager() {
        textByWrapper = new HashMap<WatermarkWrapper, String>();
    }

    /**
     * Runs on every getInstance, so a new instance created after release also gets a helper; the
     * helper's constructor calls setHistoryListener on this manager.
     */
    private void ensureHistoryHelper() {
        if (historyHelper == null) {
            historyHelper = new WatermarkHistoryHelper(this);
        }
    }

    public synchronized static WatermarkManager getInstance() {
        if (instance == null) {
            instance = new WatermarkManager();
        }
        instance.ensureHistoryHelper();
        return instance;
    }

    public void setListener(WatermarkChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Forgets recorded ids and re-attaches the views held in wrappers to the new container.
     */
    public void setContainer(TouchParentLayout container) {
        this.container = container;
        watermarkIds.clear();
        restoreWrappers();
    }

    public int getContainerHeight() {
        return container.getMeasuredHeight();
    }

    public int getContainerWidth() {
        return container.getMeasuredWidth();
    }

    public void setHistoryListener(EditHistoryListener historyListener) {
        this.historyListener = historyListener;
    }

    /**
     * While user choose a watermark, we should add the sticker wrapper to the operation container.
     *
     * @param wrapper
     */
    public void addWrapper(WatermarkWrapper wrapper) {
        // Same call onTouched makes, marking an unsaved edit; onEditStart fires before the size
        // check, so it also fires when the add is refused.
        CommonUtil.setEnabled(true);
        if (historyListener != null) {
            historyListener.onEditStart(null);
        }
        // At most seven children; every container child counts, so any other child also uses up a
        // slot.
        if (getWrapperCount() < 7) {
            int index = attachWrapper(wrapper);
            recordWatermarkId(wrapper.getCategoryId(), wrapper.getWatermarkId());
            setCurrentSelect(wrapper);
            if (historyListener != null) {
                historyListener.onEditCommit(wrapper, index);
            }
            if (listener != null) {
                listener.onWatermarkChanged();
            }
        }

    }

    /**
     * Appends at the end, so the returned index equals the prior child count; the history listener
     * records that index.
     */
    private int attachWrapper(WatermarkWrapper wrapper) {

        int index = container.getChildCount();
        attachView(index, wrapper);
        return index;
    }

    private void attachView(int index, WatermarkWrapper wrapper) {
        View view = wrapper.getWrapperView();

        // The container handles touches on the body and rotate handle and clicks on delete and
        // edit; any of these views that is null is skipped.
        view.setOnTouchListener(container);
        View rotateView = wrapper.getRotateView();
        if (rotateView != null) {
            rotateView.setOnTouchListener(container);
        }
        View delView = wrapper.getDeleteView();
        if (delView != null) {
            delView.setOnClickListener(container);
        }
        View editView = wrapper.getEditView();
        if (editView != null) {
            editView.setOnClickListener(container);
        }

        setWrapperVisible(wrapper, false);
        LayoutParams lp = createLayoutParams(view);

        // The view tag serves as a list of "add" and "remove" entries; a tag that is set but is
        // not a List throws ClassCastException.
        @SuppressWarnings("unchecked")
        List<String> tagList = (List<String>) view.getTag();
        if (tagList == null) {
            tagList = new ArrayList<String>();
            view.setTag(tagList);
        }
        tagList.add("add");
        container.addView(view, index, lp);
    }

    /**
     * Removes the sticker wrapper from the operation container.
     *
     * @param wrapper
     */
    public boolean removeWrapper(WatermarkWrapper wrapper) {
        CommonUtil.setEnabled(true);
        if (historyListener != null) {
            historyListener.onEditStart(wrapper);
        }
        // index is the view's position before removal, or -1 if it was not a child; onEditCommit
        // then gets null as the wrapper together with that index.
        int index = detachWrapper(wrapper);
        removeWatermarkId(wrapper.getCategoryId(), wrapper.getWatermarkId());
        if (historyListener != null) {
            historyListener.onEditCommit(null, index);
        }
        if (listener != null) {
            listener.onWatermarkChanged();
        }
        return true;
    }

    private void restoreWrappers() {
        if (container != null && wrappers != null) {
            for (WatermarkWrapper wrapper : wrappers) {
                attachWrapper(wrapper);
            }
            // selectLast runs only when restored is true; clearAll resets it to false.
            if (restored) {
                selectLast();
            }
        }
    }

    private int detachWrapper(WatermarkWrapper wrapper) {
        View view = wrapper.getWrapperView();
        // The index is read before removeView, since afterwards indexOfChild would give -1.
        int index = container.indexOfChild(view);
        container.removeView(view);
        @SuppressWarnings("unchecked")
        List<String> tagList = (List<String>) view.getTag();
        // Expects the tag list that attachView created; a view that was never attached has a null
        // tag here.
        tagList.add("remove");
        return index;
    }

    /**
     * Centres the view with margins when the container has been measured, and otherwise falls back
     * to CENTER_IN_PARENT. Example: a container 1080 wide and a view 300 wide give leftMargin
     * (1080 - 300) / 2 = 390; a view still unmeasured after measure uses 50 instead, giving 515.
     */
    private LayoutParams createLayoutParams(View view) {
        int width = LayoutParams.WRAP_CONTENT;

        LayoutParams lp;
        int cw = getContainerWidth();
        int ch = getContainerHeight();
        if (cw > 0 && ch > 0) {

            int marginRadios = 50;
            // The cast requires the wrapper view to be a ViewGroup.
            ViewGroup.LayoutParams params = ((ViewGroup) view)
                    .getLayoutParams();
            if (view.getMeasuredWidth() <= 0
                    || view.getMeasuredHeight() <= 0) {
                int height;
                // Without layout params the view is given WRAP_CONTENT params and width stays
                // WRAP_CONTENT; otherwise its existing width and height are used for the measure.
                if (params == null) {
                    view.setLayoutParams(new LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT));
                    height = LayoutParams.WRAP_CONTENT;
                } else {
                    width = params.width;
                    height = params.height;
                }
                view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            }
            int marginLeft;
            int marginTop;
            if (view.getMeasuredWidth() <= 0) {
                marginLeft = (cw - marginRadios) / 2;
            } else {
                marginLeft = (cw - view.getMeasuredWidth()) / 2;
            }
            if (view.getMeasuredHeight() <= 0) {
                marginTop = (ch - marginRadios) / 2;
            } else {
                marginTop = (ch - view.getMeasuredHeight()) / 2;
            }
            lp = createMarginParams(marginLeft, marginTop);
        } else {
            lp = createCenteredParams();
        }
        return lp;
    }

    public int getWrapperCount() {
        return container == null ? 0 : container.getChildCount();
    }

    public WatermarkWrapper getCurrentSelect() {
        return container != null ? container.getCurrentSelect() : null;
    }

    /**
     * A touch on the base image counts as an edit not yet saved.
     */
    public void onTouched() {
        CommonUtil.setEnabled(true);
    }

    public void clearSelection() {
        container.clearCurrentSelect();
    }

    /**
     * The listener is notified before wrappers is emptied and restored is reset; the container and
     * the history helper must both exist here.
     */
    public void clearAll() {
        textByWrapper.clear();
        watermarkIds.clear();
        redoStack.clear();
        undoStack.clear();
        historyHelper.clear();
        container.removeAllViews();
        if (listener != null) {
            listener.onWatermarkChanged();
        }
        wrappers.clear();
        restored = false;
    }

    /**
     * Drops the singleton so the next getInstance builds a new manager; callers still holding the
     * old one keep using it.
     */
    public void release() {
        instance = null;
    }

    private void recordWatermarkId(Category categoryId, int watermarkId) {
        List<Integer> ids = watermarkIds.get(categoryId);
        if (ids == null) {
            ids = new ArrayList<Integer>();
            watermarkIds.put(categoryId, ids);
        }
        ids.add(Integer.valueOf(watermarkId));
    }

    private void removeWatermarkId(Category categoryId, int watermarkId) {
        List<Integer> ids = watermarkIds.get(categoryId);
        if (ids != null) {
            // Integer.valueOf makes this List.remove(Object), which removes the first equal id
            // rather than the element at that index.
            ids.remove(Integer.valueOf(watermarkId));
        }
    }

    /**
     * Non-local categories give -1. A local one with no recorded ids starts at its category int,
     * e.g. TEXT gives 10000; after 10000 and 10001 are recorded the next is 10002. Only the last
     * recorded id counts, so removing it lets that id be handed out again.
     */
    public int nextWatermarkId(Category category) {
        int id = -1;
        if (category.isLocal()) {
            List<Integer> ids = watermarkIds.get(category);
            if (ids != null && ids.size() != 0) {
                int last = ids.size() - 1;
                id = ids.get(last).intValue() + 1;
            } else {
                id = category.getCategoryInt();
            }
        }
        return id;
    }

    public void setWrapperVisible(WatermarkWrapper wrapper, boolean visible) {
        wrapper.setDecorViewVisible(visible);
    }

    public void setCurrentSelect(WatermarkWrapper wrapper) {
        container.setCurrentSelect(wrapper);
    }

    /**
     * The last child is cast to WatermarkWrapper, so the container's children must implement it;
     * an empty container gives index -1.
     */
    public void selectLast() {
        int last = container.getChildCount() - 1;
        WatermarkWrapper wrapper = (WatermarkWrapper) container.getChildAt(last);
        container.setCurrentSelect(wrapper);
    }

    private LayoutParams createMarginParams(int marginLeft, int marginTop) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.leftMargin = marginLeft;
        lp.topMargin = marginTop;
        return lp;
    }

    private LayoutParams createCenteredParams() {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        return lp;
    }
}
