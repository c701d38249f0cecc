/*
 * Click handler for one recommendation row that passes the position and entry captured at bind
 * time to the adapter's item listener.
 */
package com.nordetix.nocrop.adapter;

import android.view.View;

import com.nordetix.nocrop.bean.RecommendInfo;

class RecommendClickListener implements View.OnClickListener
	{

		final RecommendAdapter adapter;

		final RecommendInfo info;

		final int position;

		RecommendClickListener(RecommendAdapter adapter, int position,RecommendInfo info)
		{
			this.adapter = adapter;
			this.position = position;
			this.info = info;
		}


		@Override
		public void onClick(View v)
		{
			// Reads the listener at click time, so it must still be set; bindHolder only attaches
			// this handler while one exists.
			adapter.listener.onItemClick(position, info);
		}
	}
