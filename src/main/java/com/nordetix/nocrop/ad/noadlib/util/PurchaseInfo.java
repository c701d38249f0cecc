/*
 * Parses one purchase's JSON, keeping the text next to its signature and reading the sku and token
 * from it.
 */
package com.nordetix.nocrop.ad.noadlib.util;

import org.json.JSONException;
import org.json.JSONObject;

/** One purchase as the billing service reports it (its JSON data and signature). */
public class PurchaseInfo {
    private final String sku;
    private final String token;
    private final String originalJson;
    private final String signature;

    public PurchaseInfo(String jsonPurchaseInfo, String signature) throws JSONException {
        // Kept unchanged, since the signature covers this exact text.
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        JSONObject o = new JSONObject(jsonPurchaseInfo);
        sku = o.optString("productId");
        // "token" wins over "purchaseToken"; with neither key present, the token is empty.
        token = o.optString("token", o.optString("purchaseToken"));
    }

    public String getSku() {
        return sku;
    }

    public String getToken() {
        return token;
    }

    public String getOriginalJson() {
        return originalJson;
    }

    public String getSignature() {
        return signature;
    }
}
