package app.image.glide

import app.plugin.loader.ModulePriorityConstants

/** The start-up priority a module key names (a [ModulePriorityConstants] entry by name); any other key starts at DEFAULT. */
internal fun String.priorityValue(): Int =
    ModulePriorityConstants.values().firstOrNull { it.name == this }?.value ?: ModulePriorityConstants.DEFAULT.value
