package com.garrevio.whitelabel.logic.usecases.basket;

import android.support.annotation.Keep;

import com.garrevio.whitelabel.logic.BaseResponse;
import com.garrevio.whitelabel.logic.BaseResult;

/**
 * Reply shared by the basket-changing endpoints: the status and, when present, the basket as the
 * server now holds it.
 */
@Keep
public final class SimpleBasketResponse extends BaseResponse {

    @Keep
    public static final class Result extends BaseResult {
        public JBasket basket;
    }

    public Result result;
}
