package app.model.state

/**
 * State holder pairing a number with a label.
 */
data class ValueState(val number: Int, val label: String)
