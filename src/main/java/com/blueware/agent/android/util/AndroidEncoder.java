package com.blueware.agent.android.util;

import android.util.Base64;

public class AndroidEncoder implements Encoder {
    public AndroidEncoder(){
    }

    public String encode(byte[] input) {
        // DEFAULT wraps output lines with newlines.
        return Base64.encodeToString(input, Base64.DEFAULT);
    }
}
