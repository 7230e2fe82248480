package com.garrevio.whitelabel.logic;

import android.support.annotation.Keep;

/**
 * Reply of getNonce.json: a one-time value that a request sending credentials must carry.
 */
@Keep
public class NonceResponse extends BaseResponse {

    @Keep
    public static final class Result extends BaseResult {
        public String nonce;
    }

    public Result result;
}
