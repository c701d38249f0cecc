/*
 * Callback interface that receives the tapped view and its position index.
 */
package com.nordetix.rcfont.fragment.listener;

import android.view.View;

public interface FontItemClickListener {
    void onItemClick(View view,int position);
}
