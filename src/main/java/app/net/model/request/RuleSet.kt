/*
 * Holds a list of Rule entries and answers lookups by field, where getField maps a position
 * constant to name, type or value. The lookups findRule, collectFields and distinctFields are all
 * built on getField. Each is...At check finds the first rule whose chosen field equals a value,
 * then tests that rule's type against strings returned by oOOOoOOO.oOOOoOOO and lerq.oOOOoOOO.
 */
package app.net.model.request

import com.k.y.lerq
import ooO0Oo0o.o0oo0o0.oooOo000.oOOOoOOO.oOOOoOOO.oOOOoOOO

data class RuleSet(val rules:List<Rule>)
{
    /**
     * Positions other than FIELD_TYPE or FIELD_VALUE, such as 0 or 5, yield the name.
     */
    fun getField(rule:Rule,position:Int): String =
        when(position)
        {
            FIELD_TYPE ->
                rule.type
            FIELD_VALUE ->
                rule.value
            else ->
               rule.name
        }
    /**
     * Keeps the first occurrence of each field value, in list order.
     */
    fun distinctFields(position: Int): List<String> =
        rules.map{ getField(it,position) }.distinct()

    fun isKnownName(type:String):Boolean =
        type == oOOOoOOO.oOOOoOOO(byteArrayOf(), 79)

    fun isAcceptedType(type:String):Boolean =
        type == oOOOoOOO.oOOOoOOO(byteArrayOf(), 146) || type == lerq.oOOOoOOO(byteArrayOf(), 196)

    fun isPlainType(type:String):Boolean =
        type == oOOOoOOO.oOOOoOOO(byteArrayOf(), 162)



    fun isSpecialType(type:String):Boolean =
        type == lerq.oOOOoOOO(byteArrayOf(), 15)



    fun isStrictType(type:String):Boolean =
        type == oOOOoOOO.oOOOoOOO(byteArrayOf(), 45)

    fun isAcceptedRule(rule:Rule):Boolean =
        isAcceptedType(rule.type)

    fun isOtherRule(rule:Rule):Boolean =
        isSpecialType(rule.type)

    fun isStrictRule(rule:Rule):Boolean=
        isStrictType(rule.type)

    fun isSecureRule(rule:Rule):Boolean=
        isKnownName(rule.type)


    fun isPlainRule(rule:Rule):Boolean=
        isPlainType(rule.type)




    /**
     * Returns the first match in list order, or null when none matches.
     */
    fun findRule(value:String,position:Int):Rule?=
        rules
            .find{ getField(it,position) == value }

    /**
     * A missing rule gives null, which makes the comparison with true false.
     */
    fun isAcceptedAt(value:String,position:Int):Boolean=
        findRule(value,position)?.let(::isAcceptedRule) == true

    fun isOtherAt(value:String,position:Int):Boolean=
        findRule(value,position)?.let(::isOtherRule) == true



    fun isSecureAt(value:String,position:Int):Boolean=
        findRule(value,position)?.let(::isSecureRule) == true



    fun isPlainAt(value:String,position:Int): Boolean =
        findRule(value,position)
            ?.let(::isPlainRule) == true


    fun isStrictAt(value:String,position:Int): Boolean =
        findRule(value,position)
            ?.let(::isStrictRule) == true


    /**
     * For example, position FIELD_TYPE with extra FIELD_NAME gives the distinct names of every
     * rule with that type.
     */
    fun collectFields(value:String,position: Int,extra:Int): List<String> =
        rules
            .filter{ getField(it,position) == value }
            .map{ getField(it,extra) }.distinct()
    companion object
    {
        const val FIELD_NAME=0
        const val FIELD_TYPE=1
        const val FIELD_VALUE=2
    }
}
