/*
 * Shows the available fonts in a grid, with a built-in default entry first, and reports the tapped
 * font through OnFontSelectedListener. The font list comes from FontManager if it already holds
 * one, and otherwise from a LoadFontListTask. Either path ends in refreshFontList, which does
 * nothing until both the list and the grid exist, so whichever of the load and onCreateView
 * finishes last fills the grid. The add button opens FontActivity, and a RESULT_OK reply clears
 * the manager's list and loads it again.
 */
package com.nordetix.nocrop.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.activity.FontActivity;
import com.nordetix.nocrop.bean.FontBean;
import com.nordetix.nocrop.bean.FontList;
import com.nordetix.nocrop.manager.FontManager;

import java.util.ArrayList;

public class FontPickerFragment extends ContainerFragment {

    // fonts variables
    String selectedFontName;
    FontList fontList;
    /**
     * The grid's data: the default entry at index 0, then the loaded fonts.
     */
    ArrayList<FontBean> fonts;
    private OnFontSelectedListener listener;
    private ViewGroup fontContainer;
    private GridView fontGrid;
    private FontListAdapter2 fontAdapter;
    private View newBadge;
    private View addFontButton;


    public FontPickerFragment() {
        super();
        // The list exists from construction, so the adapter's getCount works before populateFonts
        // runs.
        fonts = new ArrayList<FontBean>();
    }

    public static FontPickerFragment newInstance(String selectedFont) {
        FontPickerFragment fragment = new FontPickerFragment();
        final Bundle args = new Bundle();
        args.putString("selected_font_name", selectedFont);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof OnFontSelectedListener) {
            listener = (OnFontSelectedListener) activity;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadFontList();
        // getArguments() is dereferenced without a check, so the fragment must be created through
        // newInstance.
        selectedFontName = getArguments().getString("selected_font_name");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The last two arguments ensure LayoutParams are inflated
        // properly.
        View view = inflater.inflate(R.layout.fragment_container_fonts, container, false);

        // prepare font list layout
        fontContainer = (ViewGroup) view.findViewById(R.id.frag_fonts_list_container);
        newBadge = fontContainer.findViewById(R.id.frag_cell_font_new);
        addFontButton = fontContainer.findViewById(R.id.add_btn_tv);
        fontGrid = ((GridView) view.findViewById(R.id.frag_fonts_grid_view));
        // The progress bar shows whenever the grid has no adapter or no items.
        fontGrid.setEmptyView(view.findViewById(R.id.progress_bar));

        refreshFontList();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the grid cleared, a late refresh from the task returns early. The adapter is kept
        // and attached to the new grid the next time onCreateView runs.
        fontGrid = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (fontAdapter != null) {
        }
        fontList = null;
    }

    /**
     * Font List
     */

    private void loadFontList() {
        // check list from manager
        FontList list = FontManager.getInstance().getFontList();
        if (list == null) {
            // The task's onPostExecute sets fontList and calls refreshFontList.
            LoadFontListTask task = new LoadFontListTask(this);
            task.execute();
        } else {
            fontList = list;
            refreshFontList();
        }
    }

    final void refreshFontList() {
        // The first call with both present builds fonts and the adapter. Later calls refill fonts
        // and notify the adapter.
        if (fontList == null || fontGrid == null) {
            return;
        }
        //  fontAdapter是否为空
        if (fontAdapter == null) {
            populateFonts(fontList);
            fontAdapter = new FontListAdapter2(this);
        }
        // add font button
        fontContainer.setOnClickListener(this);
        addFontButton.setOnClickListener(this);

        // font list
        if (fontGrid.getAdapter() == null && fontGrid.getAdapter() != fontAdapter) {
            fontGrid.setAdapter(fontAdapter);
        } else {
            populateFonts(fontList);
            fontAdapter.notifyDataSetChanged();
        }

        fontGrid.setOnItemClickListener(this);

        // hide new mark if list dont show
        if (fontList.isShowNew()) {
            newBadge.setVisibility(View.VISIBLE);
        } else {
            newBadge.setVisibility(View.INVISIBLE);
        }
    }

    private void populateFonts(FontList info) {
        // Clearing first stops repeated refreshes from duplicating entries.
        fonts.clear();
        // first should be default system font
        FontBean defaultFont = new FontBean();
        defaultFont.setName(getString(R.string.font_default));
        defaultFont.setDisplayName(getString(R.string.font_default));
        fonts.add(defaultFont);
        fonts.addAll(info.getList());
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // update font selection status
        FontBean fontBean = fonts.get(position);
        String fontPath = fontBean.getFilePath();
        String fontName = fontBean.getName();
        // Other fonts come from the adapter's map, so the typeface is null if that font hasn't
        // loaded yet.
        Typeface typeface = (position == 0) ? Typeface.DEFAULT : fontAdapter.getTypeface(fontPath);
        selectedFontName = fontName;
        notifyFontSelected(fontName, fontPath, typeface);
        // Rebinds the cells so the selection colour moves to the tapped font.
        fontAdapter.notifyDataSetChanged();
    }

    private void notifyFontSelected(String fontName, String fontPath, Typeface typeface) {
        if (listener != null) {
            listener.onFontSelected(fontName, fontPath, typeface);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the add button acts here; clicks on the container fall through.
        if (v.getId() == R.id.add_btn_tv) {
            // clear new mark
            newBadge.setVisibility(View.GONE);
            // show font store[font activity]
            startActivityForResult(new Intent(getActivity(), FontActivity.class), 999999);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Matches the request code passed to startActivityForResult in onClick; a cancelled result
        // keeps the current list.
        if (999999 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // reload font list
                FontManager.getInstance().clearFontList();
                loadFontList();
            }
        }
    }
}
