// Stand-in for it.sephiroth.android.library.widget.HListView (not on Maven Central): a horizontal list, a HorizontalScrollView over a row filled from the adapter when laid out, with single choice.
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's list, which creates views only for the items in sight and recycles those
 * that scroll out, this stub holds a child view for every adapter item at once inside a
 * HorizontalScrollView.
 */
public class HListView extends AdapterView<ListAdapter> {
    public static final int CHOICE_MODE_NONE = 0;
    public static final int CHOICE_MODE_SINGLE = 1;

    private final HorizontalScrollView scroller;
    private final LinearLayout row;
    /** The adapter's view type of each child of row, so only a view of the same type is reused. */
    private final List<Integer> childTypes = new ArrayList<Integer>();
    private ListAdapter adapter;
    private int choiceMode = CHOICE_MODE_NONE;
    private int checkedPosition = INVALID_POSITION;
    /** Set by a new adapter or changed data; the row is filled again at the next layout, as a real list does. */
    private boolean dataChanged;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            refill();
        }

        @Override
        public void onInvalidated() {
            refill();
        }
    };

    public HListView(Context context) {
        this(context, null);
    }

    public HListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new HorizontalScrollView(context);
        scroller.setHorizontalScrollBarEnabled(false);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        scroller.addView(row, new HorizontalScrollView.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scroller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        checkedPosition = INVALID_POSITION;
        row.removeAllViews();
        childTypes.clear();
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        refill();
    }

    private void refill() {
        dataChanged = true;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (dataChanged) {
            dataChanged = false;
            fillRow();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setChoiceMode(int choiceMode) {
        this.choiceMode = choiceMode;
        updateCheckedStates();
    }

    /** In single choice, checking an item unchecks the others; unchecking another item changes nothing. */
    public void setItemChecked(int position, boolean value) {
        if (choiceMode == CHOICE_MODE_NONE) {
            return;
        }
        if (value) {
            checkedPosition = position;
        } else if (checkedPosition == position) {
            checkedPosition = INVALID_POSITION;
        }
        updateCheckedStates();
    }

    public int getCheckedItemPosition() {
        return choiceMode == CHOICE_MODE_SINGLE ? checkedPosition : INVALID_POSITION;
    }

    public void clearChoices() {
        checkedPosition = INVALID_POSITION;
        updateCheckedStates();
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        if (choiceMode == CHOICE_MODE_SINGLE) {
            setItemChecked(position, true);
        }
        return super.performItemClick(view, position, id);
    }

    @Override
    public void setOverScrollMode(int overScrollMode) {
        super.setOverScrollMode(overScrollMode);
        // Called by View's constructor, before the scroller exists.
        if (scroller != null) {
            scroller.setOverScrollMode(overScrollMode);
        }
    }

    /** Lays out one child per adapter item, passing each old child of the same type back for reuse. */
    private void fillRow() {
        int count = adapter == null ? 0 : adapter.getCount();
        for (int position = 0; position < count; position++) {
            int type = adapter.getItemViewType(position);
            View old = null;
            if (position < row.getChildCount() && childTypes.get(position) == type) {
                old = row.getChildAt(position);
            }
            View child = adapter.getView(position, old, row);
            if (child != old) {
                if (position < row.getChildCount()) {
                    row.removeViewAt(position);
                    childTypes.remove(position);
                }
                row.addView(child, position);
                childTypes.add(position, type);
            }
            // The library's list finds item taps from its own touch events. This stub instead puts
            // a click listener on each item view, which replaces any click listener the adapter
            // had set on that view.
            child.setOnClickListener(itemClickListener);
        }
        while (row.getChildCount() > count) {
            row.removeViewAt(count);
            childTypes.remove(count);
        }
        if (checkedPosition >= count) {
            checkedPosition = INVALID_POSITION;
        }
        updateCheckedStates();
    }

    private final OnClickListener itemClickListener = new OnClickListener() {
        @Override
        public void onClick(View child) {
            int position = row.indexOfChild(child);
            if (position >= 0 && adapter != null && adapter.isEnabled(position)) {
                performItemClick(child, position, adapter.getItemId(position));
            }
        }
    };

    private void updateCheckedStates() {
        for (int position = 0; position < row.getChildCount(); position++) {
            View child = row.getChildAt(position);
            boolean checked = choiceMode != CHOICE_MODE_NONE && position == checkedPosition;
            if (child instanceof Checkable) {
                ((Checkable) child).setChecked(checked);
            } else {
                child.setActivated(checked);
            }
        }
    }
}
