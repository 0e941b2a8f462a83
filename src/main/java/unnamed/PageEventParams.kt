/*
 * Collects page event fields and turns them into a parameter map. toMap writes the six fields into
 * one internal map and returns that same map, so entries from addParam stay in it. An added key
 * such as page_id is overwritten by its field.
 */
package unnamed

import java.util.HashMap

class PageEventParams {
    var elementContent: String? = null
    var eventName: String? = null
    var pageId: String? = null
    var pageTitle: String? = null
    var elementTitle: String? = null
    var elementPosition: String? = null
    var elementType: String? = null
    private val params = HashMap<String, Any?>(6)

    fun toMap(): HashMap<String, Any?>{
        params["page_id"] = pageId
        params["page_title"] = pageTitle
        params["element_position"] = elementPosition
        params["element_content"] = elementContent
        params["element_type"] = elementType
        params["event_name"] = eventName
        return params
    }

    fun addParam(pair: Pair<String, String>) {
        params[pair.first] = pair.second
    }
}
