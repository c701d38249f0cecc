/*
 * Orders PointF objects by ascending x, with equal x treated as equal. Anything that is not a
 * PointF throws ClassCastException in the cast.
 */
package com.nordetix.filter.opengl.filter;

import android.graphics.PointF;

import java.util.Comparator;

class PointXComparator implements Comparator {
	final ToneCurveFilter owner;
	PointXComparator(ToneCurveFilter filter){
		this.owner=filter;
	}
	
	@Override
	public int compare(Object lhs, Object rhs) {
		return compareByX((PointF) lhs, (PointF) rhs);
		
	}
	public int compareByX(PointF a, PointF b) {
	     return a.x < b.x ? -1 : a.x > b.x ? 1 : 0;
	}

}
