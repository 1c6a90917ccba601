/*
 * Holds one battery snapshot as a mutable data class that Gson maps to and from JSON through the
 * snake_case keys in its annotations; the text fields default to empty strings, and the three
 * integer fields default to 2, 100 and 1.
 */
package app.battery.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor; Gson can use it,
 * keeping defaults for keys absent from JSON. Renaming a property leaves the JSON keys unchanged,
 * but editing an annotation value changes the key.
 */
data class BatteryInfo(
    @SerializedName("battery_level")
    var batteryLevel: String = "",
    @SerializedName("battery_health")
    var batteryHealth: String = "",
    @SerializedName("battery_status")
    var batteryStatus: String = "",
    @SerializedName("battery_source")
    var batterySource: String = "",
    @SerializedName("battery_technology")
    var batteryTechnology: String = "",
    @SerializedName("battery_present")
    var batteryPresent: String = "",
    @SerializedName("battery_temperature")
    var batteryTemperature: String = "",
    @SerializedName("battery_voltage")
    var batteryVoltage: String = "",
    @SerializedName("battery_average_current")
    var batteryAverageCurrent: String = "",
    @SerializedName("battery_capacity")
    var batteryCapacity: String = "",
    @SerializedName("battery_health_status")
    var batteryHealthStatus: Int = 2,
    @SerializedName("battery_level_value")
    var batteryLevelValue: Int = 100,
    @SerializedName("battery_charge_status")
    var batteryChargeStatus: Int = 1
)
