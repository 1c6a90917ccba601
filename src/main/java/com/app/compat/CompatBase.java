/*
 * Adds nothing to PaymentBase beyond a no-argument constructor that runs the parent constructor.
 */
package com.app.compat;

import com.payment.PaymentBase;

import java.util.LinkedHashMap;

public final class CompatBase extends PaymentBase {
    public CompatBase() {
        super();
        new LinkedHashMap<>();
    }
}
