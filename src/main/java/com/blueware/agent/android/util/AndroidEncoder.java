package com.blueware.agent.android.util;

import android.util.Base64;

public class AndroidEncoder implements Encoder {
    public AndroidEncoder(){
    }

    public String encode(byte[] input) {
        String result = null;
        // Flag 0 is Base64.DEFAULT, which wraps output lines with newlines.
        result = Base64.encodeToString(input, 0);
        return result;
    }
}
