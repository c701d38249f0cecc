package com.nordetix.photopiplib.fragment;

import android.app.Fragment;

/**
 * Base of the PIP editor's tool fragments.
 */
public class BaseFragment extends Fragment {
}
