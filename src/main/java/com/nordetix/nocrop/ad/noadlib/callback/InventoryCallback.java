/*
 * Inventory query callback type used by the billing layer.
 */
package com.nordetix.nocrop.ad.noadlib.callback;

import com.nordetix.nocrop.ad.noadlib.util.InventoryListener;

public interface InventoryCallback extends InventoryListener {
}
