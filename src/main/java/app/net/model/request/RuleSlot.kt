/*
 * Pairs a rule with a position, plus mutable index and supplier.
 */
package app.net.model.request

import app.binding.callback.ResultSupplier

data class RuleSlot(val position:Int,val rule:Rule)
{
    var index:Int=0
    var flag: ResultSupplier<Boolean>?=null
}
