/*
 * A Filter2 that also exposes the filters it contains.
 */
package com.nordetix.filter.opengl.filter;

import java.util.List;

public interface FilterGroup extends Filter2 {
	List<Filter2> getFilters();
}
