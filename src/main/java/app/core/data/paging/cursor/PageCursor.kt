/*
 * Holds a mutable cursor state: index and depth start at zero, name starts null, and value starts
 * as an empty string.
 */
package app.core.data.paging.cursor

class PageCursor {
    var index = 0
    var depth = 0
    var name: String? = null
    var value = ""
}
