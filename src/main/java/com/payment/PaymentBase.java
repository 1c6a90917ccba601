package com.payment;

/** Base of com.app.compat.CompatBase; its callers use nothing of it but the constructor. */
public class PaymentBase {
    public PaymentBase() {
    }
}
