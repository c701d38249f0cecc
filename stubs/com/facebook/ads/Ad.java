// Stand-in for com.facebook.ads.Ad (Facebook Audience Network, not on Maven Central): the ad type the listener callbacks name.
package com.facebook.ads;

public interface Ad {
}
