/*
 * Carries an order's numeric id and its amount string, mapped from order_id and amount. The tests
 * read both after buying a package and after listing orders.
 */
package com.norvolia.classes.jaipur.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewOrderRecord {

    @SerializedName("order_id")
    @Expose
    private Integer orderId;
    @SerializedName("amount")
    @Expose
    private String amount;

    public Integer getOrderId() {
        return orderId;
    }

    public String getAmount() {
        return amount;
    }
}
