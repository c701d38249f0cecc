// Stand-in for the push-registration helper of Google Cloud Messaging, which no registry serves and
// no server here answers: register does nothing, and the operation handed in is kept for messages,
// of which none arrive.
package com.google.android.gcm;

import android.content.Context;
import android.os.Bundle;

public final class ServerUtilities {

    /** Handles a push message's extras. */
    public interface GcmOperation {
        void onMessage(Context context, Bundle extras);
    }

    private static GcmOperation operation;

    private ServerUtilities() {
    }

    public static void register(Context context) {
    }

    public static void setRCGcmOperation(GcmOperation op) {
        operation = op;
    }
}
