// Plain stand-in for Adjust's ad revenue record (ad attribution): holds what it is given.
package com.adjust.sdk

class AdjustAdRevenue(val source: String) {
    private var revenue: Double? = null
    private var currency: String? = null

    fun setRevenue(revenue: Double, currency: String) {
        this.revenue = revenue
        this.currency = currency
    }

    override fun toString(): String = "AdjustAdRevenue(source=$source, revenue=$revenue, currency=$currency)"
}
