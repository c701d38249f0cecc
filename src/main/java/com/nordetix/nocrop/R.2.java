package com.nordetix.nocrop;

public final class R {
}
