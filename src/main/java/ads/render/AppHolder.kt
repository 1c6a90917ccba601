package ads.render

/** The ad renderer a load request carries; the same type as [Ad]. */
typealias AppHolder = Ad
