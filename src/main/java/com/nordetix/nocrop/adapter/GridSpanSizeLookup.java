/*
 * Tells a GridLayoutManager how many columns each row uses: the header row gets every column and
 * each data row gets one.
 */
package com.nordetix.nocrop.adapter;

import android.support.v7.widget.GridLayoutManager;

class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup
	{

		final BaseRecyclerAdapter adapter;

		final GridLayoutManager layoutManager;

		GridSpanSizeLookup(BaseRecyclerAdapter adapter, GridLayoutManager layoutManager)
		{
			this.adapter = adapter;
			this.layoutManager = layoutManager;
		}

		@Override
		public int getSpanSize(int position)
		{
			boolean isHeader = adapter.getItemViewType(position) == 0;
			// Example: with a span count of 3 the header takes 3 columns and each item takes 1.
			return isHeader ? layoutManager.getSpanCount() : 1;
		}
	}
