package com.garrevio.whitelabel.model;

import com.garrevio.whitelabel.logic.usecases.basket.JBasket;

/**
 * A surcharge the basket pays for using one payment gateway.
 */
public final class BasketCharge {
    /**
     * The gateway's code, as {@link PaymentGateway#code}, e.g. "stripe".
     */
    public final String type;
    public final String name;
    public final double cost;

    public BasketCharge(JBasket.JPaymentGatewaySurcharge surcharge) {
        this.type = surcharge.code;
        this.name = surcharge.name;
        this.cost = surcharge.cost;
    }
}
