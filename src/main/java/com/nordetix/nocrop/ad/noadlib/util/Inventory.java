package com.nordetix.nocrop.ad.noadlib.util;

import java.util.HashMap;
import java.util.Map;

/** The owned purchases and the sku details found by one inventory query. */
public class Inventory {
    final Map<String, OwnedPurchase> skuMap = new HashMap<String, OwnedPurchase>();
    final Map<String, PurchaseInfo> purchaseMap = new HashMap<String, PurchaseInfo>();

    public OwnedPurchase getSkuInfo(String sku) {
        return skuMap.get(sku);
    }

    public PurchaseInfo getPurchase(String sku) {
        return purchaseMap.get(sku);
    }
}
