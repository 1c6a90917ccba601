/*
 * Plain data holder for a rule's name, type and value.
 */
package app.net.model.request

data class Rule(val name:String,val type:String,val value:String)
