/*
 * Shows a color pad and reports the colors touched on it to the hosting activity, which must
 * implement ColorPickCallback. newInstance stores a request code in the arguments and onCreate
 * reads it back; every callback carries it so the activity can tell which picker answered. The
 * fragment listens to the pad's touch events: a press shows a preview panel filled with the color
 * and reports that color, and the end of the gesture hides the panel. The back button closes the
 * picker through ColorPickCloseListener.
 */
package com.nordetix.nocrop.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nordetix.nocrop.R;
import com.nordetix.nocrop.widget.ColorPadView;
import com.nordetix.nocrop.widget.TouchTransformListener;

public class ColorPickFragment extends Fragment implements TouchTransformListener {

    public static Fragment newInstance(int requestCode) {
        Fragment fragment = new ColorPickFragment();
        Bundle arguments = new Bundle();
        // This key must match the one read back in onCreate.
        arguments.putInt("request_code", requestCode);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Read by ColorPickCloseListener as well as by the callbacks in this class.
     */
    int requestCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestCode = getArguments().getInt("request_code");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_color_pick, container, false);
        setUpViews(view);
        return view;
    }
    private ColorPadView colorPad;
    private View panel;
    private void setUpViews(View view) {
        panel = view.findViewById(R.id.panel_color);
        view.findViewById(R.id.btn_back).setOnClickListener(new ColorPickCloseListener(this));
        colorPad = (ColorPadView) view.findViewById(R.id.color_pad);
        colorPad.setOnColorPickingListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (colorPad != null) {
            // Frees the pad's scaled bitmap along with the view. The null check covers a view that
            // was never set up.
            colorPad.clearScaledBitmap();
        }
    }

    public int getRequestCode() {
        return requestCode;
    }

    @Override
    public void onPointerDown(int color, float cx, float cy) {
        // Assumes setUpViews has already assigned panel.
        if (panel.getVisibility() != View.VISIBLE) {
            panel.setVisibility(View.VISIBLE);
        }
        // The panel shows the touched color before the activity is told of it. Only pointer-down
        // reports a color; moves are ignored.
        panel.setBackgroundColor(color);
        ((ColorPickCallback) getActivity()).onColorPicked(requestCode, color);
    }

    @Override
    public void onPointerMove(int color, float cx, float cy) {
    }

    @Override
    public void onGestureEnd() {
        // Hiding the panel here means the next pointer-down shows it again.
        panel.setVisibility(View.GONE);
    }
    

}
