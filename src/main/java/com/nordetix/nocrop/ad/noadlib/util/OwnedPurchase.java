package com.nordetix.nocrop.ad.noadlib.util;

import org.json.JSONException;
import org.json.JSONObject;

/** The store's details of one sku (its price), as the billing service reports them. */
public class OwnedPurchase {
    private final String sku;
    private final String price;

    public OwnedPurchase(String jsonSkuDetails) throws JSONException {
        JSONObject o = new JSONObject(jsonSkuDetails);
        sku = o.optString("productId");
        price = o.optString("price");
    }

    public String getSku() {
        return sku;
    }

    public String getPrice() {
        return price;
    }
}
